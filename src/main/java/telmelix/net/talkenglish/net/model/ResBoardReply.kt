package telmelix.net.talkenglish.net.model

/**
 * The reply list is non-null, so callers check it for emptiness rather than null.
 */
data class ResBoardReply(val result:String,   //반환결과
                         val reply:List<BoardReplyVo>) //게시글의 댓글들
