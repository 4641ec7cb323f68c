/*
 * Shows the daily sentence notification when the alarm broadcast arrives, and schedules the next
 * alarm. Off the main thread it picks a random sentence, saves it as the current sentence in
 * JHPreference, updates the sentence table through the Room DAO, and reschedules the alarm. It
 * then moves to the main thread to post one notification. Whether that notification can be swiped
 * away depends on the lock setting, and its close button sends a broadcast to CancelNotiReceiver.
 */
package telmelix.net.talkenglish.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.SentenceAlarm
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.db.DbManager
import telmelix.net.talkenglish.db.RoomDB

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the sentence lookup and the notification for each alarm broadcast.
 */
class SentenceReceiver : BroadcastReceiver() {
    /**
     * Action string put on the close-button intent, so the broadcast CancelNotiReceiver gets can
     * be matched by action.
     */
    val FILTER_NAME = "telmelix.net.talkenglish.CANCEL_NOTI"
    override fun onReceive(context: Context, intent: Intent){
        LOG.d("SentenceReceiver")
        // Database work runs on the IO dispatcher. onReceive returns before this job finishes, so
        // goAsync keeps the broadcast (and the process) alive until the job and its notification
        // step end.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            val dbManager = DbManager()
            // A null result leaves the stored current sentence in place, so the previous sentence
            // is shown again.
            val currentSentence = dbManager.getRandomSentence(0)
            currentSentence?.let { JHPreference.setCurrentSentence(it) }
            val dao = RoomDB.invoke().SentenceDao()
            dao.dbRandomNumberUpdate()
            // If no current sentence is stored at all, the job ends here: the next alarm is not
            // rescheduled and no notification is posted.
            val un_wrap = JHPreference.getCurrentSentence() ?: return@launch
            val sentence = un_wrap.sentence
            val translation = un_wrap.translation

            // 다음 알람 예약
            val alarmHourMinite = JHPreference.alarmHourMinite
            // Reschedules from the stored hour and minute before the alarmSetup check below, so
            // the chain of alarms goes on even when notifications are switched off.
            SentenceAlarm.Alarm(alarmHourMinite.hour, alarmHourMinite.minite)

            // A fixed id makes each new notification replace the last one. The same id is the
            // request code and extra of the close intent, so the cancel targets this notification.
            val notificationId = 1

            // The notification is built on the main thread as a child of the IO job, so the parent
            // job only completes after this block.
            launch(Dispatchers.Main){
                // alarmSetup controls only whether the notification appears, not the database
                // updates or the rescheduling above.
                if(JHPreference.alarmSetup){
                    // A null or empty sentence posts nothing.
                    if(sentence != null && sentence != ""){
                        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val mainIntent = Intent(context, MainActivity::class.java)
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        var noti_pending_intent: PendingIntent
                        // Request code 0 with the same MainActivity intent each time, so every
                        // notification's tap target resolves to the same PendingIntent.
                        noti_pending_intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE)
                        } else
                            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                        var notification_build: NotificationCompat.Builder
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //안드로이드 오레오 버전(26)부터는 Noti Channel(채널)을 구현해야함.
                            val channelId = "sentene"
                            val channel = NotificationChannel(
                                channelId,
                                "영어 문장",
                                NotificationManager.IMPORTANCE_HIGH  //HIGH
                            )
                            // Calling this again with the same channel id does not make a second
                            // channel, so it is repeated on every alarm.
                            notificationManager.createNotificationChannel(channel)
                            notification_build = NotificationCompat.Builder(context, channel.id)
                        } else{
                            notification_build = NotificationCompat.Builder(context)
                        }

                        val style = NotificationCompat.BigTextStyle()
                        style.setBigContentTitle("매일 영어 한 문장")
                        style.bigText("$sentence\n" + "$translation")

                        // The close button sends a broadcast instead of opening an activity, so
                        // CancelNotiReceiver can read notification_id and remove the notification.
                        val intent2 = Intent(context, CancelNotiReceiver::class.java)
                        intent2.action = FILTER_NAME
                        intent2.putExtra("notification_id", notificationId)
                        val cancelNotiPendingIntent = PendingIntent.getBroadcast(context, notificationId, intent2, PendingIntent.FLAG_MUTABLE)

                        // With the lock setting on, the notification is ongoing and not
                        // auto-cancelled. A swipe or a tap does not remove it; the close action is
                        // the way out.
                        if(JHPreference.alarmLockSetup){
                            notification_build.setSmallIcon(R.mipmap.weekly)
                                .setTicker("매일 영어 한 문장")
                                .setWhen(System.currentTimeMillis())
                                .setNumber(1)
                                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.weekly))
                                .setStyle(style)
                                .setContentTitle(sentence)
                                .setContentText(translation)
                                .setAutoCancel(false)
                                .setOngoing(true)
                                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE) //DEFAULT_SOUND: 기본 사운드, DEFAULT_VIBRATE: 진동
                                .setContentIntent(noti_pending_intent) // g) 알림을 눌렀을 때
                                .addAction(R.drawable.back_on, "닫기", cancelNotiPendingIntent)
                        }
                        else{
                            // Without the lock setting, the user can swipe the notification away,
                            // and a tap removes it as it opens MainActivity.
                            notification_build.setSmallIcon(R.mipmap.weekly)
                                .setTicker("매일 영어 한 문장")
                                .setWhen(System.currentTimeMillis())
                                .setNumber(1)
                                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.weekly))
                                .setStyle(style)
                                .setContentTitle(sentence)
                                .setContentText(translation)
                                .setAutoCancel(true)
                                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE) //DEFAULT_SOUND: 기본 사운드, DEFAULT_VIBRATE: 진동
                                .setContentIntent(noti_pending_intent) // g) 알림을 눌렀을 때
                                .addAction(R.mipmap.weekly, "닫기", cancelNotiPendingIntent)
                        }
                        // Posting with id 1 replaces any notification still showing from an
                        // earlier alarm.
                        notificationManager.notify(notificationId, notification_build.build())
                    }
                }
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }
}
