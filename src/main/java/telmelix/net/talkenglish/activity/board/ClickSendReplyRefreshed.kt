/*
 * Supplies the do-nothing callback that afterClickSend passes to onRefreshReplyList.
 */
package telmelix.net.talkenglish.activity.board

internal object ClickSendReplyRefreshed : () -> Unit {

    override operator fun invoke() {

    }

}
