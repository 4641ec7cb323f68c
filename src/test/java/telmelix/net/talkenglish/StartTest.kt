package telmelix.net.talkenglish

import android.database.sqlite.SQLiteConstraintException
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telmelix.net.talkenglish.activity.IntroActivity
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.SampleDto
import telmelix.net.talkenglish.net.HttpManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    /** The manifest launcher shows the intro, then opens MainActivity after 500 ms. */
    @Test
    fun introOpensMainAfterHalfASecond() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(null, shadowOf(intro).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    /** A first start registers the device and sends its token; a later one refreshes the use time. */
    @Test
    fun firstStartRegistersThenLaterStartRefreshesUseTime() {
        waitUntil { JHPreference.hasUser && JHPreference.isTokenRefresh }
        val user = server.users()[JHPreference.uuid]!!
        assertEquals(JHPreference.uuid, user["name"])
        assertEquals(JHPreference.fcmToken, user["pushToken"])

        val firstUse = user["useTime"]
        Thread.sleep(5)
        RuntimeEnvironment.getApplication().onCreate()
        waitUntil { server.users()[JHPreference.uuid]!!["useTime"] != firstUse }
    }

    @Test
    fun serverUrlsStayAsGivenWhenTheSettingIsUnset() {
        val setting = System.clearProperty("talkenglish.server")
        try {
            assertEquals("https://apps.example/api/appInfo", HttpManager.serverUrl("https://apps.example/api/appInfo"))
        } finally {
            System.setProperty("talkenglish.server", setting)
        }
        assertEquals("$setting/api/question", HttpManager.serverUrl("https://questions.example/api/question"))
    }

    /** A sample sentence whose key is already stored is refused (abort), the stored one kept. */
    @Test
    fun sampleWithAStoredKeyIsRefused() = runBlocking {
        val samples = RoomDB.invoke().SampleDao()
        val id = samples.insertSample(SampleDto("s", "t", "es", "et"))
        val again = SampleDto("other", "t2", "es2", "et2").apply { _id = id }
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { samples.insertSample(again) } }
        assertEquals(listOf("s"), samples.getAllSample().map { it.sentence })
    }
}
