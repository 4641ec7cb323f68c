/*
 * Follows the real start path under Robolectric. The manifest's launch intent builds the entry
 * activity, and the intent that activity starts builds MainActivity. Once the sentence view has
 * text, the whole window is drawn to a PNG. The shared server and cleanup come from AppTest.
 */
package telmelix.net.talkenglish

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telmelix.net.talkenglish.activity.MainActivity
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches the app from its manifest launcher against the stand-in
 * server, waits for the main screen and writes it to target/main-screen.png. Not part of the test
 * run; run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher : AppTest() {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val intro = Robolectric.buildActivity(launcher, launch).setup().get()
        // Half a second of looper time lets the entry screen start its successor; if it has not,
        // nextStartedActivity is null and the next build fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(intro).nextStartedActivity)
            .setup().get()
        // The sentence appears only after a network answer arrives on another thread, so the
        // looper is polled until then.
        waitUntil { main.findViewById<TextView>(R.id.sentence)!!.text.isNotEmpty() }
        val root = main.window.decorView
        // The qualifiers give 360×640 dp at xhdpi (2×), so a full-window decor view yields a
        // 720×1280 px bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen written to target/main-screen.png")
    }
}
