/*
 * Reacts to its broadcast by asking the system NotificationManager to remove one posted
 * notification; it reads nothing else from the intent and changes nothing else.
 */
package telmelix.net.talkenglish.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The "닫기" action of the daily notification: cancels the notification whose id arrives as the
 * notification_id extra.
 */
class CancelNotiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without the extra the id defaults to 0, so notification 0 is the one cancelled.
        notificationManager.cancel(intent.getIntExtra("notification_id", 0))
    }
}
