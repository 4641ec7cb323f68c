/*
 * Runs the app's main screen: a pager of tabs under a collapsing toolbar, a "current sentence"
 * card with favorite, share and refresh buttons, an ad banner and notice dialogs. In onCreate it
 * compares the server's sentence database version with the locally stored one. If the server is
 * newer, it resets the daily alarm, downloads sentences and rebuilds the list; otherwise it only
 * checks for a notice. The current sentence lives in JHPreference and is read again on each tap,
 * share or favorite toggle. A broadcast receiver registered in onResume keeps the card and the
 * first page in step when another screen changes a sentence.
 */
package telmelix.net.talkenglish.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.SentenceAlarm
import telmelix.net.talkenglish.activity.appinfo.MenuInfoActivity
import telmelix.net.talkenglish.activity.board.BoardActivity
import telmelix.net.talkenglish.activity.widget.HelpDialog
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.adapter.ViewPagerAdapter
import telmelix.net.talkenglish.common.AppValue
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.Permission
import telmelix.net.talkenglish.common.SpeakTTS
import telmelix.net.talkenglish.common.dpToPx
import telmelix.net.talkenglish.databinding.ActivityMainBinding
import telmelix.net.talkenglish.db.DbManager
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.DBVersionDto
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.NoticeVo
import telmelix.net.talkenglish.net.model.TimeVo
import java.util.Stack
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Acts as the click target for the card buttons and as the positive-button listener for its own
 * notice dialogs; the tab callbacks are left empty because page changes are handled by the
 * ViewPager listener.
 */
