/*
 * Loads replies into detailBoardListAdapter, first clearing old rows when isDataClear is true,
 * then runs onComplete.
 */
package telmelix.net.talkenglish.activity.board

import telmelix.net.talkenglish.net.model.BoardReplyVo

internal fun DetailBoardActivity.showReplyList(isDataClear: Boolean, boardReplyList: List<BoardReplyVo>, onComplete: () -> Unit) {

    if (isDataClear) {
        detailBoardListAdapter.clearData()
    }

    detailBoardListAdapter.insetData(boardReplyList)

    onComplete()
}
