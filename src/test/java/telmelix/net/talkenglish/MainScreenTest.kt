/*
 * Robolectric tests of MainActivity's start-up chain, its buttons and navigation, and the
 * DbManager and HttpManager rules beneath them. launch builds the activity and records every
 * DialogFragment that attaches, with the tag it had at attach time. startSynced waits for the
 * whole first start: the download dialog has come and gone, the notice is shown and a sentence is
 * on screen. The Room database, JHPreference values and the SentenceAlarm singleton are read
 * directly to check the results. redirecting reroutes chosen Fuel request paths to a local port,
 * either with nothing listening or with an in-test HttpServer, so the fallback paths can be
 * reached.
 */
package telmelix.net.talkenglish

import android.app.AlarmManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.activity.MenuQuestionActivity
import telmelix.net.talkenglish.activity.appinfo.MenuInfoActivity
import telmelix.net.talkenglish.activity.board.BoardActivity
import telmelix.net.talkenglish.activity.widget.HelpDialog
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.activity.widget.popupdialog.DialogManager
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.DbManager
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.DBVersionDto
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.TimeVo
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.Calendar

/** MainActivity's jobs against the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    /**
     * Every DialogFragment that attached to the activity, in attach order. Tests clear it before a
     * relaunch so that only the new launch's dialogs count.
     */
    private val dialogs = mutableListOf<DialogFragment>()
    /**
     * The tag is captured at attach time, so tags() still lists dialogs that were already
     * dismissed.
     */
    private val tagAtAttach = mutableMapOf<DialogFragment, String?>() // a dismissed dialog loses its tag
    /**
     * The notice date expected in JHPreference.nofity after a sync. Presetting it, as navigation
     * and the builder test do, means the launch shows no server notice.
     */
    private val serverNotice = "2024-05-01T09:00:00.000Z"
    /**
     * A getter, so every use calls RoomDB.invoke() again rather than keeping one DAO.
     */
    private val sentences get() = RoomDB.invoke().SentenceDao()

    private fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        val c = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // Registered after create() but before start(), so dialogs committed during the rest of
        // the start chain are recorded.
        c.get().supportFragmentManager.addFragmentOnAttachListener { _, f -> if (f is DialogFragment) { dialogs.add(f); tagAtAttach[f] = f.tag } }
        return c.start().postCreate(null).resume().visible()
    }

    /** A first start: waits until the server DB is stored, the dialog gone and the notice shown. */
    private fun startSynced(): MainActivity {
        val a = launch().get()
        // The download dialog may not have appeared yet when the wait begins, but the notice and
        // sentence conditions keep the wait going until the whole chain has run.
        waitUntil { tags().contains("DIALOG_NOTICE") && a.binding.sentence.text.isNotEmpty() && !downloadShown() }
        return a
    }

    /**
     * isAdded tells a dialog that is showing now from one that was shown and dismissed.
     */
    private fun downloadShown() = dialogs.any { it.tag == "DIALOG_DOWN_LOADING" && it.isAdded }

    private fun tags() = dialogs.map { tagAtAttach[it] }
    /**
     * Page 0 of the pager is the sentence list, and its RecyclerView is looked up in the
     * fragment's view.
     */
    private fun list(a: MainActivity) = a.viewPagerAdapter.getItem(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    private fun current() = JHPreference.getCurrentSentence()!!
    /**
     * Gives the resource id the ImageView's drawable was made from, for example
     * R.drawable.star_on.
     */
    private fun star(v: View) = shadowOf((v as ImageView).drawable).createdFromResId
    private fun title(d: DialogFragment) = d.dialog!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
    /**
     * Walks the view tree depth-first and collects the text of every Snackbar message view found.
     */
    private fun snackbars(v: View): List<String> = when {
        v.id == com.google.android.material.R.id.snackbar_text -> listOf((v as TextView).text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { snackbars(v.getChildAt(it)) }
        else -> listOf()
    }
    /** Runs [block] with the app's requests whose path ends with [pathEnd] sent to 127.0.0.1:[port]. */
    private fun redirecting(pathEnd: String, port: Int, block: () -> Unit) {
        val redirect: ((Request) -> Request) -> ((Request) -> Request) = { next ->
            { r -> if (r.url.path.endsWith(pathEnd)) r.url = URL("http://127.0.0.1:$port${r.url.path}"); next(r) }
        }
        val fuel = ReflectionHelpers.getField<FuelManager>(Fuel, "\$\$delegate_0") // the manager httpGet uses
        fuel.addRequestInterceptor(redirect)
        // The interceptor is removed in finally, so later requests are not rerouted even when the
        // block fails.
        try { block() } finally { fuel.removeRequestInterceptor(redirect) }
    }
    /**
     * Runs the main looper and check every 20 ms for ms milliseconds, to show that nothing happens
     * over that span, rather than waiting for something to happen.
     */
    private fun quietFor(ms: Long, check: () -> Unit = {}) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); check(); Thread.sleep(20) }
    }
    private fun alarmAt(hour: Int, minute: Int) {
        // Reads the AlarmManager held in the SentenceAlarm singleton by reflection.
        val am = ReflectionHelpers.getField<AlarmManager>(ReflectionHelpers.getStaticField(SentenceAlarm::class.java, "INSTANCE"), "am")
        // single() fails unless exactly one alarm is scheduled, so a schedule left over from an
        // earlier run would also fail the check.
        val at = Calendar.getInstance().apply { timeInMillis = shadowOf(am).scheduledAlarms.single().triggerAtTime }
        assertEquals(listOf(hour, minute), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        assertEquals(TimeVo(hour, minute), JHPreference.alarmHourMinite)
    }

    /** A newer server DB replaces the version row, schedules 8:30, shows the download dialog, stores all. */
    @Test
    fun firstStartStoresTheServerDb() {
        val a = startSynced()
        // The download dialog was attached at some point, even though it is gone by now.
        assertTrue(tags().contains("DIALOG_DOWN_LOADING"))
        runBlocking {
            // Version row 1 is stored, and so are the five samples and 31 sentences.
            assertEquals(1, RoomDB.invoke().DBVersionDao().getDBVersion())
            assertEquals(5, RoomDB.invoke().SampleDao().getAllSample().size)
        }
        assertEquals(31, sentences.getCountSentenceAll())
        alarmAt(8, 30)
        // The list shows all 31 stored sentences.
        assertEquals(31, list(a).adapter!!.itemCount)
        val sample = a.viewPagerAdapter.getItem(1).requireView().findViewById<TextView>(R.id.sampleSentence)!!
        // The input page fills its sample later, so the test waits for it.
        waitUntil { sample.text.isNotEmpty() }
        assertEquals(current().sentence, a.binding.sentence.text.toString())
    }

    /** The notice shows once per date; its first confirm shows the help overlay once. */
    @Test
    fun noticeShowsOncePerDateAndItsConfirmShowsHelpOnce() {
        startSynced()
        // single() also proves the notice was shown only once during the start.
        val notice = dialogs.single { it.tag == "DIALOG_NOTICE" }
        assertEquals("새 문장이 추가되었습니다", title(notice))
        assertEquals(serverNotice, JHPreference.nofity)
        // The first confirm sets showHelp and shows a HelpDialog.
        notice.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help is HelpDialog && help.isShowing && JHPreference.showHelp)
        help.dismiss()

        // Cleared so only the second launch's dialogs are checked.
        dialogs.clear()
        launch()
        // For 1.5 s no dialog attaches: no notice because the date is stored, and no download
        // because the version matches.
        quietFor(1500) { assertEquals(listOf<String?>(), tags()) }
        // No newer dialog was shown, so help is not shown again.
        assertSame(help, ShadowDialog.getLatestDialog())
        assertEquals(31, sentences.getCountSentenceAll())
    }

    /** The FAB shows the next sentence with category, translation and star, saved as current. */
    @Test
    fun fabShowsTheNextSentenceAndSavesIt() {
        val a = startSynced()
        val before = current()
        // Every sentence is starred, so whichever one the FAB picks must show star_on.
        runBlocking { sentences.getAllSentence().forEach { RoomDB.invoke().FavoriteDao().insertFavorite(FavoriteDto(it._id, "즐겨찾기")) } }
        a.binding.fab.performClick()
        assertNotNull(a.binding.fab.animation)
        // Waits until the preference holds a different sentence and the screen shows it.
        waitUntil { current()._id != before._id && a.binding.sentence.text.toString() == current().sentence }
        val now = current()
        val stored = runBlocking { sentences.getSentenceWithId(now._id)!! }
        // The saved current sentence equals its database row field for field.
        assertEquals(stored, now)
        assertEquals(now.category_id, a.binding.category.text.toString())
        assertEquals(now.translation, a.binding.translation.text.toString())
        assertEquals(R.drawable.star_on, star(a.binding.btnFavorite))
    }

    /** A tap speaks the sentence at the set speed with a snackbar; quiz mode hides it until tapped. */
    @Test
    fun tapSpeaksAndQuizModeHidesTheSentence() {
        // Speed 1.5 must reach the engine as rate 150, since TextToSpeech.setSpeechRate stores the
        // speed times 100 under "rate" in mParams.
        JHPreference.TTSspeed = 1.5f
        val a = startSynced()
        val text = current().sentence
        a.binding.sentenceLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(snackbars(a.binding.root).contains(text))
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Speech is checked only after onInit(SUCCESS) is delivered by hand, which stands for the
        // engine finishing its binding.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is bound
        assertEquals(text, shadowOf(tts).lastSpokenText)
        assertEquals(150, ReflectionHelpers.getField<Bundle>(tts, "mParams").getInt("rate"))

        // Set after start, so it applies from the next sentence the FAB brings.
        JHPreference.isQuizMode = true
        a.binding.fab.performClick()
        waitUntil { a.binding.sentence.text.toString() == current().sentence && a.binding.sentence.visibility == View.GONE }
        a.binding.sentenceLayout.performClick()
        assertEquals(View.VISIBLE, a.binding.sentence.visibility)
        // Revealing the hidden sentence creates no new TextToSpeech. Tapping again hides it and
        // speaks through a new instance, which is checked next.
        assertSame(tts, ShadowTextToSpeech.getLastTextToSpeechInstance())
        a.binding.sentenceLayout.performClick()
        assertEquals(View.GONE, a.binding.sentence.visibility)
        val quizTts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(quizTts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(current().sentence, shadowOf(quizTts).lastSpokenText)
    }

    /** The star adds and removes the favourite; a star tapped in the list reaches the main screen. */
    @Test
    fun starTogglesTheFavourite() {
        val a = startSynced()
        val id = current()._id
        val favorites = RoomDB.invoke().FavoriteDao()
        val list = list(a)
        // Finds the visible list row whose text equals the current sentence. single() fails if
        // there is none or more than one.
        fun rowStar() = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.sentence)!!.text == current().sentence }.findViewById<View>(R.id.btnFavorite)!!
        a.binding.btnFavorite.performClick()
        waitUntil {
            // isContain answers "1" for a favourite and null for none.
            runBlocking { favorites.isContain(id) } == "1" && star(a.binding.btnFavorite) == R.drawable.star_on &&
                snackbars(a.binding.root).contains("즐겨찾기에 추가되었습니다.") && star(rowStar()) == R.drawable.star_on
        }
        a.binding.btnFavorite.performClick()
        waitUntil {
            // When off, the main screen shows star_white while a list row shows star.
            runBlocking { favorites.isContain(id) } == null && star(a.binding.btnFavorite) == R.drawable.star_white &&
                snackbars(a.binding.root).contains("즐겨찾기에서 삭제되었습니다.") && star(rowStar()) == R.drawable.star
        }
        // A star tapped in the list must also set the main screen's star.
        rowStar().performClick()
        waitUntil { runBlocking { favorites.isContain(id) } == "1" && star(a.binding.btnFavorite) == R.drawable.star_on }
    }

    /** Share opens a chooser with the sentence and its translation. */
    @Test
    fun shareOpensAChooserWithTheSentence() {
        val a = startSynced()
        a.binding.btnShare.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The send text holds both the sentence and its translation.
        assertTrue(text.contains(current().sentence!!) && text.contains(current().translation!!))
    }

    /** BaseActivity: hideKeyboard never opens the keyboard; showToast with several messages shows them all. */
    @Test
    fun keyboardHideAndToastOfSeveralMessages() {
        val a = startSynced()
        a.hideKeyboard()
        assertFalse(shadowOf(a.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        a.showToast("저장되었습니다.", "다시 확인해주세요.")
        // The messages are joined with a newline into one toast.
        assertEquals("저장되었습니다.\n다시 확인해주세요.", ShadowToast.getTextOfLatestToast())
    }

    /** Notification notice, permission request, no-ad banner, tab back stack and exit, menu. */
    @Test
    fun navigation() {
        // With the notice date, help flag and version row preset, the launch does no download and
        // shows no server notice or help. Only the notification extras make dialogs.
        JHPreference.nofity = serverNotice
        JHPreference.showHelp = true
        runBlocking { RoomDB.invoke().DBVersionDao().insertDBVersion(DBVersionDto(1)) }
        val app = RuntimeEnvironment.getApplication()
        val c = launch(Intent(app, MainActivity::class.java).putExtra("noti_title", "T1").putExtra("noti_body", "B1"))
        val a = c.get()
        waitUntil { tags().contains("DIALOG_NOTICE") && dialogs.last().dialog != null }
        assertEquals("T1", title(dialogs.last()))
        // The board-type intent adds no dialog, because after both new intents exactly two dialogs
        // exist: T1 and T2.
        c.newIntent(Intent(app, MainActivity::class.java).putExtra("noti_title", "B").putExtra("noti_type", "board"))
        c.newIntent(Intent(app, MainActivity::class.java).putExtra("noti_title", "T2").putExtra("noti_body", "B2"))
        waitUntil { dialogs.size == 2 && dialogs.last().dialog != null }
        assertEquals("T2", title(dialogs.last()))
        val asked = shadowOf(a).lastRequestedPermission
        // POST_NOTIFICATIONS was requested with request code 1.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS to 1, asked.requestedPermissions.single() to asked.requestCode)
        waitUntil { a.binding.adViewGogole.visibility == View.GONE }

        // Visits tabs 0, 2 and 1 in turn. Back returns to 2 and then to 0, not to the tab before.
        a.binding.tabs.getTabAt(2)!!.view.performClick()
        a.binding.tabs.getTabAt(1)!!.view.performClick()
        a.onBackPressed()
        assertEquals(2, a.binding.viewPager.currentItem)
        a.onBackPressed()
        assertEquals(0, a.binding.viewPager.currentItem)
        // On tab 0, the first back only shows the toast and the second back finishes.
        a.onBackPressed()
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)

        // Each menu item starts its own screen, read in click order.
        for ((item, screen) in listOf(R.id.action_board to BoardActivity::class.java,
            R.id.action_info to MenuInfoActivity::class.java, R.id.action_question to MenuQuestionActivity::class.java)) {
            shadowOf(a).clickMenuItem(item)
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }

    /** Rule: DbManager's rotation walks all rows first; misses raise the threshold, the sixth resets. */
    @Test
    fun rotationWalksAllThenRaisesAndResets() = runBlocking {
        // Four rows are inserted straight into the table, without launching an activity.
        repeat(4) { sentences.insertSentence(SentenceDto("일상", "s$it", "t$it")) }
        // Four picks give four distinct ids, so every row is shown once before any repeats.
        val firstRound = List(4) { DbManager().getRandomSentence(0)!!._id }
        assertEquals(4, firstRound.toSet().size)
        // A fifth pick, once all rows have been read, raises the read count to 1.
        DbManager().getRandomSentence(0)
        assertEquals(1, JHPreference.getReadSentenceCount())

        // Case 5 to 5: every row has isRead 5, the threshold becomes 5, the picked row goes to 6
        // and the others stay at 5. Case 6 to 0: the reset sets the threshold to 0, every row to 0
        // and the picked row to 1.
        for ((reads, threshold) in listOf(5 to 5, 6 to 0)) {
            JHPreference.setReadSentenceCount(0)
            sentences.getAllSentence().forEach { sentences.updateSentence(it.apply { isRead = reads }) }
            val picked = DbManager().getRandomSentence(0)!!
            assertEquals(threshold, JHPreference.getReadSentenceCount())
            val rest = if (threshold == 0) 0 else reads
            assertEquals(sentences.getAllSentence().map { if (it._id == picked._id) threshold + 1 else rest },
                sentences.getAllSentence().map { it.isRead })
        }
    }

    /**
     * Rule: when the sentence download brings nothing, a fresh install or ≤ 20 stored sentences get
     * one resource set (43..50), 21 or more get nothing; a later sync schedules the saved alarm time.
     */
    @Test
    fun syncFallsBackToAResourceSetWhenTheDownloadBringsNothing() {
        // Binds a free port and closes it at once, so nothing listens there and the sentence
        // download fails to connect.
        val noServer = ServerSocket(0).use { it.localPort }
        // Reads the rows of the stub data file whose first column is "resource", groups them by
        // the second column and keeps the fourth, which gives one list of sentences per set.
        val sets = File("stubs/server/data.tsv").readLines().map { it.split("\t") }
            .filter { it[0] == "resource" }.groupBy({ it[1] }, { it[3] }).values
        fun sync() {
            // Removing the version row makes the next launch sync again.
            runBlocking { RoomDB.invoke().DBVersionDao().deleteDBVersion() }
            dialogs.clear()
            val a = launch().get()
            waitUntil { tags().contains("DIALOG_DOWN_LOADING") && !downloadShown() && a.binding.sentence.text.isNotEmpty() }
            // Gives writes that are still running time to finish before the table is read.
            quietFor(1000)
        }
        redirecting("/talkenglish/sentence", noServer) {
            sync()
            // On a fresh install the table holds exactly one whole set.
            sentences.getAllSentence().map { it.sentence }.let { assertTrue("$it", sets.contains(it)) }
            // The first set brought 3 rows. Adding 17 makes 20, which is still at most 20, so the
            // next sync adds a set, and drop(20) leaves just that set.
            runBlocking { repeat(17) { sentences.insertSentence(SentenceDto("내 문장", "own $it", "t$it")) } }
            sync()
            sentences.getAllSentence().drop(20).map { it.sentence }.let { assertTrue("$it", sets.contains(it)) }
            JHPreference.alarmHourMinite = TimeVo(7, 5)
            sync()
            // 20 + 3 = 23 rows, and 23 is 21 or more, so the third sync added nothing.
            assertEquals(23, sentences.getCountSentenceAll())
            // The sync schedules the saved 7:05, not 8:30.
            alarmAt(7, 5)
        }
    }

    /** On a device without a speech engine (it reports ERROR while being made): the tap still shows the sentence. */
    @Test
    @Config(shadows = [NoSpeechEngine::class])
    fun tapWithoutASpeechEngineStillShowsTheSentence() {
        val a = startSynced()
        a.binding.sentenceLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(snackbars(a.binding.root).contains(current().sentence))
    }

    /** A server notice list that is empty answers no notice (the check still ends). */
    @Test
    fun anEmptyNoticeListAnswersNoNotice() {
        // Answers every path with result "1" and an empty Notice array.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { x ->
                val body = """{"result":"1","Notice":[]}""".toByteArray()
                x.sendResponseHeaders(200, body.size.toLong())
                x.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            redirecting("/notice", empty.address.port) {
                // Runs on the IO dispatcher; waiting for completion shows the check ends instead
                // of hanging.
                val notice = CoroutineScope(Dispatchers.IO).async { HttpManager.checkNotice() }
                waitUntil { notice.isCompleted }
                assertNull(notice.getCompleted())
            }
        } finally {
            empty.stop(0)
        }
    }

    /** Rule: with no sentence stored, the rotation (and its favourite path) gives up after the reset and answers nothing. */
    @Test
    fun rotationOnAnEmptyTableAnswersNothing() = runBlocking {
        // The timeout fails the test if the rotation loops on the empty table, for argument 0 and
        // for argument 1.
        withTimeout(10000) {
            assertNull(DbManager().getRandomSentence(0))
            assertNull(DbManager().getRandomSentence(1))
        }
    }

    /**
     * Rule: the dialog builder's dismiss, key and configuration listeners are called, and a tag
     * built at runtime finds the dialog while it shows.
     */
    @Test
    fun builderListenersAreCalledAndARuntimeTagFindsTheDialog() {
        // The preset date and version row keep the launch's own dialogs away, so only the built
        // dialog shows.
        JHPreference.nofity = serverNotice
        runBlocking { RoomDB.invoke().DBVersionDao().insertDBVersion(DBVersionDto(1)) }
        val a = launch().get()
        val calls = mutableListOf<String>()
        val dialog = AlertDialogFragment.createMessageDialog(a).setMessage("m")
            .setOnDismissListener(object : AlertDialogFragment.OnDismissListener {
                override fun onDismiss(dialog: AlertDialogFragment) { calls.add("dismiss") }
            })
            .setOnKeyListener(object : AlertDialogFragment.OnKeyListener {
                override fun onKey(dialog: AlertDialogFragment, keyCode: Int, event: KeyEvent) = calls.add("key $keyCode")
            })
            .setOnConfigChangeListener(object : AlertDialogFragment.OnConfigurationChangeListener {
                override fun onConfigChange(dialog: AlertDialogFragment, configuration: Configuration) { calls.add("config ${configuration.orientation}") }
            })
            .build()
        dialog.show(a.supportFragmentManager, "DIALOG_TEST")
        shadowOf(Looper.getMainLooper()).idle()
        // A tag built at runtime is an equal but separate string, so the lookup has to compare by
        // value.
        assertTrue(DialogManager.isShowDialog(listOf("DIALOG", "TEST").joinToString("_")))
        // An ENTER key press is delivered to the dialog and reaches the key listener.
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // What the host calls for a change the activity keeps (a window resize, say).
        a.onConfigurationChanged(Configuration(a.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The listeners ran in this order: key, configuration, then dismiss.
        assertEquals(listOf("key ${KeyEvent.KEYCODE_ENTER}", "config ${Configuration.ORIENTATION_LANDSCAPE}", "dismiss"), calls)
        assertFalse(DialogManager.isShowDialog("DIALOG_TEST"))
    }
}

/** A device without a speech engine: as on Android, TextToSpeech reports ERROR while its constructor runs. */
@Implements(TextToSpeech::class)
class NoSpeechEngine {
    /**
     * Robolectric injects the TextToSpeech being constructed.
     */
    @field:RealObject
    private lateinit var tts: TextToSpeech

    @Implementation
    fun initTts(): Int {
        // Calls the private dispatchOnInit by reflection, so the listener gets ERROR while the
        // constructor is still running.
        ReflectionHelpers.callInstanceMethod<Any>(tts, "dispatchOnInit", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, TextToSpeech.ERROR))
        return TextToSpeech.ERROR
    }
}
