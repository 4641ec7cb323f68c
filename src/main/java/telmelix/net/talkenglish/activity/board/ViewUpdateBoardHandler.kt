/*
 * Bridges a Fuel response for the board view-update request into a suspended coroutine. The caller
 * supplies its CancellableContinuation, and Fuel invokes this handler when the reply comes back.
 */
package telmelix.net.talkenglish.activity.board

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.ResBoard

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with the server's result on HTTP 200, otherwise cancels the continuation.
 */
class ViewUpdateBoardHandler(
        private val cont: CancellableContinuation<String>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        if (response.statusCode == 200) {
            // The body is parsed as ResBoard JSON. result.get() throws if the Result holds a
            // FuelError rather than the body string.
            val resBoard = Gson().fromJson(result.get(), ResBoard::class.java)
            LOG.d("HTTP RES ", resBoard.result.toString())

            cont.resume(resBoard.result)
        } else {
            // A non-200 status ends the wait by cancellation, so the caller must handle
            // CancellationException instead of a returned string.
            cont.cancel()
        }
    }
}
