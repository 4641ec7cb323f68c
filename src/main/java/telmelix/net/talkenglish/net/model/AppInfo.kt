/*
 * Holds one app entry; only _id is read-only, and every field except appPriority may be null.
 */
package telmelix.net.talkenglish.net.model

data class AppInfo (
    val _id : String?,
    var appName: String?,
    var appNameUs: String?,
    var appPackage: String?,
    var appImgUrl: String?,
    var appPriority: Int,
    var date: String?
)
