/*
 * Supplies the do-nothing callback that afterClickSend passes to onRefreshBoard.
 */
package telmelix.net.talkenglish.activity.board

internal object ClickSendBoardRefreshed : () -> Unit {

    override operator fun invoke() {

    }

}
