package telmelix.net.talkenglish

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.activity.uicomponent.FrSettings
import telmelix.net.talkenglish.activity.widget.TimePicker
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.model.TimeVo
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    private val alarmManager get() = ReflectionHelpers.getStaticField<AlarmManager>(SentenceAlarm::class.java, "am")

    /** SentenceAlarm's one alarm (each schedule replaces the earlier). */
    private fun scheduledAlarm() = shadowOf(alarmManager).scheduledAlarms.single()

    private fun startMain(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        val main = controller.setup().get()
        waitUntil {
            main.findViewById<TextView>(R.id.sentence)!!.text.isNotEmpty() &&
                main.supportFragmentManager.fragments.none { it.tag == "DIALOG_DOWN_LOADING" }
        }
        return main
    }

    /** Selects the settings tab as a user does and returns its view. */
    private fun openSettings(main: MainActivity): View {
        main.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return (main.viewPagerAdapter.getItem(2) as FrSettings).requireView()
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /** The next hour:minute:00 from now. */
    private fun nextAt(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        if (timeInMillis < System.currentTimeMillis()) add(Calendar.DATE, 1)
    }.timeInMillis

    /** Switches show the stored values, store changes; quiz mode hides the sentence; speed and test voice. */
    @Test
    fun settingsSwitchesAndSpeedAreStoredAndApplied() {
        JHPreference.alarmSetup = false
        JHPreference.TTSspeed = 0.75f
        val main = startMain()
        val view = openSettings(main)
        val alarm = view.v<Switch>(R.id.switch2)
        assertFalse(alarm.isChecked)
        assertTrue(view.v<Switch>(R.id.switch3).isChecked)
        val bar = view.v<SeekBar>(R.id.ttsSpeedSeekBar)
        assertEquals(75, bar.progress)

        alarm.performClick()
        assertTrue(JHPreference.alarmSetup)
        view.v<View>(R.id.switch3).performClick()
        assertFalse(JHPreference.TTSSetup)
        view.v<View>(R.id.alarmLock).performClick()
        assertFalse(JHPreference.alarmLockSetup)
        view.v<View>(R.id.switchQuizMode).performClick()
        assertTrue(JHPreference.isQuizMode)
        assertEquals(View.GONE, main.findViewById<View>(R.id.sentence)!!.visibility)
        view.v<View>(R.id.switchQuizMode).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.sentence)!!.visibility)

        bar.progress = 0
        assertEquals(0.01f, JHPreference.TTSspeed)
        assertEquals(1, bar.progress)
        bar.progress = 50
        assertEquals(0.5f, JHPreference.TTSspeed)

        JHPreference.TTSSetup = true
        view.v<View>(R.id.ttsTest).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is ready
        assertEquals("This is test voice. Please adjust the voice rate.", shadowOf(tts).lastSpokenText)
        assertEquals(50, ReflectionHelpers.getField<Bundle>(tts, "mParams").getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
    }

    /** The picked time is shown, stored and scheduled; cancelling the picker turns the alarm off. */
    @Test
    fun pickedAlarmTimeIsStoredAndScheduledAndCancelTurnsAlarmOff() {
        val main = startMain()
        JHPreference.alarmHourMinite = TimeVo(7, 5)
        val view = openSettings(main)
        val button = view.v<Button>(R.id.btnTimeSet)
        assertEquals("07 : 05", button.text.toString())

        fun openPicker(): TimePickerDialog {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return main.supportFragmentManager.fragments.filterIsInstance<TimePicker>().single().dialog as TimePickerDialog
        }
        val later = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        val (hour, minute) = later.get(Calendar.HOUR_OF_DAY) to later.get(Calendar.MINUTE)
        val picker = openPicker()
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(String.format("%02d : %02d", hour, minute), button.text.toString())
        assertEquals(TimeVo(hour, minute), JHPreference.alarmHourMinite)
        val alarm = scheduledAlarm()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(nextAt(hour, minute), alarm.triggerAtTime)

        openPicker().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(JHPreference.alarmSetup)
    }

    /** SentenceAlarm: a time still ahead today fires today; a passed one, or the current minute, tomorrow. */
    @Test
    fun alarmIsTodayWhenAheadAndTomorrowWhenPassed() {
        val now = Calendar.getInstance()
        for ((offset, tomorrow) in listOf(2 to false, -2 to true, 0 to true)) {
            val at = (now.clone() as Calendar).apply { add(Calendar.MINUTE, offset) }
            val (hour, minute) = at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE)
            SentenceAlarm.Alarm(hour, minute)
            val expected = (at.clone() as Calendar).apply {
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); if (tomorrow) add(Calendar.DATE, 1)
            }
            assertEquals("offset $offset", expected.timeInMillis, scheduledAlarm().triggerAtTime)
        }
    }

    /** The alarm makes a sentence current, books the next day, posts it (lock: ongoing, "닫기" closes; else auto-cancel). */
    @Test
    fun dailyAlarmPostsSentenceNotificationAndBooksNextDay() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { RoomDB.invoke().SentenceDao().insertSentence(SentenceDto("일상", "Good morning.", "좋은 아침.")) }
        JHPreference.alarmHourMinite = TimeVo(8, 30)
        SentenceAlarm.Alarm(8, 30)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        fun fire(): Notification {
            scheduledAlarm().operation!!.send()
            waitUntil { notifications.allNotifications.isNotEmpty() }
            return notifications.getNotification(1)
        }
        val locked = fire()
        assertEquals("Good morning.", JHPreference.getCurrentSentence()!!.sentence)
        assertEquals(1, RoomDB.invoke().SentenceDao().getAllSentence().single().randomNumber) // drawn in 1..max id
        assertEquals("Good morning.", locked.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("좋은 아침.", locked.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(locked.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(locked.flags and Notification.FLAG_AUTO_CANCEL == 0)
        assertEquals(nextAt(8, 30), scheduledAlarm().triggerAtTime)
        val tap = shadowOf(locked.contentIntent)
        assertTrue(tap.isActivity)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)
        val close = locked.actions.single()
        assertEquals("닫기", close.title.toString())
        close.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())

        JHPreference.alarmLockSetup = false
        val unlocked = fire()
        assertTrue(unlocked.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertTrue(unlocked.flags and Notification.FLAG_ONGOING_EVENT == 0)
    }

    /** Own sentence saved as FrInputSentence saves it, plus a favourite of a server sentence. */
    private fun addOwnSentenceAndFavourites() = runBlocking {
        val db = RoomDB.invoke()
        val own = db.SentenceDao().insertSentence(SentenceDto("내 문장", "I made this.", "내가 만들었다.", 0, 0))
        db.FavoriteDao().insertFavorite(FavoriteDto(own, "내 문장"))
        db.FavoriteDao().insertFavorite(FavoriteDto(2, "즐겨찾기 문장"))
    }

    private fun ownSentences() = runBlocking { RoomDB.invoke().SentenceDao().getSentenceWithCategory("내 문장").map { it.sentence to it.translation } }

    private fun favouriteSentences() = runBlocking {
        RoomDB.invoke().FavoriteDao().getAllFavorite().map { RoomDB.invoke().SentenceDao().getSentenceWithId(it.sentence_id)?.sentence }.sortedBy { it }
    }

    /** Opens the settings popup behind [button] and returns its view. */
    private fun popup(main: MainActivity, button: Int, tag: String): View {
        openSettings(main).v<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** [loadingDone]: the loading dialog was shown and is hidden again. */
    private var loadingShown = false
    private fun watchLoading(main: MainActivity) {
        loadingShown = false
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f.tag == "loading") loadingShown = true }
        }, false)
    }
    private fun loadingDone(main: MainActivity) = loadingShown && main.supportFragmentManager.fragments.none { it.tag == "loading" }

    private fun upload(main: MainActivity, password: String, check: String = password) {
        watchLoading(main)
        val popup = popup(main, R.id.btnUpload, "upload_message")
        assertEquals(JHPreference.uuid.take(6), popup.v<TextView>(R.id.tvUploadId).text.toString())
        popup.v<EditText>(R.id.etUploadPassword).setText(password)
        popup.v<EditText>(R.id.etUploadPasswordCheck).setText(check)
        popup.v<View>(R.id.btnOk).performClick()
    }

    private fun download(main: MainActivity, id: String, password: String) {
        watchLoading(main)
        val popup = popup(main, R.id.btnDownload, "download_message")
        popup.v<EditText>(R.id.etUploadId).setText(id)
        popup.v<EditText>(R.id.etUploadPassword).setText(password)
        popup.v<View>(R.id.btnOk).performClick()
    }

    /** What the stand-in server holds for this id and password (the uploaded JSON), or null. */
    private fun uploaded(id: String, password: String): JSONObject? {
        val connection = URL(System.getProperty("talkenglish.server") + "/api/talkenglish/user_sentence?uploadId=$id&password=$password")
            .openConnection() as HttpURLConnection
        if (connection.responseCode != 200) return null
        val data = JSONObject(connection.inputStream.reader().readText()).opt("data")
        return if (data is String) JSONObject(data) else null
    }

    /** Mismatching passwords are refused; a match uploads own sentences and all favourites under the id. */
    @Test
    fun uploadSendsOwnSentencesAndFavouritesUnderIdAndPassword() {
        val main = startMain()
        addOwnSentenceAndFavourites()
        val id = JHPreference.uuid.take(6)

        upload(main, "1234", "1243")
        assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, uploaded(id, "1234"))
        upload(main, "1234")
        waitUntil { loadingDone(main) }
        val json = uploaded(id, "1234")!!
        val sentences = json.getJSONArray("user_sentence")
        assertEquals(1, sentences.length())
        assertEquals("I made this.", sentences.getJSONObject(0).getString("sentence"))
        val favourites = json.getJSONArray("user_favorite")
        assertEquals(listOf("내 문장", "즐겨찾기 문장"), (0 until favourites.length()).map { favourites.getJSONObject(it).getString("category_id") })

        // A failed upload (no server there) still ends the loading dialog.
        val server = System.getProperty("talkenglish.server")
        System.setProperty("talkenglish.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            upload(main, "5678")
            waitUntil { loadingDone(main) }
        } finally {
            System.setProperty("talkenglish.server", server)
        }
    }

    /** Upload on one install, download on a fresh one: the same own sentences and favourites appear. */
    @Test
    fun downloadOnFreshInstallRestoresTheUpload() {
        val first = Robolectric.buildActivity(MainActivity::class.java)
        startMain(first)
        addOwnSentenceAndFavourites()
        val own = ownSentences()
        val favourites = favouriteSentences()
        assertEquals(2, favourites.filterNotNull().size)
        val id = JHPreference.uuid.take(6)
        upload(first.get(), "pw")
        waitUntil { loadingDone(first.get()) }
        first.pause().stop().destroy()

        val context = RuntimeEnvironment.getApplication()
        closeDatabase()
        context.databaseList().forEach { context.deleteDatabase(it) }
        context.getSharedPreferences("talkenglish", Context.MODE_PRIVATE).edit().clear().commit()
        val main = startMain()
        assertTrue(ownSentences().isEmpty())
        download(main, id, "pw")
        waitUntil { loadingDone(main) }
        assertEquals(own, ownSentences())
        assertEquals(favourites, favouriteSentences())
    }

    /** A wrong password and an id with nothing uploaded each get their toast; nothing is stored. */
    @Test
    fun downloadRefusesWrongPasswordAndEmptyId() {
        val main = startMain()
        val id = JHPreference.uuid.take(6)
        upload(main, "right")
        waitUntil { loadingDone(main) && uploaded(id, "right") != null }
        for ((uploadId, toast) in listOf(id to "아이디 또는 패스워드를 다시 확인해주세요", "nobody" to "업로드된 내용이 없습니다.")) {
            ShadowToast.reset()
            download(main, uploadId, "wrong")
            waitUntil { loadingDone(main) && ShadowToast.getTextOfLatestToast() != null }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertTrue(ownSentences().isEmpty())
    }
}
