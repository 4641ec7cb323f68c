/*
 * Gives every Robolectric test class one shared in-process server and a way to wait for work on
 * other threads. The server starts once per process, and its address goes into a system property.
 * After each test, closeDatabase waits for the app's HTTP requests to drain. It then empties the
 * process-wide snackbar queue and closes and clears the cached RoomDB.
 */
package telmelix.net.talkenglish

import android.os.Looper
import com.github.kittinunf.fuel.core.FuelManager
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer
import telmelix.net.talkenglish.db.RoomDB
import java.util.concurrent.ThreadPoolExecutor

/**
 * Base of the Robolectric tests: the stand-in server runs in-process on a free loopback port and
 * talkenglish.server points the app at it before the application starts; each test gets a fresh
 * database.
 */
abstract class AppTest {
    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // @BeforeClass runs for every subclass, but the server lives in the companion and
            // starts only once per process; port 0 lets the OS pick a free port.
            if (!::server.isInitialized) {
                server = StandInServer.start(0)
                System.setProperty("talkenglish.server", "http://127.0.0.1:" + server.port())
            }
        }

        /** Runs [block] with the server setting on a path the stand-in does not serve, so it answers 404. */
        fun <T> whileServerRefuses(block: () -> T): T {
            val setting = System.getProperty("talkenglish.server")
            System.setProperty("talkenglish.server", "$setting/missing")
            try { return block() } finally { System.setProperty("talkenglish.server", setting) }
        }

        /** Runs the main looper until [done] holds: network answers arrive on other threads. */
        fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
            // Each pass runs every due main-looper task and then checks the condition; with the 10
            // s default and 20 ms sleeps, that is at most about 500 passes.
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out")
                Thread.sleep(20)
            }
        }
    }

    @After
    fun closeDatabase() {
        // The app's requests of this test end first (up to 5 s): a late answer would otherwise
        // write this test's notice date, token or rows into the next test's fresh app.
        val requests = FuelManager.instance.executorService as ThreadPoolExecutor
        var quiet = 0
        val end = System.currentTimeMillis() + 5000
        // The wait ends only after five quiet passes in a row, about 250 ms with no active
        // request, because any active request resets the count; after 5 s it gives up anyway.
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (requests.activeCount == 0) quiet + 1 else 0
            Thread.sleep(50)
        }
        // Snackbars queue in one manager for the process, and a shown one times out only on a
        // clock that a paused looper never moves: each test starts with none showing.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)
        // Nulling the private static field keeps the closed instance from being handed out again.
        val field = RoomDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as RoomDB?)?.close()
        field.set(null, null)
    }
}
