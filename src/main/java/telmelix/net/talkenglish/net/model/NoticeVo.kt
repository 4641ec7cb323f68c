/*
 * Holds a notice's date, title and message, each defaulting to an empty string.
 */
package telmelix.net.talkenglish.net.model

data class NoticeVo(
    var date: String = "",
    var title: String = "",
    var message: String = "")
