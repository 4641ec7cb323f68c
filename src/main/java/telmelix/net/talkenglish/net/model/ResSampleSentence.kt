/*
 * Pairs a result string with a required list of SampleSentenceVo entries.
 */
package telmelix.net.talkenglish.net.model

data class ResSampleSentence(val result: String,    // 결과
                             val sampleSentence: List<SampleSentenceVo>)//샘플
