package telmelix.net.talkenglish.db.entity

/**
 * isWrited is 0 when omitted; it is null only if passed explicitly.
 */
data class SampleDto(var sentence : String?, var translation : String?, var example_sentence : String?, var example_translation : String?, var isWrited : Int? = 0){
    // Row id, kept out of equals/hashCode/copy
    var _id: Long = 0
}
