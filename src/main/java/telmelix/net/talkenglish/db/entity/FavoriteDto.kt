package telmelix.net.talkenglish.db.entity

/**
 * category_id is a String here but a Long in CategoryDto, so matching needs conversion.
 */
data class FavoriteDto(var sentence_id: Long, var category_id: String?) {
    // Row id, kept out of equals/hashCode/copy
    var _id: Long = 0
}
