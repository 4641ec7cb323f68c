/*
 * Runs the activity's reply delete, then switches to the main thread. There it shows a toast
 * unless the result is "1", closes the dialog and reloads both the board and its reply list.
 */
package telmelix.net.talkenglish.activity.board

import android.widget.Toast

import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.refreshAfterDeleteReply(
    activity: DetailBoardActivity,
    deleteReplyDialog: AlertDialogFragment
) {
    val result = activity.deleteBoardReply()
    // Toast, dialog and view refreshes must run on Main. The suspend call above may finish on
    // another dispatcher.
    launch(Dispatchers.Main) {
        if (result != "1") Toast.makeText(activity, "삭제되지 않았습니다.", Toast.LENGTH_SHORT).show()
        deleteReplyDialog.dismiss()
        activity.onRefreshBoard { }
        activity.onRefreshReplyList({ }, true)
    }
}
