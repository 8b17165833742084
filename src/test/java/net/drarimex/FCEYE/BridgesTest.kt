/*
 * Drives the two JavaScript interfaces that WebViewActivity registers on its WebView, calling them
 * directly from the test rather than from page script. Each test gets a freshly built activity and
 * fetches the interfaces from the WebView's shadow by the names the page uses. Results are read
 * from the activity's started intents, its image view and the latest toast. Sharing finishes after
 * the call returns, so both share tests wait with idleUntil before asserting.
 */
package net.drarimex.FCEYE

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.activity.WebViewActivity
import net.drarimex.FCEYE.interfaces.ScreenOrientationInterface
import net.drarimex.FCEYE.interfaces.ShareInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The JavaScript interfaces that the web page reaches as Android and AndroidShare. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BridgesTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setup().
     */
    private val activity: WebViewActivity = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", "https://faculty.example/")).setup().get()
    private val web = shadowOf(activity.findViewById<WebView>(R.id.webview))

    /**
     * Idles the main looper and sleeps 20 ms in turn until done() holds or 10 seconds of wall time
     * pass; it never fails on timeout, so the assertions after it report a result that did not
     * arrive.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun orientationBridgeTurnsTheScreenAndGoesHome() {
        // Each orientation call changes requestedOrientation at once; returnToHome both starts
        // MainActivity and finishes this screen.
        val android = web.getJavascriptInterface("Android") as ScreenOrientationInterface
        android.setLandscapeOrientation()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        android.setPortraitOrientation()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        android.returnToHome()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareLoadsTheImageAndOpensTheChooserWithAContentUri() {
        val file = File(activity.cacheDir, "campus.png")
        // An 8 by 8 red PNG written to the cache directory gives shareTo a real file that decodes.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        (web.getJavascriptInterface("AndroidShare") as ShareInterface).shareTo(file.absolutePath)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // Sharing also places the decoded image in the activity's image view.
        assertNotNull(activity.findViewById<ImageView>(R.id.image).drawable)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        @Suppress("DEPRECATION")
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image travels as a content URI under this FileProvider authority, not as a plain
        // file path.
        assertEquals("content", stream.scheme)
        assertEquals("com.codepath.fileprovider.FCEYE", stream.authority)
    }

    @Test
    fun failedShareShowsTheErrorAndTheAppKeepsRunning() {
        (web.getJavascriptInterface("AndroidShare") as ShareInterface).shareTo(File(activity.cacheDir, "missing.png").absolutePath)
        idleUntil { ShadowToast.getLatestToast() != null }
        // A path with no file must end in this toast rather than an exception, and the activity
        // stays open.
        assertEquals("Error handling image", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
