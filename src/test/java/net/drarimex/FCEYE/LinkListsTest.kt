/*
 * Opens home's section tiles and checks the link dialogs they show: their titles, entries and
 * icons, and the page each entry opens in WebViewActivity. It also covers the second-level dialogs
 * that some entries open on top and the social entries that open an outside app. openSection
 * clicks a grid tile and takes the newest alert dialog, tap clicks an entry by its label, and
 * openedPage consumes the next started intent and returns its url.
 */
package net.drarimex.FCEYE

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The home screen's first- and second-level link dialogs. */
@RunWith(RobolectricTestRunner::class)
class LinkListsTest {

    /**
     * The run block grants location permissions before building, so home starts without making a
     * permission request.
     */
    private val activity: MainActivity = run {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun openSection(position: Int): AlertDialog {
        val grid = activity.findViewById<GridView>(R.id.menuHomeGrid)
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, 0)
        // ShadowAlertDialog keeps the most recently shown dialog, which is the one this click
        // opened.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * Each label is read from a freshly inflated row view, in adapter order.
     */
    private fun ListView.labels() =
        (0 until adapter.count).map { adapter.getView(it, null, this).findViewById<TextView>(R.id.txtlicencaituras).text.toString() }

    private fun AlertDialog.list() = findViewById<ListView>(R.id.listaEnlaces)

    private fun tap(dialog: AlertDialog, label: String) {
        val list = dialog.list()
        // indexOf takes the first entry with this label; when none matches, the assertion message
        // lists every label.
        val position = list.labels().indexOf(label)
        assertTrue("$label in ${list.labels()}", position >= 0)
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
    }

    private fun openedPage(): String {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // Reading the intent removes it, so each call sees only the next start.
        return intent.getStringExtra("url")!!
    }

    @Test
    fun estudiosListsItsEntriesAndOpensLinksAndSecondLevelLists() {
        // Position 0 is the Estudios tile.
        val dialog = openSection(0)
        assertTrue(dialog.isShowing)
        assertEquals("Estudios", dialog.findViewById<TextView>(R.id.tituloPopupIcon).text.toString())
        val list = dialog.list()
        assertEquals(listOf("Calendario Académico", "Calendario de Exámenes", "Horarios", "Trabajo Fin de Grado (TFG)",
            "Trabajo Fin de Máster (TFM)"), list.labels())
        assertNotNull(list.adapter.getView(0, null, list).findViewById<ImageView>(R.id.imagenMateria).drawable)

        tap(dialog, "Trabajo Fin de Grado (TFG)")
        assertEquals("https://faculty.example/estudios/trabajo-fin-de-grado", openedPage())

        // Horarios opens another dialog instead of a page, and the first dialog stays open beneath
        // it.
        tap(dialog, "Horarios")
        val second = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(dialog, second)
        assertTrue(second.isShowing)
        assertEquals(listOf("Horario grados", "Horarios de master", "Distribución de Grupos Grados",
            "Distribución de Aulas Máster"), second.list().labels())
        tap(second, "Horarios de master")
        assertEquals("https://faculty.example/estudios/horarios/horarios-de-master", openedPage())
        tap(second, "Horario grados")
        assertEquals("https://faculty.example/estudios/horarios/horario-grados", openedPage())
        tap(second, "Distribución de Grupos Grados")
        assertEquals("https://faculty.example/sites/faculty/files/contenido/estudios/horarios/DISTR.%20GRUPOS%20GRADOS%2024-25.pdf",
            openedPage())

        // Closing the second dialog leaves the first one showing, because each has its own close
        // button.
        second.findViewById<ImageButton>(R.id.popupClose).performClick()
        assertFalse(second.isShowing)
        assertTrue(dialog.isShowing)
        dialog.findViewById<ImageButton>(R.id.popupClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun everySectionListsItsOwnEntries() {
        // Keys are grid positions: 1 is Secretaría, 4 Movilidad, 7 Enlaces de Interés and 9 Redes
        // Sociales.
        val sections = mapOf(
            1 to listOf("Cita previa", "Admisión", "Matrícula", "Plazos y Procedimientos"),
            4 to listOf("Convocatorias y Becas"),
            7 to listOf("Secretaría Virtual", "Plataforma de Enseñanza Virtual", "Atención a Usuarios (SOS)",
                "Quejas, Sugerencias, Felicitaciones e Incidencias"),
            9 to listOf("BIN", "Facebook", "Twitter", "Instagram", "Facultad TV"))
        for ((position, labels) in sections) {
            val dialog = openSection(position)
            assertEquals(labels, dialog.list().labels())
            // Dismissing each dialog keeps them from piling up on the shared activity before the
            // next section opens.
            dialog.dismiss()
        }
    }

    @Test
    fun secretariaMatriculaOpensItsSecondLevelList() {
        val dialog = openSection(1)
        tap(dialog, "Plazos y Procedimientos")
        assertEquals("https://faculty.example/secretaria/plazos-y-procedimientos", openedPage())
        tap(dialog, "Matrícula")
        val second = ShadowAlertDialog.getLatestAlertDialog()
        // The Matrícula dialog has six entries, and only the student card entry is opened here.
        assertEquals(6, second.list().adapter.count)
        tap(second, "Carné de Estudiante")
        assertEquals("http://institutional.example/vrelinstitu/carne-universitario", openedPage())
    }

    @Test
    fun linksWithAQueryOpenTheWholeAddress() {
        val dialog = openSection(1)
        tap(dialog, "Cita previa")
        // The query string after the question mark must reach WebViewActivity unchanged.
        assertEquals("https://institutional.example/cprevias/index.php?ce=1", openedPage())

        tap(dialog, "Admisión")
        val admision = ShadowAlertDialog.getLatestAlertDialog()
        tap(admision, "Plaza de Preinscripción para los Grados")
        assertEquals("https://www.juntadeandalucia.es/economiaconocimientoempresasyuniversidad/sguit/?q=grados", openedPage())
        tap(admision, "Plaza de Preinscripción para los Másteres")
        assertEquals("https://www.juntadeandalucia.es/economiaconocimientoempresasyuniversidad/sguit/?q=masteres", openedPage())
    }

    @Test
    fun socialEntryOpensTheAppOrAnyViewerWhenTheAppIsMissing() {
        val facebook = "https://www.facebook.com/faculty-page-000000000000000/"
        val dialog = openSection(9)
        tap(dialog, "Facebook")
        val inApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, inApp.action)
        assertEquals(Uri.parse(facebook), inApp.data)
        // By default Robolectric starts any intent, so the first tap records the one aimed at the
        // social app's own package.
        assertEquals("com.facebook.android", inApp.`package`)

        // Without the Facebook app only a browser can take the link.
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities on, an intent that no known activity resolves throws
        // ActivityNotFoundException instead of being recorded as started.
        shadowOf(app).checkActivities(true)
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        }
        // Only a browser is registered for the plain view intent, so the package-bound intent
        // fails and the entry has to open the link without a package.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(facebook)), browser)
        tap(dialog, "Facebook")
        val anyViewer = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse(facebook), anyViewer.data)
        assertNull(anyViewer.`package`)
        // The failed attempt leaves no recorded start: one tap gives one intent.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
