/*
 * Checks under Robolectric that PdfViewActivity shows a document through an embedded online
 * viewer, hides its loading overlay once the page finishes, and returns to the screen that its
 * "from" extra names. The viewer helper builds every activity from the same intent and changes
 * only "from" and "urlOriginal". Robolectric's shadows expose the last loaded URL and the next
 * started activity, so no real browser or launcher runs.
 */
package net.drarimex.FCEYE

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RelativeLayout
import net.drarimex.FCEYE.activity.Cursos
import net.drarimex.FCEYE.activity.PdfViewActivity
import net.drarimex.FCEYE.activity.Practicas
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PdfViewActivityTest {

    /**
     * Every viewer intent carries this address, so the expected viewer URL is this text appended
     * unchanged after the viewer's query prefix.
     */
    private val pdf = "https://faculty.example/files/manual.pdf"

    /**
     * A null argument leaves that extra off the intent instead of storing null. That is how
     * backWithoutFromOnlyFinishes gets an intent with no "from" at all. setup() runs create, start
     * and resume, so the WebView has already been asked to load before any assertion runs.
     */
    private fun viewer(from: String?, urlOriginal: String? = null): PdfViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfViewActivity::class.java)
            .putExtra("url", pdf).putExtra("ViewType", "internet")
        from?.let { intent.putExtra("from", it) }
        urlOriginal?.let { intent.putExtra("urlOriginal", it) }
        return Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePdfThroughTheDocsViewerAndHidesTheOverlayWhenLoaded() {
        val activity = viewer("practicas")
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("https://docs.google.com/gview?embedded=true&url=$pdf", shadowOf(webView).lastLoadedUrl)

        val overlay = activity.findViewById<RelativeLayout>(R.id.progressBar)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Robolectric loads nothing, so the test calls the activity's own WebViewClient by hand to
        // simulate the page finishing.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun backReturnsToTheScreenNamedByFrom() {
        val practicas = viewer("practicas")
        practicas.findViewById<ImageButton>(R.id.toolbarBack).performClick()
        assertTrue(practicas.isFinishing)
        assertEquals(Practicas::class.java.name, shadowOf(practicas).nextStartedActivity.component!!.className)

        // For "cursos" and "webview", urlOriginal must come back as the "url" extra, so the
        // earlier screen reopens at the page it showed.
        val cursos = viewer("cursos", "https://faculty.example/curso-2020-21")
        cursos.onBackPressed()
        val toCursos = shadowOf(cursos).nextStartedActivity
        assertEquals(Cursos::class.java.name, toCursos.component!!.className)
        assertEquals("https://faculty.example/curso-2020-21", toCursos.getStringExtra("url"))

        val web = viewer("webview", "https://faculty.example/page")
        web.onBackPressed()
        val toWeb = shadowOf(web).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, toWeb.component!!.className)
        assertEquals("https://faculty.example/page", toWeb.getStringExtra("url"))
    }

    @Test
    fun backWithoutFromOnlyFinishes() {
        val activity = viewer(null)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
