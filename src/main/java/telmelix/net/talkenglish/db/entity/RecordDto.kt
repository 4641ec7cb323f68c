package telmelix.net.talkenglish.db.entity

/**
 * sentence_id may be null here, whereas FavoriteDto requires a non-null one.
 */
data class RecordDto(var sentence_id: Long?, var record_path: String?) {
    // Row id, kept out of equals/hashCode/copy
    var _id: Long = 0
}
