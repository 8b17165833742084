/*
 * Checks TablasLigas, which builds a titled list of link rows from its "url" extra. The cases
 * cover two exam calendars, the degree timetables and an address it does not know. The extension
 * helpers read rows through the list's adapter by their shown label instead of by fixed position.
 * tap clicks a row and returns the activity it started, or null when the row opens nothing.
 */
package net.drarimex.FCEYE

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import net.drarimex.FCEYE.activity.PdfViewActivity
import net.drarimex.FCEYE.activity.TablasLigas
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TablasLigasTest {

    /**
     * The common prefix of the document addresses the rows open; each expected URL appends a path
     * to it.
     */
    private val files = "https://facultad.example/sites/economicas/files/contenido/estudios/"

    /**
     * Only the "url" extra is set. The cases show that the screen chooses its content by that
     * address.
     */
    private fun screen(url: String): TablasLigas = Robolectric.buildActivity(TablasLigas::class.java,
        Intent(RuntimeEnvironment.getApplication(), TablasLigas::class.java).putExtra("url", url)).setup().get()

    private fun TablasLigas.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun TablasLigas.list() = findViewById<ListView>(R.id.listaEnlacesTabla)

    /**
     * Each row is built fresh with no recycled view, so this reads the label of every row, not
     * only the visible ones.
     */
    private fun TablasLigas.labels() = (0 until list().adapter.count).map {
        list().adapter.getView(it, null, list()).findViewById<TextView>(R.id.txtlicencaituras).text.toString()
    }

    /** The position of the index-th row with that label. */
    private fun TablasLigas.row(label: String, index: Int = 0) = labels().withIndex().filter { it.value == label }[index].index

    private fun TablasLigas.hasArrow(label: String) =
        list().adapter.getView(row(label), null, list()).findViewById<ImageView>(R.id.arrowRigthBtnPopup).drawable != null

    private fun TablasLigas.tap(label: String, index: Int = 0): Intent? {
        val position = row(label, index)
        // performItemClick calls the list's item click listener with this position. The id
        // argument 0 is not checked.
        list().performItemClick(list().adapter.getView(position, null, list()), position, 0)
        // The started intent is removed from the queue, so a later tap never sees an earlier one.
        // Null means the click started nothing.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun examCalendar2021ListsItsRowsAndOpensThePdf() {
        val activity = screen("https://faculty.example/calendario-de-examenes/curso-2021-22")
        assertEquals("Calendario de Exámenes Curso 2021-2022", activity.text(R.id.titulo))
        assertEquals("CALENDARIO DE EXÁMENES CURSO 2021-22", activity.text(R.id.subtitulo_dos))
        assertEquals(8, activity.list().adapter.count)
        assertEquals(View.GONE, activity.findViewById<RelativeLayout>(R.id.progressBar).visibility)

        // The two indented section labels show no arrow, while the link row between them does.
        // This maps the three labels to [false, true, false].
        assertEquals(listOf(false, true, false), listOf("   Grados y Licenciaturas", "Todos los Grados y Dobles Grados.", "   Masters")
            .map { activity.hasArrow(it) })
        val pdf = activity.tap("Todos los Grados y Dobles Grados.")
        assertEquals(PdfViewActivity::class.java.name, pdf!!.component!!.className)
        // The address is compared exactly as written, with its %20 encoding kept.
        assertEquals(files + "calendario-de-examenes/2024-25/Examenes%202024-25.pdf", pdf.getStringExtra("url"))
        assertEquals("internet", pdf.getStringExtra("ViewType"))

        // A row without an arrow opens nothing.
        assertNull(activity.tap("Máster Universitario en Auditoría y Contabilidad Superior."))
    }

    @Test
    fun examCalendar2020OpensItsOwnDocuments() {
        val activity = screen("https://faculty.example/calendario-de-examenes/curso-2020-21")
        assertEquals("Calendario de Exámenes Curso 2020-21", activity.text(R.id.titulo))
        // The 2020-21 page uses the same row label as 2021-22 but must open a different document.
        assertEquals(files + "calendario-de-examenes/curso-2020-21/exam_todos_20_0.pdf",
            activity.tap("Todos los Grados y Dobles Grados.")!!.getStringExtra("url"))
    }

    @Test
    fun timetablesOpenTheirPdfOrTeachersPage() {
        val activity = screen("https://faculty.example/estudios/horarios/horario-grados")
        assertEquals("Horario Grados", activity.text(R.id.titulo))
        // The first degree's title stands above the list; each later degree heads its own rows.
        assertEquals("GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS", activity.text(R.id.subtitulo_dos))
        assertEquals(listOf("GRADO EN ECONOMÍA", "GRADO EN MARKETING E INVESTIGACIÓN DE MERCADOS",
            "DOBLE GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS Y DERECHO", "DOBLE GRADO EN ECONOMÍA Y DERECHO"),
            activity.labels().filter { it.contains("GRADO EN") })
        // There are five degrees in the order of the heading list, each with a "Primero" row. So
        // index 4 is the last double degree, matching its folder in the expected URL, and
        // "Segundo" index 3 is the first double degree.
        assertEquals(5, activity.labels().count { it == "Primero" })
        // Degree headings are rows too, but tapping one starts nothing.
        assertNull(activity.tap("GRADO EN ECONOMÍA"))
        assertEquals(files + "horarios/doble-grado-economia-y-derecho/2024-25/1%C2%BA%20GECO%2BD%C2%BA.pdf",
            activity.tap("Primero", 4)!!.getStringExtra("url"))
        assertEquals(files + "horarios/doble.grado-adm-direc-empresas-derecho/2024-25/2%C2%BA%20GADE%2BD%C2%BA.pdf",
            activity.tap("Segundo", 3)!!.getStringExtra("url"))
        // Both double degrees have a fifth year.
        assertEquals(listOf(files + "horarios/doble.grado-adm-direc-empresas-derecho/2024-25/5%C2%BA%20GADE%2BD%C2%BA.pdf",
            files + "horarios/doble-grado-economia-y-derecho/2021-22/Quinto%20ECO%20Dº.pdf"),
            (0..1).map { activity.tap("Quinto", it)!!.getStringExtra("url") })
        val marketing = activity.tap("Profesores Grado Marketing e Investigación de Mercados")
        assertEquals(WebViewActivity::class.java.name, marketing!!.component!!.className)
        val teachers = activity.tap("Profesores Grado Economía y Derecho")
        assertEquals(WebViewActivity::class.java.name, teachers!!.component!!.className)
        // The teachers' link opens as a web page rather than a PDF, and its address is passed
        // through unchanged.
        assertEquals("http://plandocente.example/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=234", teachers.getStringExtra("url"))
    }

    @Test
    fun unknownUrlBuildsNoList() {
        val activity = screen("https://faculty.example/other")
        // An unknown address leaves the list with no adapter and keeps the loading overlay
        // showing.
        assertNull(activity.list().adapter)
        assertEquals(View.VISIBLE, activity.findViewById<RelativeLayout>(R.id.progressBar).visibility)
    }
}
