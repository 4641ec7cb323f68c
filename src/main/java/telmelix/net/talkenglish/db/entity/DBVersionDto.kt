/*
 * Holds one integer database version; equality compares only `version`.
 */
package telmelix.net.talkenglish.db.entity

data class DBVersionDto(var version: Int)
