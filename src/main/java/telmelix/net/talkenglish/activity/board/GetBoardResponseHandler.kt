package telmelix.net.talkenglish.activity.board

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.BoardVo
import telmelix.net.talkenglish.net.model.ResBoard

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * A 200 status resumes the coroutine with a single BoardVo taken from the parsed ResBoard. Any
 * other status, or an empty board list, cancels it.
 */
class GetBoardResponseHandler(private val cont: CancellableContinuation<BoardVo>) :
    Function3<Request, Response, Result<String, FuelError>, Unit> {
    override fun invoke(
        req: Request,
        res: Response,
        result: Result<String, FuelError>
    ) {
        if (res.statusCode == 200) {
            val resBoard = Gson().fromJson(result.get(), ResBoard::class.java)
            LOG.d("HTTP RES GET", resBoard.board.toString())
            // Only the first entry is passed on. An empty board list (the post was deleted)
            // cancels, as another status does, so the detail keeps what it shows.
            resBoard.board.firstOrNull()?.let { cont.resume(it) } ?: cont.cancel()
        } else {
            cont.cancel()
        }
    }
}
