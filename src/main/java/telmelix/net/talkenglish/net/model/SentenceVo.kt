/*
 * Holds a non-null category plus nullable sentence and translation, all defaulting to empty
 * strings.
 */
package telmelix.net.talkenglish.net.model

data class SentenceVo(
    var category:String = "",
    var sentence:String? = "",
    var translation:String? = ""
)
