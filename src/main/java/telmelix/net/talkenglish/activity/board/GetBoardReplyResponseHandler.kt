/*
 * Handles the HTTP response that fetches a board's replies. On a 200 status it parses the body
 * into ResBoardReply and resumes the caller with its reply list. That list can be empty, and the
 * handler still resumes with it.
 */
package telmelix.net.talkenglish.activity.board

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.BoardReplyVo
import telmelix.net.talkenglish.net.model.ResBoardReply

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class GetBoardReplyResponseHandler(private val cont: CancellableContinuation<List<BoardReplyVo>>) :
    Function3<Request, Response, Result<String, FuelError>, Unit> {
    override fun invoke(
        req: Request,
        res: Response,
        result: Result<String, FuelError>
    ) {
        if (res.statusCode == 200) {
            val resBoardReply = Gson().fromJson(result.get(), ResBoardReply::class.java)
            LOG.d("HTTP RES ", resBoardReply.reply.toString())
            cont.resume(resBoardReply.reply)
        } else {
            // Any non-200 status cancels the continuation, so the awaiting coroutine throws
            // CancellationException and gets no list.
            cont.cancel()
        }
    }
}
