/*
 * Copies a loaded BoardVo into the detail screen's text views, turning both counts into strings.
 */
package telmelix.net.talkenglish.activity.board

import telmelix.net.talkenglish.net.model.BoardVo

internal fun DetailBoardActivity.showBoard(res: BoardVo) {

    binding.tvTitle.text = res.title
    binding.tvMessage.text = res.message
    binding.tvViewCount.text = res.viewCount.toString()
    binding.tvReplyCount.text = res.replyCount.toString()

}
