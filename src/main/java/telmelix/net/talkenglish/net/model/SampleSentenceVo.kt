/*
 * Holds four nullable strings, sentence, translation, exSentence and exTranslation, each
 * defaulting to empty.
 */
package telmelix.net.talkenglish.net.model

data class SampleSentenceVo(
    var sentence:String? = "",
    var translation:String? = "",
    var exSentence:String? = "",
    var exTranslation:String? = ""
)
