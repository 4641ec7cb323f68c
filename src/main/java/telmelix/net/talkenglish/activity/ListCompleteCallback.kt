/*
 * Callback pair that reports whether a list operation succeeded or failed.
 */
package telmelix.net.talkenglish.activity

interface ListCompleteCallback {
    fun onSuccess()
    fun onError()
}
