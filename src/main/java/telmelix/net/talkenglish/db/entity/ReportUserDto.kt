package telmelix.net.talkenglish.db.entity

/**
 * A hidden (reported) author, stored by user id in tbl_report_user.
 */
data class ReportUserDto(var user_id: String?) {
    // Row id, kept out of equals/hashCode/copy
    var _id: Long = 0
}
