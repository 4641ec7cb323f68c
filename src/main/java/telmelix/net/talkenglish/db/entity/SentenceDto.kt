package telmelix.net.talkenglish.db.entity

/**
 * Only the first three values are required; isRecord, isRead and randomNumber default to 0.
 */
data class SentenceDto(
    var category_id : String?,
    var sentence : String?,
    var translation : String?,
    var isRecord : Int? = 0,
    var isRead : Int? = 0,
    var randomNumber : Int? = 0)
{
    // Row id, kept out of equals/hashCode/copy
    var _id: Long = 0

}
