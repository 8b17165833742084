/*
 * Checks the Practicas screen in three ways: its paragraphs are filled from string resources, the
 * links inside some paragraphs start the right screen with the right extras, and the toolbar back
 * button goes home. JUnit builds a fresh test object for each test, so each test gets its own
 * activity. tapLink invokes the clickable span directly instead of simulating touches.
 */
package net.drarimex.FCEYE

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.activity.PdfViewActivity
import net.drarimex.FCEYE.activity.Practicas
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PracticasTest {

    /**
     * setup() runs the full create, start and resume sequence, so the views and their spans exist
     * before any test reads them.
     */
    private val activity: Practicas = Robolectric.buildActivity(Practicas::class.java).setup().get()

    /** Taps the paragraph's link and checks that the link covers exactly the text after the first part. */
    private fun tapLink(id: Int, linkText: String) {
        val view = activity.findViewById<TextView>(id)
        val text = view.text as Spanned
        // single() fails the check if a paragraph carries no link or more than one.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The expected text starts with a space because the span must begin right after the plain
        // first part and include the separating space. For example, for linkText "x" the span must
        // cover exactly " x".
        assertEquals(" $linkText", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        span.onClick(view)
    }

    @Test
    fun fillsItsParagraphsFromTheStrings() {
        val paragraphs = mapOf(R.id.txtParagraphOne to R.string.paragraphOne, R.id.txtParagraphTwo to R.string.paragraphTwo,
            R.id.txtParagraph4 to R.string.paragraph4, R.id.txtParagraph5 to R.string.paragraph5,
            R.id.txtParagraph7 to R.string.paragraph7, R.id.txtParagraph8 to R.string.paragraph8)
        for ((view, string) in paragraphs) {
            assertEquals(activity.getString(string), activity.findViewById<TextView>(view).text.toString())
        }
        // The loading overlay must already be hidden once setup returns.
        assertEquals(View.GONE, activity.findViewById<RelativeLayout>(R.id.progressBar).visibility)
    }

    @Test
    fun linksOpenIcaroItsManualOrThePlansPage() {
        tapLink(R.id.txtParagraph15, "(https://icaro.ual.es/)")
        // nextStartedActivity removes the intent from Robolectric's queue, so each later tap is
        // read on its own.
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://icaro.ual.es/", intent.getStringExtra("url"))
        // urlOriginal carries the key "practicas" here rather than an address. WebViewActivityTest
        // shows that this key makes back reopen Practicas.
        assertEquals("practicas", intent.getStringExtra("urlOriginal"))

        tapLink(R.id.txtParagraph16, "manual ÍCARO para alumnos.")
        intent = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://fceye.us.es/sites/economicas/files/contenido/practicas/normativas-impresos/MANUAL_PARA_ALUMNOS_ICARO.pdf",
            intent.getStringExtra("url"))
        assertEquals("internet", intent.getStringExtra("ViewType"))
        // The PDF link uses "from" instead, the extra that PdfViewActivity reads to choose where
        // back leads.
        assertEquals("practicas", intent.getStringExtra("from"))

        // All five paragraphs carry the same link text and must all open the same plans page.
        for (paragraph in listOf(R.id.txtParagraphThree, R.id.txtParagraph6, R.id.txtParagraph9, R.id.txtParagraph10, R.id.txtParagraph11)) {
            tapLink(paragraph, "(véase el plan de estudios de esta titulación):")
            intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals("https://fceye.us.es/estudios/planes-de-estudios/grados", intent.getStringExtra("url"))
        }
    }

    @Test
    fun backOpensHome() {
        activity.findViewById<ImageButton>(R.id.toolbarBack).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
