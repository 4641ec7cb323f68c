/*
 * Shows a paged list of board posts fetched from the app's API, with pull-to-refresh,
 * scroll-to-end paging, a usage agreement dialog and a banner ad. Every load goes through
 * onRefresh. It fetches the page held in pagingOffset on the IO dispatcher through getBoard. Then,
 * on the main thread, it can clear the adapter, appends the page and runs the given callback.
 * onResume and pull-to-refresh reset pagingOffset to 1 and replace the list, while the scroll
 * listener increments it and appends. isPaging is shared between the scroll listener and the
 * completion handler of each load.
 */
package telmelix.net.talkenglish.activity.board

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.httpGet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.BaseActivity
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.databinding.ActivityBoardBinding
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.BoardVo
import telmelix.net.talkenglish.net.model.ResBoard
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BoardActivity : BaseActivity(),
        AlertDialogFragment.OnPositiveClickListener,
        AlertDialogFragment.OnNegativeClickListener {

    private lateinit var binding: ActivityBoardBinding

    lateinit var boardListAdapter : BoardListAdapter

    /**
     * A 1-based page number sent as the page query parameter. It is reset to 1 before every full
     * reload and raised by one before each scroll load.
     */
    private var pagingOffset : Int = 1

    /**
     * True from a scroll's page request until that request ends (its page handed to the list,
     * or an error status), so more scroll events at the end do not ask for further pages
     * meanwhile.
     */
    @Volatile private var isPaging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_board)

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvBoard.layoutManager = linearLayoutManager
        boardListAdapter = BoardListAdapter(this)
        binding.rvBoard.adapter = boardListAdapter

        binding.layHeader.setHeaderTitle("출석체크")

        binding.layHeader.btnBack.setOnClickListener {
            finish()
        }

        // Restarts from page 1 and replaces the list. The spinner is hidden as soon as the load is
        // started, not when the data arrives.
        binding.slList.setOnRefreshListener {
            pagingOffset = 1
            onRefresh(CreateRefresh, true)
            binding.slList.isRefreshing = false
        }

        binding.rvBoard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The manager is the LinearLayoutManager set in onCreate, so the cast and the
                // non-null assertion hold.
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?)!!
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Loads the next page only when the last item is fully visible, at least 20 items
                // are shown and no requested page is still loading. With 20 rows, the last index
                // is 19 and 19 + 1 >= 20, so page 2 is requested and appended. Shorter lists never
                // page.
                if(lastVisibleItemPosition == boardListAdapter.itemCount - 1
                        && lastVisibleItemPosition + 1 >= 20 && !isPaging){
                    // Set before the request starts, so scroll callbacks that arrive during the
                    // same load skip this branch.
                    isPaging = true
                    pagingOffset++
                    onRefresh(ScrolledRefresh, false)
                }
            }
        })

        binding.btnInput.setOnClickListener {
            startActivity(Intent(this, WriteActivity::class.java))
        }

        // Shown on each creation until the positive button stores agreement. Back presses and
        // outside touches cannot close it, so the user must pick one of the two buttons.
        if(!JHPreference.isBoardUseAgree) {
            val dialog = AlertDialogFragment.createMessageDialog(this)
                .setTitle("알림")
                .setMessage("게시물의 모든 내용은 익명으로 처리되고 보호됩니다. \n" +
                        "하지만 서로에게 불쾌감과 혐오감을 주는 행위에 대해서는 이용에 제한이 발생합니다.\n" +
                        "이점 양지해주시고 동의하시면 동의 버튼을 눌러주시기 바랍니다. 미동의 할시 게시판을 이용할 수 없습니다.")
                .setPositiveButton("동의", this)
                .setNegativeButton("미동의", this)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build()
            dialog.show(supportFragmentManager, "DIALOG_BOARD_USE_AGREE")
        }

        initAdView()
    }

    /**
     * Reloads page 1 on every resume, which includes returning from WriteActivity, so a new post
     * appears without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        pagingOffset = 1
        onRefresh(ResumeRefresh, true)
    }

    /**
     * onComplete runs on the main thread after the page is in the adapter. isDataClear true
     * replaces the list and false appends to it. pagingOffset is read when the IO coroutine runs,
     * not when onRefresh is called.
     */
    private fun onRefresh(onComplete: () -> Unit, isDataClear : Boolean) {
        // The completion handler fires after the IO job and its main-thread child both finish, or
        // after getBoard cancels. It clears isPaging in either case.
        CoroutineScope(Dispatchers.IO).launch {
            val board = getBoard(pagingOffset)

            launch(Dispatchers.Main) {
                if (isDataClear)
                    boardListAdapter.clearData()
                boardListAdapter.insetData(board)
                onComplete()
            }
        }.invokeOnCompletion { isPaging = false }
    }

    /**
     * Turns Fuel's callback into a suspend call. A 200 response is parsed with Gson into ResBoard,
     * and its board list resumes the caller.
     */
    suspend fun getBoard(page: Int) : List<BoardVo> =
        suspendCancellableCoroutine { continuation ->
            val req = HttpManager.MY_API_URL + "/board?page=$page"

            "$req".httpGet()
            .also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/board") }
            .responseString { _, response, result ->
                when (response.statusCode) {
                    200 -> {
                        Gson().fromJson(result.get(), ResBoard::class.java).also {
                            LOG.d("HTTP RES ", "${it.board}")
                            continuation.resume(it.board)
                        }
                    }
                    else -> {
                        // Any status other than 200 cancels the continuation, so the calling
                        // coroutine ends as cancelled and the adapter is left unchanged.
                        continuation.cancel()
                    }
                }
            }
        }

    /*** 광고 로드 ***/
    private fun initAdView(){
        //admob
        binding.adViewGogole.adListener = object : AdListener(){
            // The banner becomes visible only after an ad loads.
            override fun onAdLoaded() {
                super.onAdLoaded()
                LOG.d("onAdload_admob")
                binding.adViewGogole.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                LOG.d("onAdFail_admob" + adError)
                // A failed load hides the banner so it takes no space in the layout.
                binding.adViewGogole.visibility = View.GONE
            }
        }
        val request = AdRequest.Builder().build()
        binding.adViewGogole.loadAd(request)
    }

    override fun onPositiveClick(dialog: AlertDialogFragment) {
        // Storing the flag keeps the dialog from being built on later creations.
        JHPreference.isBoardUseAgree = true
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialogFragment) {
        // Declining closes the board screen. No preference is written, so the dialog appears again
        // next time.
        dialog.dismiss()
        finish()
    }

}
