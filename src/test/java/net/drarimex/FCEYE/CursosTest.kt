/*
 * Checks the Cursos screen, which builds a table of rows from the url it is given and opens a
 * document or page when a row is tapped. screen() builds the activity with that url. rows() and
 * label() read the table back as the first text of each row, and tap() clicks one row and takes
 * the intent it started. Rows that share a label, such as the year rows of each degree, are told
 * apart by their order in the table. PDF rows lead to PdfViewActivity with the extras it needs to
 * return to the same table.
 */
package net.drarimex.FCEYE

import android.content.Intent
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import net.drarimex.FCEYE.activity.Cursos
import net.drarimex.FCEYE.activity.PdfViewActivity
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CursosTest {

    /**
     * setup() runs the create, start and resume steps, so the table is already built when this
     * returns.
     */
    private fun screen(url: String): Cursos = Robolectric.buildActivity(Cursos::class.java,
        Intent(RuntimeEnvironment.getApplication(), Cursos::class.java).putExtra("url", url)).setup().get()

    /**
     * Every child of the table is cast to TableRow, so any other kind of child view would make
     * this throw.
     */
    private fun Cursos.rows(): List<TableRow> {
        val tabla = findViewById<TableLayout>(R.id.tabla)
        return (0 until tabla.childCount).map { tabla.getChildAt(it) as TableRow }
    }

    /**
     * Null when the row's first cell is not a TextView.
     */
    private fun TableRow.label() = (getChildAt(0) as? TextView)?.text?.toString()

    private fun Cursos.rows(label: String) = rows().filter { it.label() == label }

    /** Taps the row and returns what it started; the table closes itself. */
    private fun Cursos.tap(label: String, index: Int = 0): Intent {
        // index counts only the rows carrying this label, in table order. finish() only marks the
        // activity, so later taps on the same screen still run, and each read takes the next
        // started intent.
        rows(label)[index].performClick()
        assertTrue(isFinishing)
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun examCalendarBuildsItsTableAndARowOpensItsPdf() {
        val url = "https://faculty.example/calendario-de-examenes/curso-2021-22"
        val activity = screen(url)
        // Empty labels are dropped so that spacer rows do not count; the rest must match exactly,
        // leading spaces and trailing newlines included.
        val labels = activity.rows().mapNotNull { it.label() }.filter { it.isNotEmpty() }
        assertEquals(listOf("Calendario de Exámenes Curso 2021-2022",
            "Normativa reguladora de la Evaluación y Calificación de las asignaturas\n\n\n",
            "CALENDARIO DE EXÁMENES CURSO 2021-22", " Grados y Licenciaturas", "Todos los Grados y Dobles Grados.", " Masters",
            "Máster Universitario de Gestión Estratégica y Negocios Internacionales.",
            "Máster Universitario de Estudios Avanzados en Dirección de Empresas.",
            "Máster Universitario de Consultoría Económico y Análisis Aplicado.",
            "Máster Universitario de Economía y desarrollo.",
            "Máster Universitario en Auditoría y Contabilidad Superior."), labels)
        // This last row opens nothing, because it has no click listener.
        assertFalse(activity.rows("Máster Universitario en Auditoría y Contabilidad Superior.").single().hasOnClickListeners())

        val pdf = activity.tap("Máster Universitario de Economía y desarrollo.")
        assertEquals(PdfViewActivity::class.java.name, pdf.component!!.className)
        assertEquals("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2021-22/" +
            "Fechas%20Ex%C3%A1menes%20M%C3%A1ster%20Universitario%20en%20Econom%C3%ADa%20y%20Desarrollo%20-%20Curso%202021-2022.pdf",
            pdf.getStringExtra("url"))
        // urlOriginal together with from "cursos" lets PdfViewActivity's back action reopen Cursos
        // with the same calendar url. ViewType "internet" makes it load the PDF through the Google
        // Docs viewer.
        assertEquals(url, pdf.getStringExtra("urlOriginal"))
        assertEquals("cursos", pdf.getStringExtra("from"))
        assertEquals("internet", pdf.getStringExtra("ViewType"))
    }

    @Test
    fun eachExamCourseOpensItsOwnDocuments() {
        val exams = "https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/"
        val todos = "Todos los Grados y Dobles Grados."
        // These urls hold only the course part and still produce the exam table, so that part
        // alone decides which documents the rows open; each course's row for all degrees opens a
        // different file.
        assertEquals(exams + "curso-2020-21/exam_todos_20_0.pdf",
            screen("https://faculty.example/curso-2020-21").tap(todos).getStringExtra("url"))
        assertEquals(exams + "2024-25/Examenes%202024-25.pdf",
            screen("https://faculty.example/curso-2021-22").tap(todos).getStringExtra("url"))

        val master = "Máster Universitario de Estudios Avanzados en Dirección de Empresas."
        assertEquals(exams + "2024-25/M%C3%A1ster%20Universitario%20en%20Estudios%20Avanzados%20en%20Direcci%C3%B3n%20de%20Empresas%20Examenes%202024-25.pdf",
            screen("https://faculty.example/curso-2020-21").tap(master).getStringExtra("url"))
        assertEquals(exams + "2024-25/Calendario%20EX%C3%81MENES%20curso%202024-2025%2014-06-24.pdf",
            screen("https://faculty.example/curso-2020-21").tap("Máster Universitario de Economía y desarrollo.").getStringExtra("url"))
    }

    @Test
    fun timetablesListEveryDegreeAndOpenThePdfOrTeachersPage() {
        val activity = screen("https://faculty.example/estudios/horarios/horario-grados")
        val titles = activity.rows().mapNotNull { it.label() }.filter { it.startsWith("GRADO") || it.startsWith("DOBLE") }
        assertEquals(listOf("GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS", "GRADO EN ECONOMÍA",
            "GRADO EN MARKETING E INVESTIGACIÓN DE MERCADOS", "DOBLE GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS Y DERECHO",
            "DOBLE GRADO EN ECONOMÍA Y DERECHO"), titles)
        // There is one "Primero" row per degree, in the order of the titles above: business
        // administration, economics, marketing, then the two double degrees.
        assertEquals(5, activity.rows("Primero").size)

        // The second "Primero" is the one of the degree in economics.
        assertEquals("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/1%C2%BA%20GECO.pdf",
            activity.tap("Primero", 1).getStringExtra("url"))
        // A teachers' row opens a web page in WebViewActivity rather than a PDF.
        val teachers = activity.tap("Profesores Grado Economía")
        assertEquals(WebViewActivity::class.java.name, teachers.component!!.className)
        assertEquals("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=156", teachers.getStringExtra("url"))

        // Each year's row opens that degree's own timetable, and the teachers' rows open pages.
        val horarios = "https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/"
        assertEquals(horarios + "grado-economia/2024-25/4%C2%BA%20GECO.pdf", activity.tap("Cuarto", 1).getStringExtra("url"))
        // Index 3 is the fourth degree in the table, the double degree in business administration
        // and law.
        assertEquals(horarios + "doble.grado-adm-direc-empresas-derecho/2024-25/2%C2%BA%20GADE%2BD%C2%BA.pdf",
            activity.tap("Segundo", 3).getStringExtra("url"))
        // Both double degrees have a fifth year.
        assertEquals(horarios + "doble.grado-adm-direc-empresas-derecho/2021-22/Quinto%20Dº%20ADE.pdf",
            activity.tap("Quinto").getStringExtra("url"))
        // Only the two double degrees have a "Quinto" row, so index 1 is the double degree in
        // economics and law.
        assertEquals(horarios + "doble-grado-economia-y-derecho/2021-22/Quinto%20ECO%20Dº.pdf",
            activity.tap("Quinto", 1).getStringExtra("url"))
        val marketing = activity.tap("Profesores Grado Marketing e Investigación de Mercados")
        assertEquals(WebViewActivity::class.java.name, marketing.component!!.className)
        assertEquals("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=180", marketing.getStringExtra("url"))
    }
}
