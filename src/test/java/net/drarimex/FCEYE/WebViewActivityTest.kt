/*
 * Checks WebViewActivity in six areas: the title taken from shared preferences, documents loaded
 * through an embedded online viewer while pages load directly, links that ask for a new window,
 * back through the WebView history and then to the screen named by urlOriginal, the JavaScript
 * bridge's log, and recreation. page() returns the controller rather than the activity so that the
 * last test can call recreate().
 */
package net.drarimex.FCEYE

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import android.widget.TextView
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.activity.Practicas
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * PDF and DOCX addresses are expected to be appended to this prefix as they are, without
     * encoding.
     */
    private val docs = "https://docs.google.com/gview?embedded=true&url="

    private fun page(url: String, urlOriginal: String? = null): ActivityController<WebViewActivity> {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", url)
        urlOriginal?.let { intent.putExtra("urlOriginal", it) }
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
    }

    private fun WebViewActivity.web() = findViewById<WebView>(R.id.webview)

    @Test
    fun showsTheSavedTitleAndLoadsThePage() {
        // The title is stored before the activity is built; the assertion right after setup shows
        // it is read during creation.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("title_key", "Noticias").commit()
        val activity = page("https://faculty.example/noticias").get()
        assertEquals("Noticias", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("https://faculty.example/noticias", shadowOf(activity.web()).lastLoadedUrl)
    }

    @Test
    fun documentsGoThroughTheDocsViewer() {
        for (doc in listOf("https://faculty.example/a.pdf", "https://faculty.example/b.docx")) {
            assertEquals(docs + doc, shadowOf(page(doc).get().web()).lastLoadedUrl)
        }
    }

    @Test
    fun newWindowLinksLoadInTheSameView() {
        val activity = page("https://faculty.example/").get()
        val web = activity.web()
        // The transport stands for the new-window message: onCreateWindow must place a WebView in
        // it, which the test then drives.
        val transport = web.WebViewTransport()
        val message = Message.obtain(Handler(Looper.getMainLooper()), 0, transport)
        // The arguments mean not a dialog, started by a user gesture. The client must return true
        // to accept the window.
        assertTrue(shadowOf(web).webChromeClient!!.onCreateWindow(web, false, true, message))

        val window = transport.webView
        // Each address that starts in the new window must be loaded in the main view instead, with
        // the same document rule, so the PDF becomes a viewer address.
        shadowOf(window).webViewClient.onPageStarted(window, "https://faculty.example/other", null)
        assertEquals("https://faculty.example/other", shadowOf(web).lastLoadedUrl)
        shadowOf(window).webViewClient.onPageStarted(window, "https://faculty.example/c.pdf", null)
        assertEquals(docs + "https://faculty.example/c.pdf", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun backGoesThroughTheHistoryThenHomeOrToPracticas() {
        val home = page("https://faculty.example/noticias").get()
        // Two pushed entries let canGoBack() be true once, so the first back press navigates
        // instead of leaving.
        shadowOf(home.web()).pushEntryToHistory("https://faculty.example/")
        shadowOf(home.web()).pushEntryToHistory("https://faculty.example/noticias")
        home.onBackPressed()
        assertFalse(home.isFinishing)
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.web().canGoBack())

        // With no history left, back finishes the screen and opens MainActivity.
        home.onBackPressed()
        assertTrue(home.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // From Practicas: back goes through the history too, then opens Practicas alone.
        val fromPracticas = page("https://icaro.ual.es/", "practicas").get()
        shadowOf(fromPracticas.web()).pushEntryToHistory("https://icaro.ual.es/")
        shadowOf(fromPracticas.web()).pushEntryToHistory("https://icaro.ual.es/ofertas")
        fromPracticas.onBackPressed()
        assertFalse(fromPracticas.isFinishing)
        assertNull(shadowOf(fromPracticas).nextStartedActivity)
        fromPracticas.onBackPressed()
        assertTrue(fromPracticas.isFinishing)
        // generateSequence drains the queue until the first null, proving that Practicas was the
        // only activity started.
        val started = generateSequence { shadowOf(fromPracticas).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(Practicas::class.java.name), started)
    }

    @Test
    fun getUrlBridgeTakesTheAddressOnce() {
        val activity = page("https://faculty.example/").get()
        WebViewActivity.WebAppInterface(activity).getURL("https://faculty.example/noticias")
        // The bridge must log the address under the "geturl" tag exactly once.
        assertEquals(listOf("https://faculty.example/noticias"), ShadowLog.getLogsForTag("geturl").map { it.msg })
    }

    @Test
    fun stateIsSavedAndRestored() {
        val controller = page("https://faculty.example/noticias")
        // recreate() destroys the activity and builds a new one from saved state; the new WebView
        // must load the same address again.
        controller.recreate()
        assertEquals("https://faculty.example/noticias", shadowOf(controller.get().web()).lastLoadedUrl)
        assertFalse(controller.get().isFinishing)
    }
}
