package telmelix.net.talkenglish.db.entity

/**
 * Two categories with equal category_id, Name and Level compare equal whatever their _id.
 */
data class CategoryDto(var category_id: Long, var Name: String?, var Level : Int?) {
    // Row id, kept out of equals/hashCode/copy
    var _id: Long = 0
}
