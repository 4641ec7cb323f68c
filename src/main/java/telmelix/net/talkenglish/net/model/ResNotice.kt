/*
 * Pairs a result string with a NoticeVo list held in the capitalized property Notice.
 */
package telmelix.net.talkenglish.net.model

data class ResNotice(val result: String,    // 결과
                     val Notice: List<NoticeVo>)//NoticeList
