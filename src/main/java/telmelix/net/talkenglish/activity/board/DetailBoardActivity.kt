/*
 * Shows one board post with its paged replies, and lets the user add replies, edit or delete a
 * chosen reply, open the post in WriteActivity, and report or hide an author. onCreate binds the
 * post passed in the intent, wires the header, reply list, scroll paging and pull refresh, and
 * sends a view-count PUT. onResume then loads reply page 1. Each request is a Fuel call wrapped in
 * suspendCancellableCoroutine and resumed by a handler object; it runs on an IO coroutine and
 * posts its result back to Main. The scroll listener, the reload paths and the reply loader share
 * pagingOffset and isPaging, and the three dialog callbacks branch on the dialog's fragment tag.
 */
package telmelix.net.talkenglish.activity.board

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.BaseActivity
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.getDrawable
import telmelix.net.talkenglish.databinding.ActivityDetailBoardBinding
import telmelix.net.talkenglish.databinding.PopupEditReplyBinding
import telmelix.net.talkenglish.databinding.PopupEditSelectBinding
import telmelix.net.talkenglish.databinding.PopupLoadBinding
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.ReportUserDto
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.BoardReplyVo
import telmelix.net.talkenglish.net.model.BoardVo
import telmelix.net.talkenglish.net.model.ResBoard

import java.net.URLEncoder

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The activity is its own reply-row listener, and it is the view source, list source and
 * item-click handler for every AlertDialogFragment it opens, so each dialog callback below must
 * check the tag.
 */