class MainActivity : BaseActivity(),
    TabLayout.OnTabSelectedListener,
    View.OnClickListener,
    AlertDialogFragment.OnPositiveClickListener {

    lateinit var binding: ActivityMainBinding
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private var backKeyPressedTime = 0L

    lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Recreated on every onResume; it is lateinit, so code that unregisters it must handle the
     * case where it was never assigned.
     */
    private lateinit var mReceiver: BroadcastReceiver
    /**
     * Set by the first card tap in quiz mode and never cleared, so later taps alternate between
     * hiding and revealing the sentence.
     */
    private var isSentenceClick = false

    /**
     * True only while onBackPressed changes the page, so that onPageSelected does not record that
     * move as forward navigation.
     */
    private var isBack = false



    /**
     * History of pages left while moving forward; popped by the back key and emptied whenever page
     * 0 is selected.
     */
    private lateinit var pageStack: Stack<Int>
    /**
     * Last selected page; setRefreshSentence passes it to the random-sentence query.
     */
    private var prePageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        overridePendingTransition(R.anim.fade, R.anim.hold)
        pageStack = Stack<Int>()

        initView()
        initAdView()

        // A notice passed in by a notification is shown unless its type is "board"; onNewIntent
        // applies the same rule when the activity is already running.
        LOG.e("intent extras onCreate", intent?.getStringExtra("noti_type"))
        if (intent?.getStringExtra("noti_title") != null) {
            if (intent?.getStringExtra("noti_type") != "board")
                showDialogNotice(
                    intent?.getStringExtra("noti_title"),
                    intent?.getStringExtra("noti_body")
                )
        }

        getCurrentSentence()
        binding.fab.setOnClickListener(this)
        binding.sentenceLayout.setOnClickListener(this)
        binding.btnFavorite.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnBoard.setOnClickListener {
            startActivity(Intent(this, BoardActivity::class.java))
        }
        // This only asks for the notification permission. The alarm set below is scheduled
        // whatever the answer.
        isPermissionGranted(
            Manifest.permission.POST_NOTIFICATIONS,
            Permission.PERMISSIONS_NOTIFICATION
        )


        CoroutineScope(Dispatchers.IO).launch {
            // A failed check yields 0, and an empty local table also counts as 0. The update
            // branch therefore runs only when the server reports a version strictly above the
            // stored one.
            val dbVersion = HttpManager.checkDBVersion() ?: 0
            val nowDBVersion = RoomDB.invoke().DBVersionDao().getDBVersion()
            if ((nowDBVersion ?: 0) >= dbVersion) {
                checkNotify()
            } else {

                // The stored version is replaced before the download finishes, so the next start
                // will not download again even if this download fails.
                RoomDB.invoke().DBVersionDao().deleteDBVersion()
                RoomDB.invoke().DBVersionDao().insertDBVersion(DBVersionDto(dbVersion))

                // On the first start the alarm defaults to 8:30 and is saved, so later updates
                // reuse whatever time is stored then.
                if (JHPreference.firstStartApp) {
                    val timeVo = TimeVo()
                    timeVo.hour = 8
                    timeVo.minite = 30
                    JHPreference.alarmHourMinite = timeVo
                    JHPreference.firstStartApp = false

                    SentenceAlarm.Alarm(timeVo.hour, timeVo.minite)

                } else {
                    val timeVo = JHPreference.alarmHourMinite
                    SentenceAlarm.Alarm(timeVo.hour, timeVo.minite)
                }

                // Room access stays on Dispatchers.IO, while the loading view and list rebuild are
                // posted to the main thread.
                MainScope().launch {
                    // UI작업
                    showDownloadLoadingOnCreate()
                    DbManager().datebaseInit(this@MainActivity)
                }

                HttpManager.getServerDB { info ->
                    // Stores what arrived, rebuilds the list, hides the dialog and checks the
                    // notice; in the fallback only after the resource set is stored, so that
                    // checkNotify finds a current sentence and fetches no second set.
                    val counts = RoomDB.invoke().SentenceDao().getCountSentenceAll()
                    // Example: an empty list with 30 stored rows runs the handler here and skips
                    // the fallback. With 15 rows the handler waits for the fallback fetch at 164.
                    // A non-empty list runs the handler here, whatever the count.
                    if (!info.sentenceList.isNullOrEmpty() || counts > 20)
                        SentenceDbInfoHandler(this@MainActivity).invoke(info)
                    if (!info.sentenceList.isNullOrEmpty()) {
                        MainScope().launch {
                            // UI작업
                            DbManager().datebaseInit(this@MainActivity)
                        }

                    } else {


                        if (counts <= 20) {
                            // nextInt(8) yields 0..7, so resource is one of 43..50; checkNotify
                            // picks its fallback resource the same way.
                            val resource = Random.nextInt(51 - 43) + 43
                            HttpManager.callResourceJson(resource) { list ->
                                list?.let {
                                    DbManager().insertSentenceList(this@MainActivity, list)
                                    MainScope().launch {
                                        // UI작업
                                        DbManager().datebaseInit(this@MainActivity)

                                    }
                                }
                                // Runs even when list is null, so the handler is reached after
                                // every fallback attempt.
                                SentenceDbInfoHandler(this@MainActivity).invoke(info)
                            }
                        }


                    }
                }
            }
        }
    }


    /**
     * Each entry points at a view with a label and a dp offset converted to pixels;
     * onPositiveClick calls this after the first notice is dismissed.
     */
    fun showHelp() {
        val helpDialog = HelpDialog(this)
        helpDialog.addView(binding.fab, "문장 변경", -100.dpToPx().toFloat(), 130.dpToPx().toFloat())
        helpDialog.addView(binding.btnFavorite, "즐겨찾기", 50.dpToPx().toFloat(), 80.dpToPx().toFloat())
        helpDialog.addView(binding.tabs, "메뉴", 50.dpToPx().toFloat(), 150.dpToPx().toFloat())
        helpDialog.addView(binding.btnShare, "문장 공유", -50.dpToPx().toFloat(), 80.dpToPx().toFloat())
        helpDialog.show()
    }

    fun initView() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)


        setSupportActionBar(binding.toolbar)



        binding.collapsing.title = "하루에 한 문장씩"
        // Example: with a height of 600 px, a minimum height of 150 px and an offset of -350, 250
        // < 300, so the title shows. When expanded the title is cleared, so the text appears only
        // once the bar has nearly collapsed.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (binding.collapsing.height + verticalOffset < 2 * ViewCompat.getMinimumHeight(
                    binding.collapsing
                )
            ) {
                binding.collapsing.title = "하루에 한 문장씩"
            } else {
                binding.collapsing.title = ""
            }
        })


        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Going forward pushes the page being left. Returning to page 0 discards all
                // history, so back from page 0 goes straight to the exit check. Example: 0→2→1
                // leaves [0, 2], and back then shows page 2.
                if (!isBack) {
                    if (position != 0) {
                        pageStack.push(prePageIndex)
                    } else {
                        pageStack.clear()
                    }
                }

                // Every page but the first collapses the app bar, which also brings back the
                // collapsed title.
                if (position >= 1)
                    binding.appbar.setExpanded(false)
                else
                    binding.appbar.setExpanded(true)

                prePageIndex = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        supportActionBar?.run {
            setDisplayShowCustomEnabled(true)
        }
    }

    /**
     * The stored sentence is shown again here because another screen may have changed it while
     * this one was paused.
     */
    override fun onResume() {
        super.onResume()
        getCurrentSentence()
        val intentFilter = IntentFilter()
        intentFilter.addAction("talkenglish_sentence")
        intentFilter.addAction("talkenglish_favorite")
        // 이전에 등록한 리시버는 다시 등록하기 전에 해제
        if (this::mReceiver.isInitialized) {
            try { unregisterReceiver(mReceiver) } catch (e: Exception) { e.printStackTrace() }
        }
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // -1 means the broadcast carried no sentence id, and it is then ignored.
                val sentenceId = intent.getLongExtra("sentenceId", -1)
                if (sentenceId != -1L) {
                    CoroutineScope(Dispatchers.IO).launch {
                        sentenceId.let {
                            // The row is read on the IO thread, and the favorite button is updated
                            // on the main thread from that row's isRecord flag, where 1 means
                            // selected.
                            val sentence = RoomDB.invoke().SentenceDao().getSentenceWithId(it)
                            refreshSentenceText(it)
                            MainScope().launch {
                                refresh(AppValue.QUIZ)
                                favoriteSet(it)
                                binding.btnFavorite.isSelected = sentence?.isRecord == 1
                            }
                        }
                    }
                }
            }
        }
        registerReceiver(mReceiver, intentFilter)
    }


    /**
     * Handles notices delivered while the activity is already running, with the same filtering as
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LOG.e("intent extras onNewIntent", intent?.getStringExtra("noti_type"))
        if (intent?.getStringExtra("noti_title") != null) {
            if (intent.getStringExtra("noti_type") != "board")
                showDialogNotice(
                    intent.getStringExtra("noti_title"),
                    intent.getStringExtra("noti_body")
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs if onResume never assigned the receiver. The lateinit access then throws,
        // and the catch absorbs it together with an unregister failure.
        try { unregisterReceiver(mReceiver) } catch (e: Exception) { e.printStackTrace() }
    }


    //저장된 문장 불러오기
    fun getCurrentSentence(): Unit? {
        // With no saved sentence, the card keeps whatever it showed before.
        val sentenceDto = JHPreference.getCurrentSentence()
        sentenceDto?.let {
            setSentenceTextView(it)
        }
        return Unit
    }


    //갱신된 문장 TextView 세팅하기
    fun setRefreshSentence() {
        CoroutineScope(Dispatchers.IO).launch {
            // Nothing changes when the query returns null. Otherwise the new sentence is shown and
            // saved, so taps, share and favorite act on it.
            DbManager().getRandomSentence(prePageIndex)?.let {
                setSentenceTextView(it)
                JHPreference.setCurrentSentence(it)
            }
        }
    }


    fun setSentenceTextView(sentenceDto: SentenceDto) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO thread, so applyFavoriteState is called off the main thread.
            applyFavoriteState(this@MainActivity, sentenceDto)
        }
    }

    fun hideTranslation() {
        binding.translation.visibility = View.INVISIBLE
    }

    fun showTranslation() {
        binding.translation.visibility = View.VISIBLE
    }

    fun hideSentence() {
        binding.sentence.visibility = View.GONE
    }

    fun showSentence() {
        binding.sentence.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // With history, back moves to the previous page instead of leaving the screen.
        if (!pageStack.empty()) {
            isBack = true
            binding.viewPager.currentItem = pageStack.pop()
            isBack = false
        } else {
            // A first press, or one more than 2000 ms after the last toast, only shows the toast
            // and restarts the timer. A second press within 2000 ms finishes the activity.
            // Example: presses at t=0 and t=1500 exit; presses at t=0 and t=2500 only show the
            // toast again.
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis()
                Toast.makeText(this, "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show()
                return
            }

            if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_board -> {
                startActivity(Intent(this, BoardActivity::class.java))
                overridePendingTransition(R.anim.fade, R.anim.hold)
            }
            R.id.action_info -> {
                startActivity(Intent(this, MenuInfoActivity::class.java))
                overridePendingTransition(R.anim.fade, R.anim.hold)
            }

            R.id.action_question -> {
                startActivity(Intent(this, MenuQuestionActivity::class.java))
                overridePendingTransition(R.anim.fade, R.anim.hold)
            }
        }
        // Returns true for every item, including ids not listed above.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fab -> {
                val animRotate =
                    AnimationUtils.loadAnimation(this@MainActivity, R.anim.rotate_button)
                binding.fab.startAnimation(animRotate)
                setRefreshSentence()
            }
            R.id.sentenceLayout -> {
                // Nothing happens unless a current sentence with text is stored.
                JHPreference.getCurrentSentence()?.sentence?.let {
                    // In quiz mode the first tap only reveals the sentence. After that, a tap
                    // while it is visible hides it again, shows it in a snackbar and speaks it
                    // aloud. Outside quiz mode every tap shows, displays and speaks it.
                    if (JHPreference.isQuizMode) {
                        if (isSentenceClick && binding.sentence.visibility != View.GONE) {
                            if (isSentenceClick) {
                                binding.sentence.visibility = View.GONE
                                Snackbar.make(
                                    view,
                                    it.toString(),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                SpeakTTS(it)
                            }
                        } else {
                            binding.sentence.visibility = View.VISIBLE
                            isSentenceClick = true
                        }
                    } else {
                        binding.sentence.visibility = View.VISIBLE
                        Snackbar.make(
                            view,
                            it.toString(),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        SpeakTTS(it)
                    }
                }
            }

            R.id.btnFavorite -> {
                JHPreference.getCurrentSentence()?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The coroutine scope is passed in, so toggleFavorite runs on the IO
                        // dispatcher.
                        toggleFavorite(this, it)
                    }
                }
            }

            R.id.btnShare -> {
                shareTextUrl()
            }
        }
    }

    private fun shareTextUrl() {
        // The current sentence and its translation are appended to a fixed header. With no current
        // sentence, no chooser opens.
        var s = "\n매일 영어 한 문장\n\n@@ 오늘의 문장 @@\n\n\n"
        JHPreference.getCurrentSentence()?.let {
            s += it.sentence + "\n\n" + it.translation + "\n\n"
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            share.putExtra(Intent.EXTRA_TITLE, "매일 영어 한 문장")
            share.putExtra(Intent.EXTRA_TEXT, s)
            startActivity(Intent.createChooser(share, "영어 문장 공유하기"))
        }
    }


    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {}


    override fun onPositiveClick(dialog: AlertDialogFragment) {
        // Only the notice dialog's tag is handled. The help overlay appears once, after the first
        // dismissal, and the flag keeps it from showing again.
        when (dialog.tag) {
            "DIALOG_NOTICE" -> {
                dialog.dismiss()
                if (!JHPreference.showHelp) {
                    showHelp()
                    JHPreference.showHelp = true
                }
            }
        }
    }

    /**
     * Null title or body become empty strings; both overloads use the "DIALOG_NOTICE" tag that
     * onPositiveClick matches.
     */
    fun showDialogNotice(title: String?, body: String?) {
        AlertDialogFragment.createMessageDialog(this)
            .setMessage(body ?: "")
            .setTitle(title ?: "")
            .setPositiveButton("OK", this)
            .setBackgroundDim(true)
            .setCanceledOnTouchOutside(false)
            .build()
            .show(supportFragmentManager, "DIALOG_NOTICE")
    }

    fun showDialogNotice(data: NoticeVo) {
        AlertDialogFragment.createMessageDialog(this)
            .setMessage(data.message)
            .setTitle(data.title)
            .setPositiveButton("OK", this)
            .setBackgroundDim(true)
            .setCanceledOnTouchOutside(false)
            .build()
            .show(supportFragmentManager, "DIALOG_NOTICE")
    }

    fun checkNotify() {
        CoroutineScope(Dispatchers.IO).launch {
            // A null result skips both the notice and the fallback sentence load below.
            val res = HttpManager.checkNotice()
            LOG.d("notice ", res)

            if (res != null) {
                val noti = JHPreference.nofity
                val notiDate = res.date
                launch(Dispatchers.Main) {

                    // 알림 날짜가 다를때만 안내; the date is stored once shown, so the same
                    // notice is not shown again on later starts.
                    applyNoticeUpdate(noti, notiDate, res)


                }

                // A first run with no saved sentence gets a random resource set inserted and a
                // sentence picked, so the card is not left empty.
                if (JHPreference.getCurrentSentence() == null) {
                    // 데이터가 없다면 강제노출
                    CoroutineScope(Dispatchers.IO).launch {
                        val resource = Random.nextInt(51 - 43) + 43
                        HttpManager.callResourceJson(resource) { list ->
                            list?.let {
                                DbManager().insertSentenceList(this@MainActivity, list)
                                setRefreshSentence()
                            }
                        }
                    }
                }

            }
        }
    }

    private fun initAdView() {
        // The banner stays hidden until an ad loads and is hidden again if loading fails.
        binding.adViewGogole.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                LOG.d("onAdload_admob")
                binding.adViewGogole.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                LOG.d("onAdFail_admob" + adError)
                binding.adViewGogole.visibility = View.GONE
            }
        })

        val adRequest = AdRequest.Builder().build()
        // Loading starts in onCreate, right after the listener is attached.
        binding.adViewGogole.loadAd(adRequest)
    }

    fun refresh(mode: String) {
        // Returns early if the adapter is not yet set up, which can happen because the receiver's
        // coroutine may call this at any time.
        if (!this::viewPagerAdapter.isInitialized) return
        // "favorite" re-runs onResume on page 1; any other mode re-runs it on page 0.
        if (mode == "favorite") {
            viewPagerAdapter.getItem(1).onResume()
        } else {
            viewPagerAdapter.getItem(0).onResume()
        }
    }

    fun favoriteSet(sentenceId: Long) {
        JHPreference.getCurrentSentence()?.let { it ->
            if (it._id == sentenceId)
                CoroutineScope(Dispatchers.IO).launch {
                    setFavoriteIcon(this, sentenceId)
                }
        }
    }

    /**
     * Returns true only if the permission is already granted. If a rationale should be shown it
     * opens a dialog, otherwise it asks the system directly, and in both cases it returns false.
     */
    private fun isPermissionGranted(permissionType: String, requestCode: Permission): Boolean {
        LOG.d("LiveView isPermissionGranted")
        var isGranted = false
        if (ContextCompat.checkSelfPermission(this, permissionType) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionType)) {
                showdialogPermissionRequest(
                    this,
                    supportFragmentManager,
                    requestCode.code,
                    "알람 기능을 사용하려면 [알림] 접근 권한을 허용해야 합니다."
                )
            } else
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permissionType),
                    requestCode.code
                )
        } else isGranted = true
        return isGranted
    }

}
