package telmelix.net.talkenglish.activity.board

import android.widget.Toast

import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the edited reply text, then on Main reports any result other than "1", closes the dialog,
 * hides the keyboard and reloads only the reply list.
 */
suspend fun CoroutineScope.refreshAfterUpdateReply(
    activity: DetailBoardActivity,
    msg: String,
    updateReplyDialog: AlertDialogFragment
) {
    val result = activity.updateReply(msg)
    launch(Dispatchers.Main) {
        if (result != "1") Toast.makeText(activity, "삭제되지 않았습니다.", Toast.LENGTH_SHORT).show()
        updateReplyDialog.dismiss()
        activity.hideKeyboard()
        // The board itself is not refreshed here, because an edit changes only the reply content.
        activity.onRefreshReplyList({ }, true)
    }
}
