/*
 * Gives its one constant the fixed integer code 1.
 */
package telmelix.net.talkenglish.common

enum class Permission(val code : Int) {
    PERMISSIONS_NOTIFICATION(1)
}
