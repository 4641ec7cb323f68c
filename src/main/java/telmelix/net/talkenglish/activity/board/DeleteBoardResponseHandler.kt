/*
 * Handles the HTTP response to a board delete. On a 200 status it parses the body into a ResBoard
 * and resumes the waiting coroutine with the whole object.
 */
package telmelix.net.talkenglish.activity.board

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.ResBoard

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class DeleteBoardResponseHandler(private val cont: CancellableContinuation<ResBoard>) :
    Function3<Request, Response, Result<String, FuelError>, Unit> {
    override fun invoke(
        req: Request,
        res: Response,
        result: Result<String, FuelError>
    ) {
        if (res.statusCode == 200) {
            val resBoard = Gson().fromJson(result.get(), ResBoard::class.java)
            LOG.d("HTTP RES ", resBoard.toString())
            cont.resume(resBoard)
        } else {
            // On any other status the handler cancels instead of resuming with a failure value, so
            // the suspended caller gets a CancellationException and never receives a ResBoard.
            cont.cancel()
        }
    }
}
