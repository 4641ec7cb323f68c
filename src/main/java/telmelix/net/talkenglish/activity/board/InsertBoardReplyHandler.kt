/*
 * Bridges a Fuel reply-insert response into a suspended coroutine. The caller wraps its
 * CancellableContinuation in this handler, and Fuel invokes it once the response arrives.
 */
package telmelix.net.talkenglish.activity.board

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.ResBoardReply

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with the server's result on HTTP 200, otherwise cancels the continuation.
 */
class InsertBoardReplyHandler (
        private val cont: CancellableContinuation<String>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        if (response.statusCode == 200) {
            // The body is parsed as ResBoardReply JSON. result.get() throws if the Result holds a
            // FuelError instead of a body string.
            val resBoardReply = Gson().fromJson(result.get(), ResBoardReply::class.java)
            LOG.d("HTTP RES ", resBoardReply.result.toString())

            cont.resume(resBoardReply.result)
        } else {
            // Cancelling makes the awaiting caller get a CancellationException instead of a result
            // string.
            cont.cancel()
        }
    }

}
