/*
 * Shows a screen for writing a new board post, or for editing or deleting an existing one, chosen
 * by whether the launching intent carries a "boardVo" parcelable. The send button checks both text
 * fields, then starts an IO coroutine that calls insertBoard or updateBoard. The header button
 * opens a custom dialog whose content comes from getView, and its delete button calls deleteBoard.
 * Each of the three suspend functions wraps a Fuel callback request in suspendCancellableCoroutine
 * and resumes with a Gson-parsed ResBoard, or with ResBoard("0", empty list) on a non-200 status.
 * A result of "1" counts as success.
 */
package telmelix.net.talkenglish.activity.board

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding

import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.gson.Gson

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.BaseActivity
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.databinding.ActivityWriteBinding
import telmelix.net.talkenglish.databinding.PopupDeleteConfirmBinding
import telmelix.net.talkenglish.databinding.PopupGeneralViewBinding
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.BoardVo
import telmelix.net.talkenglish.net.model.ResBoard

import java.net.URLEncoder

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class WriteActivity : BaseActivity(), AlertDialogFragment.GetViewListener {
    /**
     * The same tag is passed to show() and checked in getView, so the two must match or the delete
     * popup is never built.
     */
    private val DIALOG_TAG_DELETE_CONFIRM: String = "delete_confirm"

    private lateinit var binding : ActivityWriteBinding
    /**
     * Assigned in onCreate before any listener can fire, so reading it inside the listeners does
     * not hit an uninitialized lateinit.
     */
    lateinit var mViewMode: ViewMode // 화면 모드
    /**
     * Null in ADD mode. In EDIT mode its _id identifies the post for updateBoard and deleteBoard.
     */
    var mBoardData: BoardVo? = null

    // 화면 모드 종류
    enum class ViewMode {
        ADD,
        EDIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_write)

        // 인텐트 에서 boardVo 가 없으면 글 쓰기 , 있으면 수정하기
        mBoardData = intent.getParcelableExtra("boardVo")
        if (mBoardData == null) {
            mViewMode = ViewMode.ADD
            binding.layHeader.headerTitle = "글쓰기"
        }
        else {
            mViewMode = ViewMode.EDIT
            binding.layHeader.headerTitle = "수정하기"
            binding.model = mBoardData
            // Only the EDIT branch calls setIsBtnVisible(true) on the header.
            binding.layHeader.setIsBtnVisible(true)
        }

        binding.layHeader.btnBack.setOnClickListener {
            finish()
        }

        // 삭제 확인 팝업
        binding.layHeader.btnMethod1.setOnClickListener {
          // Passing the activity to setView makes it the GetViewListener, so the fragment calls
          // getView below to build its content.
          val dialog = AlertDialogFragment.createCustomViewDialog(this)
                .setView(this)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .build()

            dialog.show(supportFragmentManager, DIALOG_TAG_DELETE_CONFIRM)
        }

        // 전송 버튼
        binding.btnSend.setOnClickListener {
            // isNotEmpty does not trim, so a field holding only spaces still passes this check.
            if (binding.etTitle.text.toString().isNotEmpty() && binding.etMessage.text.toString().isNotEmpty()) {
                // Author is the stored uuid and the nickname is fixed. Category is not set here,
                // so insertBoard sends whatever BoardVo holds by default.
                val board = BoardVo(title = binding.etTitle.text.toString(),
                    message = binding.etMessage.text.toString(),
                    author = JHPreference.uuid,
                    nickName = "anonymous")

                // 수정 데이터 갱신.
                mBoardData?.title = board.title
                // Copying the new text into mBoardData before the request makes the intent
                // returned on success carry the edited values. In ADD mode mBoardData is null, so
                // these lines do nothing.
                mBoardData?.message = board.message

                CoroutineScope(Dispatchers.IO).launch {
                    // Any mode other than ADD is handled as an edit.
                    if (mViewMode != ViewMode.ADD) {
                        val res = updateBoard(board)
                        if (res.result == "1") {
                            // The edited object goes back under the same "boardVo" key the screen
                            // reads its input from.
                            val intent : Intent = Intent().putExtra("boardVo", mBoardData)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            // The coroutine runs on an IO thread, so the Toast is posted to the UI
                            // thread.
                            runOnUiThread {
                                Toast.makeText(this@WriteActivity, "입력에 실패하였습니다.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        val res = insertBoard(board)
                        if (res.result == "1") {
                            finish()
                        } else {
                            runOnUiThread {
                                Toast.makeText(this@WriteActivity, "입력에 실패하였습니다.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

            } else {
                Toast.makeText(this, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show()
            }
        }

        // 포커스 이동
        binding.editText2Border.setOnClickListener {
            binding.etMessage.requestFocus()
            // Puts the caret after the last character; for a 12-character message the selection
            // index is 12.
            binding.etMessage.setSelection(binding.etMessage.text.length)
        }
    }

    override fun getView(dialog: AlertDialogFragment): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Typed as ViewBinding so either popup binding can be returned through the same root.
        val binding: ViewBinding

        // 커스텀 뷰 구현
        if (dialog.getTag() == DIALOG_TAG_DELETE_CONFIRM) {
            val bnd = PopupDeleteConfirmBinding.inflate(inflater)
            binding = bnd
            // 삭제하기
            bnd.btnDelete.setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    val res = deleteBoard()
                    if (res.result == "1") {
                        // Deletion returns no data; the caller gets only RESULT_OK.
                        setResult(Activity.RESULT_OK, null)
                        finish()
                    } else {
                        runOnUiThread {
                            Toast.makeText(this@WriteActivity, "삭제에 실패 하였습니다.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // 취소
            bnd.btnCancel.setOnClickListener {
                // Cancel only closes the dialog and sends no request.
                dialog.dismiss()
            }
        }
        else {
            // 미구현
            binding = PopupGeneralViewBinding.inflate(inflater)
        }

        return binding.root
    }

    // Post insert
    suspend fun insertBoard(board: BoardVo): ResBoard = suspendCancellableCoroutine { continuation ->
        val httpRequest = (HttpManager.MY_API_URL + "/board").httpPost(null)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .body("title=${URLEncoder.encode(board.title.toString(), "UTF-8")}&message=${URLEncoder.encode(board.message.toString(), "UTF-8")}&author=${board.author}&category=${board.category}&nickName=${board.nickName}")

        // The body above URL-encodes only title and message as UTF-8, so "a b&c" becomes
        // "a+b%26c". Author, category and nickName are inserted as-is.
        LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/board")
        // Both branches of the callback resume the continuation, so the suspended caller always
        // gets a ResBoard back.
        httpRequest.responseString { request, response, result ->
            if (response.statusCode == 200) {
                // result.get() yields the response text, which Gson maps onto ResBoard; the caller
                // then checks its result field.
                val res = Gson().fromJson(result.get(), ResBoard::class.java)
                LOG.d("HTTP RES ", res.toString())
                continuation.resume(res)
            } else {
                // A non-200 status (or no answer) resumes with a failed result, so the caller
                // shows its failure toast as for a 200 response whose result is not "1".
                continuation.resume(ResBoard("0", listOf()))
            }
        }
    }

    // Post update
    suspend fun updateBoard(board: BoardVo): ResBoard = suspendCancellableCoroutine { continuation ->
        val httpRequest = (HttpManager.MY_API_URL + "/board").httpPut(null)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .body("author=" + JHPreference.uuid + "&_id=" + mBoardData?._id + "&title=${URLEncoder.encode(board.title.toString(), "UTF-8")}&message=${URLEncoder.encode(board.message.toString(), "UTF-8")}" + "&")

        // The PUT body carries author and _id plus the encoded title and message, with a trailing
        // "&".
        LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/board")
        httpRequest.responseString { request, response, result ->
            if (response.statusCode == 200) {
                val res = Gson().fromJson(result.get(), ResBoard::class.java)
                LOG.d("HTTP RES ", res.toString())
                continuation.resume(res)
            } else {
                // Same failure value as in insertBoard, so the send handler shows its failure
                // toast.
                continuation.resume(ResBoard("0", listOf()))
            }
        }
    }

    // Post delete
    suspend fun deleteBoard(): ResBoard = suspendCancellableCoroutine { continuation ->
        val httpRequest = (HttpManager.MY_API_URL + "/board" + "?author=" + JHPreference.uuid + "&_id=" + mBoardData?._id).httpDelete(null)

        // DELETE sends author and _id as query parameters with no body, and neither value is
        // encoded.
        LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/board")
        httpRequest.responseString { request, response, result ->
            if (response.statusCode == 200) {
                val res = Gson().fromJson(result.get(), ResBoard::class.java)
                LOG.d("HTTP RES ", res.toString())
                // The resumed value reaches the coroutine started by the dialog's delete button in
                // getView.
                continuation.resume(res)
            } else {
                continuation.resume(ResBoard("0", listOf()))
            }
        }
    }
}