class DetailBoardActivity : BaseActivity() , DetailBoardListAdapter.ClickListener,
        AlertDialogFragment.GetViewListener, AlertDialogFragment.ListAdapterItem,
        AlertDialogFragment.OnItemClickListener {

    internal lateinit var binding: ActivityDetailBoardBinding
    /**
     * onCreate sets this from the launching intent, and onRefreshBoard replaces it with the
     * fetched post. Every board request takes its _id from here.
     */
    private lateinit var mBoardData: BoardVo
    /**
     * The reply last picked through a row's report or edit action. updateReply, deleteBoardReply,
     * the edit-message dialog and the reply hide path read it, so onClickReplyReport or
     * onClickReplyEdit must set it first; otherwise an uninitialized-property exception is thrown.
     */
    private lateinit var mSelectItem: BoardReplyVo
    internal lateinit var detailBoardListAdapter: DetailBoardListAdapter
    internal lateinit var mImm: InputMethodManager

    /**
     * One-based page number that onRefreshReplyList requests. Each reload that clears the list
     * first resets it to 1, and the scroll listener adds one for each appended page.
     */
    private var pagingOffset = 1

    /**
     * True from a scroll's page request until that request ends (its page handed to the list,
     * or an error status), so more scroll events at the end do not ask for further pages
     * meanwhile.
     */
    @Volatile private var isPaging = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_board)
        // The intent must carry a BoardVo under "boardVo"; otherwise the !! throws and the screen
        // does not open.
        mBoardData = intent.getParcelableExtra<BoardVo>("boardVo")!!
        mImm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        /**
         * Default Header layout
         */
        binding.layHeader.setHeaderTitle("글쓰기")
        binding.layHeader.btnBack.setOnClickListener { finish() }
        // The header buttons, including the edit button below, are made visible only when the
        // post's author equals the stored uuid.
        binding.layHeader.setIsBtnVisible(mBoardData.author == JHPreference.uuid)
        binding.layHeader.btnMethod1.background = R.drawable.selector_edit.getDrawable()
        // The header button's layout word is WriteActivity's 삭제; here it opens the edit screen.
        binding.layHeader.btnMethod1.text = "수정"
        binding.layHeader.btnMethod1.setOnClickListener {
            /**
             * go to write Activity
             */
            val intent = Intent(this, WriteActivity::class.java)
            intent.putExtra("boardVo", mBoardData)
            filterActivityLauncher.launch(intent)
        }

        // The count is raised by one locally before binding, while viewUpdateBoard reports the
        // view to the server on its own. A later onRefreshBoard replaces it with the fetched
        // post's value.
        mBoardData.viewCount += 1
        binding.setModel(mBoardData)
        /**
         * Recycler View Adapter setup
         */
        val layoutManager = LinearLayoutManager(this)
        binding.rvBoardReply.layoutManager = layoutManager

        detailBoardListAdapter = DetailBoardListAdapter(this, this)
        binding.rvBoardReply.adapter = detailBoardListAdapter

        /**
         * add Scroll Listener
         */
        binding.rvBoardReply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a fully visible last row counts. With an empty adapter both sides are -1
                // (RecyclerView.NO_POSITION), so the branch is entered, but the size check below
                // stops it.
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                val itemTotalCount = detailBoardListAdapter.itemCount - 1
                if (lastVisibleItemPosition == itemTotalCount) {
                    // Another page is requested once a full page of 20 replies is loaded and no
                    // requested page is still loading. With 20 rows the last index is 19, so
                    // reaching row 19 requests the next page and appends it.
                    if (itemTotalCount + 1 >= 20 && !isPaging) {
                        isPaging = true
                        pagingOffset++
                        onRefreshReplyList({ }, false)
                    }
                }
            }
        })
        /**
         * Recycler View Pull Listener
         */
        binding.slList.setOnRefreshListener {
            /**
             * Reload the reply list from the first page
             */
            pagingOffset = 1
            // The spinner is switched off on the next line at once, not when the load ends,
            // because the load runs on its own coroutine.
            onRefreshReplyList({ }, true)
            binding.slList.isRefreshing = false
        }

        /**
         * call board view update
         */
        CoroutineScope(Dispatchers.IO).launch {
            // The String this returns is not used.
            viewUpdateBoard()
        }
        binding.setActivity(this)
    }

    /**
     * The "DIALOG_REPORT" tag is what getListItem and onItemClick match to build and handle this
     * menu's rows.
     */
    fun onClickMore() {
        val dialog = AlertDialogFragment.createListDialog(this)
                .setList(this, this)
                .setPortraitBottomGravity(true, 0)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .build()
        dialog.show(supportFragmentManager, "DIALOG_REPORT")
    }

    /**
     * The reply is stored before the menu opens so that the hide row can read its author.
     */
    override fun onClickReplyReport(boardReplyVo: BoardReplyVo) {
        mSelectItem = boardReplyVo
        val dialog = AlertDialogFragment.createListDialog(this)
                .setList(this, this)
                .setPortraitBottomGravity(true, 0)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .build()
        dialog.show(supportFragmentManager, "DIALOG_REPLY_REPORT")
    }

    @SuppressLint("ShowToast")
    fun onClickSend() {
        // Only an empty field is stopped here. Whitespace-only text is sent.
        if (binding.etReply.text.toString().isEmpty()) {
            Toast.makeText(this, "내용을 입력해주세요.", Toast.LENGTH_LONG).show()
            return
        }
        // insertBoardReply reads the field and posts it off the main thread. Only the answer "1"
        // goes on, on Main, to resetting the page and calling afterClickSend; any other answer is
        // dropped without a message.
        GlobalScope.launch {
            val resString = insertBoardReply()
            if (resString == "1") {
                launch(Dispatchers.Main) {
                    pagingOffset = 1
                    afterClickSend()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so the first reply page is loaded here. It loads
        // again each time the activity resumes, for example on return from WriteActivity.
        pagingOffset = 1
        onRefreshReplyList({ }, true)
    }

    /**
     * Refetches this post and shows it on Main. onComplete is called on the IO coroutine as soon
     * as the Main block is queued, so it can run before showBoard does.
     */
    internal fun onRefreshBoard(onComplete: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var resBoard = getBoard()
            launch(Dispatchers.Main) {
                mBoardData = resBoard
                showBoard(resBoard)
            }

            onComplete()
        }
    }

    /**
     * isDataClear is true for reloads from page 1 and false for pages appended while scrolling.
     * pagingOffset is read when the IO coroutine starts, so callers set it before calling.
     */
    fun onRefreshReplyList(onComplete: () -> Unit, isDataClear: Boolean) {
        // The completion handler runs only after the Main child has also finished, and it also
        // runs when the request resumes with an exception, so a failed page still clears isPaging.
        CoroutineScope(Dispatchers.IO).launch {
            var replyList = getBoardReply(pagingOffset)
            launch(Dispatchers.Main) {
                // Unlike onRefreshBoard, onComplete here runs on Main once the items are handed
                // to the adapter.
                showReplyList(isDataClear, replyList, onComplete)
            }
        }.invokeOnCompletion { isPaging = false }
    }

    /**
     * The server answers a ResBoard holding this post; GetBoardResponseHandler resumes with it.
     */
    suspend fun getBoard() = suspendCancellableCoroutine<BoardVo> { continuation ->
        val url = HttpManager.MY_API_URL + "/board" + "?page=1" + "&_id=" + "${mBoardData._id}"

        // page=1 together with the post's _id selects this one post. Only the path is logged, not
        // the query.
        url.httpGet().also { LOG.d("HTTP REQ GET", HttpManager.MY_API_URL + "/board") }
                .responseString(GetBoardResponseHandler(continuation))
    }

    /**
     * GetBoardReplyResponseHandler resumes this coroutine with the list for the given page of this
     * post's replies.
     */
    suspend fun getBoardReply(page: Int) = suspendCancellableCoroutine<List<BoardReplyVo>> { continuation ->
        val url = HttpManager.MY_API_URL + "/boardReply" + "?page=${page}" + "&_id=" + "${mBoardData._id}"

        url.httpGet().also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/boardReply") }
                .responseString(GetBoardReplyResponseHandler(continuation))
    }

    /**
     * The result is not read by its caller.
     */
    suspend fun viewUpdateBoard() = suspendCancellableCoroutine<String> { continuation ->
        val url = HttpManager.MY_API_URL + "/board/view" + "/${mBoardData._id}"

        url.httpPut().also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/board/view") }
                .responseString(ViewUpdateBoardHandler(continuation))
    }

    /**
     * The edited reply goes as a form body. Only the message is URL-encoded; the reply _id comes
     * from mSelectItem and the author is the stored uuid.
     */
    suspend fun updateReply(msg: String) = suspendCancellableCoroutine<String> { continuation ->
        val url = HttpManager.MY_API_URL + "/boardReply"

        url.httpPut().header("Content-Type", "application/x-www-form-urlencoded")
                .body("message=" + URLEncoder.encode(msg, "UTF-8") + "&_id=" + mSelectItem._id + "&author=" + JHPreference.uuid)
                .also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/boardReply") }
                .responseString(UpdateReplyHandler(continuation))
    }

    /**
     * The form body holds the field text URL-encoded, the stored uuid as both author and nickName,
     * and this post's _id as boardId. The field is read when the request is built, so it must
     * still hold the reply at that moment.
     */
    suspend fun insertBoardReply() = suspendCancellableCoroutine<String> { continuation ->
        val url = HttpManager.MY_API_URL + "/boardReply"
        var bodyStr = ""
        bodyStr += "message=" + URLEncoder.encode(binding.etReply.text.toString(), "UTF-8")
        bodyStr += "&author=" + JHPreference.uuid
        bodyStr += "&nickName=" + JHPreference.uuid
        bodyStr += "&boardId=" + mBoardData._id

        url.httpPost().header("Content-Type", "application/x-www-form-urlencoded")
                .body(bodyStr)
                .also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/boardReply") }
                .responseString(InsertBoardReplyHandler(continuation))
    }

    /**
     * The selected reply is named by its _id, its boardId and the stored uuid as author, all sent
     * as query parameters.
     */
    suspend fun deleteBoardReply() = suspendCancellableCoroutine<String> { continuation ->
        val url = HttpManager.MY_API_URL + "/boardReply" + "?_id=" + "${mSelectItem._id}"  +
                "&boardId=" + "${mSelectItem.boardId}"  +
                "&author=" + "${JHPreference.uuid}"

        url.httpDelete().also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/boardReply") }
                .responseString(DeleteBoardReplyResponseHandler(continuation))
    }

    /**
     * Deletes this post by author and _id and resumes with the server's ResBoard.
     */
    suspend fun deleteBoard() = suspendCancellableCoroutine<ResBoard> { continuation ->
        val url = HttpManager.MY_API_URL + "/board" + "?author=" + "${JHPreference.uuid}"  +
                "&_id=" + "${mBoardData._id}"

        url.httpDelete().also { LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/board") }
                .responseString(DeleteBoardResponseHandler(continuation))
    }

    //게시글 더보기 , 메세지수정 하는 다이얼로그
    private val filterActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            LOG.e(result)
            // A RESULT_OK with no data intent closes this screen, and one with data refetches the
            // post. Other result codes do nothing. The launcher is registered as a property so
            // that it exists before the activity starts.
            if (result.data == null) {
                finish()
            } else {
                onRefreshBoard(FilterActivityLauncherCallback)
            }
        }
    }

    /**
     * getView's "DIALOG_EDIT_SELECT" branch supplies this sheet's content. The reply is stored
     * first so that its edit and delete buttons act on it.
     */
    override fun onClickReplyEdit(boardReplyVo: BoardReplyVo) {
        mSelectItem = boardReplyVo
        val dialog = AlertDialogFragment.createCustomViewDialog(this)
                .setView(this)
                .setPortraitBottomGravity(true, 0)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .build()
        dialog.show(supportFragmentManager, "DIALOG_EDIT_SELECT")
    }

    /**
     * Each branch inflates a new view, so its listeners hold the dialog that asked for the view.
     * An unknown tag gets the plain loading layout.
     */
    override fun getView(dialog: AlertDialogFragment): View {
        when (dialog.tag) {
            "DIALOG_EDIT_SELECT" -> {
                val v = PopupEditSelectBinding.inflate(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                v.clClose.setOnClickListener { dialog.dismiss() }
                v.clUpdate.setOnClickListener {
                    // 메세지 수정 다이얼로그 호출한다.
                    val customDialog = AlertDialogFragment.createCustomViewDialog(this)
                            .setView(this)
                            .setBackgroundDim(true)
                            .setCanceledOnTouchOutside(false)
                            .build()
                    // The message dialog is shown before this sheet is dismissed. Its own getView
                    // call fills its field from mSelectItem.
                    customDialog.show(supportFragmentManager, "DIALOG_EDIT_MESSAGE")
                    dialog.dismiss()
                }
                v.clDelete.setOnClickListener {
                    // The page is reset on Main before refreshAfterDeleteReply starts on IO with
                    // this activity and the sheet.
                    pagingOffset = 1
                    CoroutineScope(Dispatchers.IO).launch {
                        refreshAfterDeleteReply(this@DetailBoardActivity, dialog)
                    }
                }
                return v.root
            }
            "DIALOG_EDIT_MESSAGE" -> {
                val v = PopupEditReplyBinding.inflate(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                v.etEditReply.setText(mSelectItem.message)
                v.btnOk.setOnClickListener {
                    // The edited text is read on Main before the IO coroutine starts, then passed
                    // with the message dialog to refreshAfterUpdateReply.
                    val retMessage = v.etEditReply.text.toString()
                    pagingOffset = 1
                    CoroutineScope(Dispatchers.IO).launch {
                        refreshAfterUpdateReply(this@DetailBoardActivity, retMessage, dialog)
                    }
                }
                return v.root
            }
            else -> {
                val v = PopupLoadBinding.inflate(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                return v.root
            }
        }
    }

    /**
     * Both report tags get the same three keyed rows; any other tag gets an empty list.
     * onItemClick matches on these keys, so a renamed key must change in both places.
     */
    override fun getListItem(dialog: AlertDialogFragment): List<Any> {
        val mutableList = mutableListOf<Any>()
        if (dialog.tag == "DIALOG_REPORT") {
            mutableList.add(AlertDialogFragment.ListItemObject("report", "게시물/회원 신고하기"))
            mutableList.add(AlertDialogFragment.ListItemObject("hide", "이 회원의 글 모두 숨기기"))
            mutableList.add(AlertDialogFragment.ListItemObject("close", "닫기"))
        }else if (dialog.tag=="DIALOG_REPLY_REPORT"){
            mutableList.add(AlertDialogFragment.ListItemObject("report", "게시물/회원 신고하기"))
            mutableList.add(AlertDialogFragment.ListItemObject("hide", "이 회원의 글 모두 숨기기"))
            mutableList.add(AlertDialogFragment.ListItemObject("close", "닫기"))
        }

        return mutableList
    }

    /**
     * "report" only dismisses the menu and shows a toast; nothing is sent. "hide" stores an
     * author's id in the local report table and closes the screen. "close" and any other key reach
     * only the final dismiss, so one click can dismiss the dialog twice.
     */
    override fun onItemClick(dialog: AlertDialogFragment, items: AlertDialogFragment.ListItemObject) {
        if (dialog.tag == "DIALOG_REPORT") {
            if (items.key == "report") {
                dialog.dismiss()

                showToast("게시물 확인 후 처리하겠습니다.")
            } else if (items.key == "hide") {
                // This Room insert runs on its own IO coroutine, which is not bound to the
                // activity, so finish() below neither waits for it nor cancels it.
                CoroutineScope(Dispatchers.IO).launch {
                    val reportUserDto = ReportUserDto(mBoardData.author)
                    RoomDB.invoke().ReportUserDao().insertReportUser(reportUserDto)
                }
                dialog.dismiss()
                finish()
            }
            dialog.dismiss()
        }else if (dialog.tag=="DIALOG_REPLY_REPORT"){
            if (items.key == "report") {
                dialog.dismiss()
                showToast("게시물 확인 후 처리하겠습니다.")
            } else if (items.key == "hide") {
                CoroutineScope(Dispatchers.IO).launch {
                    // For a reply, the hidden author is the selected reply's author, not the
                    // post's.
                    val reportUserDto = ReportUserDto(mSelectItem.author)
                    RoomDB.invoke().ReportUserDao().insertReportUser(reportUserDto)
                }
                dialog.dismiss()
                finish()
            }
            dialog.dismiss()
        }
    }
    /**
     * Back always just finishes this activity, without calling the default handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
