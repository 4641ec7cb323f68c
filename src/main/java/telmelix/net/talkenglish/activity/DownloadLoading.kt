/*
 * Shows the download-loading dialog while MainActivity is being created.
 */
package telmelix.net.talkenglish.activity

internal fun MainActivity.showDownloadLoadingOnCreate() {
    showDialogDownloadLoading()
}
