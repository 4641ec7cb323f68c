/*
 * Handles the HTTP response to a board-reply delete. On a 200 status it parses the body with Gson
 * into ResBoardReply and resumes the suspended caller with that object's result string, which
 * refreshAfterDeleteReply treats as success only when it equals "1".
 */
package telmelix.net.talkenglish.activity.board

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.ResBoardReply

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class DeleteBoardReplyResponseHandler(private val cont: CancellableContinuation<String>) :
    Function3<Request, Response, Result<String, FuelError>, Unit> {
    override fun invoke(
        req: Request,
        res: Response,
        result: Result<String, FuelError>
    ) {
        if (res.statusCode == 200) {
            // result.get() unwraps the body string. If the Result holds a FuelError, this call
            // throws rather than returning.
            val resBoard = Gson().fromJson(result.get(), ResBoardReply::class.java)
            LOG.d("HTTP RES ", resBoard.result.toString())
            // A continuation may be resumed only once, so each handler instance serves a single
            // request.
            cont.resume(resBoard.result)
        } else {
            // Any status other than 200, or no answer, resumes with a failed result, so the caller
            // shows its failure toast.
            cont.resume("0")
        }
    }
}
