package telmelix.net.talkenglish.net.model

/**
 * A plain class, not a data class, so there is no generated equals, copy or toString; either list
 * may be null.
 */
class SentenceDBInfoVo(val sentenceList: List<SentenceVo>?,
                       val sampleSentenceList:List<SampleSentenceVo>?)
//상황별 예시문장, 예상하기 쉬운 수 많은 예시문들을 담은 클래스
