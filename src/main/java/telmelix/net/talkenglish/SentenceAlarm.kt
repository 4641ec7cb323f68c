/*
 * Schedules a one-shot exact broadcast to SentenceReceiver at a given time of day through
 * AlarmManager. The PendingIntent is built when the object is first touched, so
 * JhApplication.context must already be set.
 */
package telmelix.net.talkenglish

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.receiver.SentenceReceiver

import java.util.Calendar

object SentenceAlarm {

    private const val FILTER_NAME = "telmelix.net.talkenglish.SENTENCE"
    private val am: AlarmManager = JhApplication.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Request code 0 and a fixed action make Alarm and unregist always target the same
     * PendingIntent.
     */
    private val pIntent: PendingIntent = run {
        var intent = Intent(JhApplication.context, SentenceReceiver::class.java)
        intent.action = FILTER_NAME
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(JhApplication.context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(JhApplication.context, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
    /**
     * hour fills HOUR_OF_DAY (0–23); Calendar is lenient by default, so out-of-range values roll
     * over instead of failing.
     */
    fun Alarm(hour: Int, min: Int) {
        // Cancelling first keeps at most one pending alarm.
        unregist()
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        // 알람시간 설정
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)

        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // 설정한 시간과 현재 시간 비교
        if (calendar.before(Calendar.getInstance())) {
            // 현재시간보다 이전인 경우 다음날 같은 시각으로 설정
            LOG.d("SentenceAlarm time set add Day")
            // At 21:30, Alarm(9, 0) gives today 09:00, which is already past, so it moves to
            // tomorrow 09:00; at 08:00 it stays today.
            calendar.add(Calendar.DATE, 1)
        }
        LOG.d("SentenceAlarm time set ", calendar.getTime() )
        // 알람 등록
        am.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
            pIntent
        )
    }

    fun unregist() {
        am.cancel(pIntent)
    }
}
