/*
 * Pairs a result string with a required list of SentenceVo entries.
 */
package telmelix.net.talkenglish.net.model

data class ResSentence(val result: String,     // 결과
                       val sentence:List<SentenceVo>) // 상황
