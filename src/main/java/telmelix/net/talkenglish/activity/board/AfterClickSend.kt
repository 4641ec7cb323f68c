package telmelix.net.talkenglish.activity.board

/**
 * Clears the reply input, reloads the board and its replies, and hides the keyboard.
 */
internal fun DetailBoardActivity.afterClickSend() {

    binding.etReply.setText("")

    onRefreshBoard(ClickSendBoardRefreshed)
    onRefreshReplyList(ClickSendReplyRefreshed, true)

    // Hiding needs a window token from a view; flag 0 requests no special hide behaviour.
    mImm.hideSoftInputFromWindow(binding.etReply.windowToken, 0)
}
