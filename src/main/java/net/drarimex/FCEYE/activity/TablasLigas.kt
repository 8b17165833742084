/*
 * Shows one of three link lists, chosen from the "url" extra: an exam-calendar list for either
 * course tag, or a timetable list covering five degrees. Tapping a row opens the document that row
 * stands for. cargaTitulos fills hashMapSubTitulos with keys made of a header or section tag plus
 * a label. muestraTabla walks that map in insertion order, turns the matching keys into row maps
 * in filasEnlaces and binds them to the ListView through a SimpleAdapter. The click listener
 * rebuilds a tag-plus-label string from the tapped row's text and matches it against the same
 * strings, so labels must stay identical in cargaTitulos, the row branches and the click branches.
 */
package net.drarimex.FCEYE.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SimpleAdapter
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import net.drarimex.FCEYE.R

/**
 * Everything the screen shows is rebuilt in onCreate from the intent. Nothing is read back from
 * savedInstanceState, so a recreated instance builds the list again from the same "url" extra.
 */
class TablasLigas : AppCompatActivity() {
    /**
     * Position of the last tapped row. The click listener writes it and then uses it to read that
     * row back from the ListView.
     */
    var posicionEnlace = 0
    var numreg: Int = 0
    var altoPantalla = 0
    var anchoPantalla = 0
    var textSizeEncabezado = 0f
    /**
     * Opened in onCreate under the "FCEYE" name in private mode. initFCM later writes the
     * messaging token into it under "firebaseId".
     */
    lateinit var prefs: SharedPreferences
    lateinit var mContext: Context
    /**
     * Only its substrings are tested, to decide which list onCreate builds. It is never opened
     * itself.
     */
    lateinit var url: String

    // Secciones Calendario de Exámenes y encabezados
    private val TAG_CURSO_2022 = "curso-2021-22"
    /**
     * Course tags, like TAG_CURSO_2022 above, serve three purposes. They prefix section keys in
     * hashMapSubTitulos, they are the value stored for every entry of that course, and they are
     * passed as seccion. onCreate also looks for them inside url.
     */
    private val TAG_CURSO_2021 = "curso-2020-21"
    /**
     * Header tags prefix the keys of heading rows. muestraTabla strips the tag and keeps the rest,
     * including the three leading spaces, as the row title. TAG_ENCABEZADO_3 prefixes no key, so
     * the timetable page gets no heading rows this way.
     */
    private val TAG_ENCABEZADO_1 = "encabezadoUno"
    private val TAG_ENCABEZADO_2 = "encabezadoDos"
    private val TAG_ENCABEZADO_3 = "encabezadoTres"

    private val hashMapTitulos = LinkedHashMap<String, String>()
    /**
     * The iteration order of this map is the row order. Keys are tag plus label, and values are
     * the section tag the row belongs to. Putting a key that already exists replaces its value but
     * keeps its first position, so only the first insertion fixes where a row appears.
     */
    private val hashMapSubTitulos = LinkedHashMap<String, String>()

    // Secciones Horario Grados
    private val TAG_HORARIO_GRADOS = "Horario Grados"
    /**
     * Degree tags serve both as key prefixes and as full titles. No degree tag starts with
     * another, because the double degrees begin with "DOBLE", so key.startsWith(seccion) keeps
     * each degree's rows apart. Note that TAG_GRADO_ADMIN_DIR_EMPRESAS does contain
     * TAG_GRADO_ADMIN, and TAG_GRADO_ECONOMIA_DERECHO contains TAG_GRADO_ECONOMIA, which matters
     * wherever contains is used.
     */
    private val TAG_GRADO_ADMIN = "GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS"
    private val TAG_GRADO_ECONOMIA = "GRADO EN ECONOMÍA"
    private val TAG_GRADO_MARKETING = "GRADO EN MARKETING E INVESTIGACIÓN DE MERCADOS"
    private val TAG_GRADO_ADMIN_DIR_EMPRESAS =
        "DOBLE GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS Y DERECHO"
    private val TAG_GRADO_ECONOMIA_DERECHO = "DOBLE GRADO EN ECONOMÍA Y DERECHO"

    // Títulos de tabla
    var titulosTabla = arrayOf(
        "CALENDARIO DE EXÁMENES CURSO 2021-22",
        "CALENDARIO DE EXÁMENES CURSO 2020-21",
        "GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS",
        "GRADO EN ECONOMÍA",
        "GRADO EN MARKETING E INVESTIGACIÓN DE MERCADOS",
        "DOBLE GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS Y DERECHO",
        "DOBLE GRADO EN ECONOMÍA Y DERECHO"
    )

    // Títulos de página
    var titulosPagina = arrayOf(
        "Calendario de Exámenes Curso 2021-2022",
        "Calendario de Exámenes Curso 2020-21",
        "Horario Grados"
    )

    // Subtítulos de página
    var subTitulosPagina = arrayOf(
        "Normativa reguladora de la Evaluación y Calificación de las asignaturas",
        "Normativa reguladora de la Evaluación y Calificación de las asignaturas"
    )

    // Claves de las filas de la lista
    private val TAG_ESCUELA_IMAGEN = "imagen"
    /**
     * Key of the arrow drawable id. Only rows built in the named branches of muestraTabla carry
     * it, and the adapter maps it to R.id.arrowRigthBtnPopup.
     */
    private val TAG_ESCUELA_IMAGEN_link = "link"
    /**
     * Key of the text shown in R.id.txtlicencaituras. It holds the map key with its tag removed,
     * or the whole degree tag for a later degree's heading row. The click listener reads it back
     * as the second half of the lookup string.
     */
    private val TAG_ESCUELA = "titulo"
    /**
     * Key of the section tag shown in R.id.txtURLs. The click listener uses it as the first half
     * of the lookup string.
     */
    private val TAG_ESCUELA_SEC = "escuelaSec"

    /**
     * Started anew by a page's first muestraTabla call. Each row is a map keyed by the
     * TAG_ESCUELA* names.
     */
    var filasEnlaces: ArrayList<LinkedHashMap<String, Any>>? = null

    // XML Values
    lateinit var listaEnlacesTabla: ListView
    /**
     * Bound in init(). muestraTabla writes to these views, so they must be set before its first
     * call.
     */
    lateinit var titulo: TextView
    lateinit var subtitulo: TextView
    lateinit var subtitulo_dos: TextView
    lateinit var tabla: TableLayout
    lateinit var progressBar: RelativeLayout
    /**
     * The order of steps matters: views are bound and hashMapSubTitulos is filled before any
     * muestraTabla call, because the table builder reads both. The token request starts in between
     * but completes on its own later, so it does not hold up the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tablas_ligas)
        // Flecha de retroceso en el toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow behaves like the system back action.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val extras = intent.extras
        // Without extras, the safe call yields null and toString turns it into the text "null".
        // That text contains none of the tested substrings, so no table is built and the progress
        // bar stays shown.
        url = extras?.getString("url").toString()
        Log.i("url", url)
        mContext = this
        prefs = getSharedPreferences("FCEYE", MODE_PRIVATE)
        init()
        // Generamos FirebaseToken
        initFCM()
        // Antes de pintar la tabla llama al metodo que registra las etiquetas de los títulos
        cargaTitulos()
        // The tests run in order and use contains, so a url holding both course tags takes the
        // first branch. A course page needs a single call, which both starts the list and fills
        // it.
        if (url.contains(TAG_CURSO_2022)) {
            muestraTabla(TAG_CURSO_2022, TAG_ENCABEZADO_1)
        } else if (url.contains(TAG_CURSO_2021)) {
            // Each course tag is paired with its own header tag. A heading row needs both the
            // header prefix and the course value to match, so mixing the pairs would drop that
            // course's headings.
            muestraTabla(TAG_CURSO_2021, TAG_ENCABEZADO_2)
        } else if (url.contains("horario-grados")) {
            // Tablas Horario Grados
            muestraTabla(TAG_GRADO_ADMIN, TAG_ENCABEZADO_3)
            // Later degrees pass an empty header. Each call then appends a heading row named after
            // the degree, followed by its own rows, to the list the first call created. The total
            // is 6 + 6 + 6 + 7 + 7 = 32 rows.
            muestraTabla(TAG_GRADO_ECONOMIA, "")
            muestraTabla(TAG_GRADO_MARKETING, "")
            muestraTabla(TAG_GRADO_ADMIN_DIR_EMPRESAS,"")
            muestraTabla(TAG_GRADO_ECONOMIA_DERECHO,"")
        }
    }




    /**
     * Must run after setContentView, because findViewById searches the layout set there.
     */
    private fun init() {
        titulo = findViewById(R.id.titulo)
        subtitulo = findViewById(R.id.subtitulo)
        subtitulo_dos = findViewById(R.id.subtitulo_dos)
        listaEnlacesTabla = findViewById(R.id.listaEnlacesTabla)
        progressBar = findViewById(R.id.progressBar)
    }

    /**
     * Requests the messaging token asynchronously. The listener stores the token only when the
     * task succeeded. On failure it logs the exception and returns, leaving any value stored
     * earlier unchanged.
     */
    private fun initFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            if (!task.isSuccessful) {
                Log.w("WebViewActivity", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            // Get new FirebaseMessagingService registration token
            val firebaseUUID = task.result
            val editor = prefs.edit()
            // apply() updates the in-memory preferences at once and writes to storage in the
            // background.
            editor.putString("firebaseId", firebaseUUID).apply()
        }
    }

    /**
     * Inserts entries without clearing, so calling it again puts the same keys with the same
     * values and changes neither content nor order. Header keys and section keys are interleaved
     * so that each heading comes right before the entries it introduces.
     */
    private fun cargaTitulos() {
        hashMapTitulos["CALENDARIO DE EXÁMENES CURSO 2021-22"] = TAG_CURSO_2022
        hashMapTitulos["CALENDARIO DE EXÁMENES CURSO 2020-21"] = TAG_CURSO_2021

        // Curso 2021-22
        // Subtítulos
        hashMapSubTitulos[TAG_ENCABEZADO_1 + "   Grados y Licenciaturas"] = TAG_CURSO_2022
        // A section key is the course tag followed directly by the label. Removing the tag leaves
        // exactly the label as the row title.
        hashMapSubTitulos[TAG_CURSO_2022 + "Todos los Grados y Dobles Grados."] = TAG_CURSO_2022

        hashMapSubTitulos[TAG_ENCABEZADO_1 + "   Masters"] = TAG_CURSO_2022
        hashMapSubTitulos[TAG_CURSO_2022 + "Máster Universitario de Gestión Estratégica y Negocios Internacionales."] =
            TAG_CURSO_2022
        hashMapSubTitulos[TAG_CURSO_2022 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas."] =
            TAG_CURSO_2022
        hashMapSubTitulos[TAG_CURSO_2022 + "Máster Universitario de Consultoría Económico y Análisis Aplicado."] =
            TAG_CURSO_2022
        hashMapSubTitulos[TAG_CURSO_2022 + "Máster Universitario de Economía y desarrollo."] =
            TAG_CURSO_2022
        hashMapSubTitulos[TAG_CURSO_2022 + "Máster Universitario en Auditoría y Contabilidad Superior."] =
            TAG_CURSO_2022

        // Curso 2020-21

        // Subtítulos
        hashMapSubTitulos[TAG_ENCABEZADO_2 + "   Grados y Dobles Grados"] = TAG_CURSO_2021
        // The TAG_CURSO_2021 block repeats the same labels under its own tag. Because every key
        // starts with its course tag, identical labels in the two courses never overwrite each
        // other.
        hashMapSubTitulos[TAG_CURSO_2021 + "Todos los Grados y Dobles Grados."] = TAG_CURSO_2021

        hashMapSubTitulos[TAG_ENCABEZADO_2 + "   Masters"] = TAG_CURSO_2021
        hashMapSubTitulos[TAG_CURSO_2021 + "Máster Universitario de Gestión Estratégica y Negocios Internacionales."] =
            TAG_CURSO_2021
        hashMapSubTitulos[TAG_CURSO_2021 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas."] =
            TAG_CURSO_2021
        hashMapSubTitulos[TAG_CURSO_2021 + "Máster Universitario de Consultoría Económico y Análisis Aplicado."] =
            TAG_CURSO_2021
        hashMapSubTitulos[TAG_CURSO_2021 + "Máster Universitario de Economía y desarrollo."] =
            TAG_CURSO_2021
        hashMapSubTitulos[TAG_CURSO_2021 + "Máster Universitario en Auditoría y Contabilidad Superior."] =
            TAG_CURSO_2021

        // Timetable entries are added after all course entries. muestraTabla filters by prefix, so
        // their place in the map only orders rows within the timetable page.
        horarioGrados()
    }

    /**
     * Adds each degree's entries in display order: years first, then the teachers entry, and for
     * TAG_GRADO_ADMIN a final optional-groups entry. Each label must match the label in
     * muestraTabla's arrow branches and in the click chain character for character. Otherwise the
     * row loses its arrow, or tapping it opens nothing.
     */
    private fun horarioGrados() {
        // Horario Grados - Grados - Primero
        hashMapSubTitulos[TAG_GRADO_ADMIN + "Primero"] = TAG_GRADO_ADMIN
        // Horario Grados - Grados - Segundo
        hashMapSubTitulos[TAG_GRADO_ADMIN + "Segundo"] = TAG_GRADO_ADMIN
        // Horario Grados - Grados - Tercero
        hashMapSubTitulos[TAG_GRADO_ADMIN + "Tercero"] = TAG_GRADO_ADMIN
        // Horario Grados - Grados - Cuarto
        hashMapSubTitulos[TAG_GRADO_ADMIN + "Cuarto"] = TAG_GRADO_ADMIN
        // Horario Grados - Grados - Profesores Administración y Direccion de Empresas
        hashMapSubTitulos[TAG_GRADO_ADMIN + "Profesores Grado Administración y Dirección de Empresas"] =
            TAG_GRADO_ADMIN
        // Horario Grados - Grados - Optativas
        hashMapSubTitulos[TAG_GRADO_ADMIN + "OPTATIVAS: Correspondencia entre grupos de horarios y grupos Automatrícula."] =
            TAG_GRADO_ADMIN
        // Horario Grados - Economia - Primero
        hashMapSubTitulos[TAG_GRADO_ECONOMIA + "Primero"] = TAG_GRADO_ECONOMIA
        // Horario Grados - Economia - Segundo
        hashMapSubTitulos[TAG_GRADO_ECONOMIA + "Segundo"] = TAG_GRADO_ECONOMIA
        // Horario Grados - Economia - Tercero
        hashMapSubTitulos[TAG_GRADO_ECONOMIA + "Tercero"] = TAG_GRADO_ECONOMIA
        // Horario Grados - Economia - Cuarto
        hashMapSubTitulos[TAG_GRADO_ECONOMIA + "Cuarto"] = TAG_GRADO_ECONOMIA
        // Horario Grados - Economia - Profesores Economia
        hashMapSubTitulos[TAG_GRADO_ECONOMIA + "Profesores Grado Economía"] = TAG_GRADO_ECONOMIA
        // Horario Grados - Marketing e Investigacion de Mercados - Primero
        hashMapSubTitulos[TAG_GRADO_MARKETING + "Primero"] = TAG_GRADO_MARKETING
        // Horario Grados - Marketing e Investigacion de Mercados - Segundo
        hashMapSubTitulos[TAG_GRADO_MARKETING + "Segundo"] = TAG_GRADO_MARKETING
        // Horario Grados - Marketing e Investigacion de Mercados - Tercero
        hashMapSubTitulos[TAG_GRADO_MARKETING + "Tercero"] = TAG_GRADO_MARKETING
        // Horario Grados - Marketing e Investigacion de Mercados - Cuarto
        hashMapSubTitulos[TAG_GRADO_MARKETING + "Cuarto"] = TAG_GRADO_MARKETING
        // Horario Grados - Marketing e Investigacion de Mercados - Profesores Marketing e
        // Investigacion de Mercados
        hashMapSubTitulos[TAG_GRADO_MARKETING + "Profesores Grado Marketing e Investigación de Mercados"] =
            TAG_GRADO_MARKETING
        // Horario Grados - Administracion Dir Empresas y Derecho - Primero
        hashMapSubTitulos[TAG_GRADO_ADMIN_DIR_EMPRESAS + "Primero"] = TAG_GRADO_ADMIN_DIR_EMPRESAS
        // Horario Grados - Administracion Dir Empresas y Derecho - Segundo
        hashMapSubTitulos[TAG_GRADO_ADMIN_DIR_EMPRESAS + "Segundo"] = TAG_GRADO_ADMIN_DIR_EMPRESAS
        // Horario Grados - Administracion Dir Empresas y Derecho - Tercero
        hashMapSubTitulos[TAG_GRADO_ADMIN_DIR_EMPRESAS + "Tercero"] = TAG_GRADO_ADMIN_DIR_EMPRESAS
        // Horario Grados - Administracion Dir Empresas y Derecho - Cuarto
        hashMapSubTitulos[TAG_GRADO_ADMIN_DIR_EMPRESAS + "Cuarto"] = TAG_GRADO_ADMIN_DIR_EMPRESAS
        // Horario Grados - Administracion Dir Empresas y Derecho - Quinto
        hashMapSubTitulos[TAG_GRADO_ADMIN_DIR_EMPRESAS + "Quinto"] = TAG_GRADO_ADMIN_DIR_EMPRESAS
        // Horario Grados - Administracion Dir Empresas y Derecho - Profesores Administracion y
        // Direccion de Empresas y Derecho
        hashMapSubTitulos[TAG_GRADO_ADMIN_DIR_EMPRESAS + "Profesores Grado Administración y Dirección de Empresas y Derecho"] =
            TAG_GRADO_ADMIN_DIR_EMPRESAS
        // Horario Grados - Economias y Derecho - Primero
        hashMapSubTitulos[TAG_GRADO_ECONOMIA_DERECHO + "Primero"] = TAG_GRADO_ECONOMIA_DERECHO
        // Horario Grados - Economias y Derecho - Segundo
        hashMapSubTitulos[TAG_GRADO_ECONOMIA_DERECHO + "Segundo"] = TAG_GRADO_ECONOMIA_DERECHO
        // Horario Grados - Economias y Derecho - Tercero
        hashMapSubTitulos[TAG_GRADO_ECONOMIA_DERECHO + "Tercero"] = TAG_GRADO_ECONOMIA_DERECHO
        // Horario Grados - Economias y Derecho - Cuarto
        hashMapSubTitulos[TAG_GRADO_ECONOMIA_DERECHO + "Cuarto"] = TAG_GRADO_ECONOMIA_DERECHO
        // Horario Grados - Economias y Derecho - Quinto
        hashMapSubTitulos[TAG_GRADO_ECONOMIA_DERECHO + "Quinto"] = TAG_GRADO_ECONOMIA_DERECHO
        // Horario Grados - Economias y Derecho - Profesores Economia y Derecho
        hashMapSubTitulos[TAG_GRADO_ECONOMIA_DERECHO + "Profesores Grado Economía y Derecho"] =
            TAG_GRADO_ECONOMIA_DERECHO
    }

    /**
     * Builds or extends the row list for one section, then rebinds the ListView. A non-empty
     * encabezado marks a page's first call: it sets the title, starts a new filasEnlaces and adds
     * heading rows. An empty encabezado appends to the list and needs filasEnlaces to exist
     * already. Otherwise the !! throws, the catch logs it, and the progress bar stays visible.
     */
    private fun muestraTabla(seccion : String, encabezado : String ) {
        // Any exception stops the build where it happens. Rows added so far stay in filasEnlaces,
        // but the adapter and listener are only set when the loop finishes.
        try {
            val metrics = DisplayMetrics()
            // Reads the current screen size in pixels into the two fields on every call and logs
            // both values.
            windowManager.defaultDisplay.getMetrics(metrics)
            altoPantalla = metrics.heightPixels
            anchoPantalla = metrics.widthPixels
            Log.e("altoPantalla", "" + altoPantalla)
            Log.e("anchoPantalla", "" + anchoPantalla)
            textSizeEncabezado = 18f
            numreg++
            if (seccion.contains(TAG_CURSO_2022) && !encabezado.equals("")) {
                titulo.text = titulosPagina[0]
            } else if (seccion.contains(TAG_CURSO_2021) && !encabezado.equals("")) {
                titulo.text = titulosPagina[1]
            } else if (seccion.contains(TAG_GRADO_ADMIN) && !encabezado.equals("")){
                titulo.text = titulosPagina[2]
            }
            numreg++
            if (seccion.contains(TAG_CURSO_2022)) {
                // The three newlines pad below the subtitle text. Timetable sections match neither
                // branch, so subtitulo keeps whatever the layout gives it.
                subtitulo.text = subTitulosPagina[0] + "\n\n\n"
            } else if (seccion.contains(TAG_CURSO_2021)) {
                subtitulo.text = subTitulosPagina[1] + "\n\n\n"
            }
            // Exact equality here, unlike the contains tests above, so each section tag picks
            // exactly one table title. A degree added below the first on the timetable page (empty
            // header) keeps the first one's title above the list and heads its rows with its own.
            if (encabezado == "") {
                // This is the heading row for a later degree: title and section are both the
                // degree tag, and there is no arrow key. Its lookup string on click is the tag
                // twice, which no branch contains, so tapping it does nothing. filasEnlaces has
                // not been reset at this point, so the row lands after the previous degree's rows.
                filasEnlaces!!.add(linkedMapOf(TAG_ESCUELA_IMAGEN to "", TAG_ESCUELA to seccion, TAG_ESCUELA_SEC to seccion))
            } else if (seccion == TAG_CURSO_2022) {
                // Sets the table title for a page's first section only. The index used in
                // titulosTabla follows the order of these branches.
                subtitulo_dos.text = titulosTabla[0]
            } else if (seccion == TAG_CURSO_2021) {
                subtitulo_dos.text = titulosTabla[1]
            } else if (seccion == TAG_GRADO_ADMIN) {
                subtitulo_dos.text = titulosTabla[2]
            } else if (seccion == TAG_GRADO_ECONOMIA) {
                subtitulo_dos.text = titulosTabla[3]
            } else if (seccion == TAG_GRADO_MARKETING) {
                subtitulo_dos.text = titulosTabla[4]
            } else if (seccion == TAG_GRADO_ADMIN_DIR_EMPRESAS) {
                subtitulo_dos.text = titulosTabla[5]
            } else if (seccion == TAG_GRADO_ECONOMIA_DERECHO) {
                subtitulo_dos.text = titulosTabla[6]
            }
            // A page's first call starts a new list; the timetable page's later calls add to it.
            if (encabezado != "") filasEnlaces = ArrayList()
            //now use a iterator to iterate through elements
            for ((key, value) in hashMapSubTitulos) {

                //Print key and value for the selected entry
                println("$key = $value")
                // Every entry of the map is printed and logged on every call, so one timetable
                // page logs the whole map five times.
                Log.e("key", key)
                Log.e("value", value)

                // A heading row needs a key starting with the header tag and a value containing
                // seccion, so TAG_ENCABEZADO_1 keys only appear on the TAG_CURSO_2022 page. The
                // non-empty check matters because startsWith with an empty prefix is true for any
                // key. Heading rows carry no arrow key, and their lookup strings match no click
                // branch.
                if (key.startsWith(encabezado) && (value.contains(seccion)) && !encabezado.equals("")) {
                    val map = LinkedHashMap<String, Any>()
                    map[TAG_ESCUELA_IMAGEN] = ""
                    // replace removes every occurrence of the tag, not only the prefix, so a label
                    // must not contain the tag text.
                    map[TAG_ESCUELA] = key.replace(encabezado, "")
                    map[TAG_ESCUELA_SEC] = value
                    // Heading and section rows come from the same pass, so each heading lands just
                    // before its entries. Example: the TAG_CURSO_2022 page gets 2 heading rows and
                    // 6 section rows, 8 in all, with "   Masters" sitting right above the five
                    // masters.
                    filasEnlaces!!.add(map)
                }
                // A key belongs to seccion by prefix alone. The branches below differ only in
                // which key they test, and each named one adds the arrow. For TAG_CURSO_2022 only
                // three entries are named, so the Gestión Estratégica, Consultoría and Auditoría
                // masters fall to the last branch and show no arrow.
                if (key.startsWith(seccion)) {
                    // Las entradas con enlace llevan la flecha; el resto se añade sin ella
                    if (key.startsWith(TAG_GRADO_ADMIN + "Primero")) {
                        // Each row map is filled in the order imagen, titulo, escuelaSec, link.
                        // The click listener parses the map's text form, so that order and the key
                        // names must stay as they are.
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        // Worked example: key TAG_GRADO_ADMIN + "Primero" on the TAG_GRADO_ADMIN
                        // page gives the title "Primero" and the section TAG_GRADO_ADMIN.
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        // The drawable id stored here is what the adapter binds to the arrow view.
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN + "Segundo")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN + "Tercero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN + "Cuarto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN + "Profesores Grado Administración y Dirección de Empresas")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN + "OPTATIVAS: Correspondencia entre grupos de horarios y grupos Automatrícula.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA + "Primero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA + "Segundo")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA + "Tercero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA + "Cuarto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA + "Profesores Grado Economía")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_MARKETING + "Primero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_MARKETING + "Segundo")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_MARKETING + "Tercero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_MARKETING + "Cuarto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_MARKETING + "Profesores Grado Marketing e Investigación de Mercados")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Primero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Segundo")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Tercero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Cuarto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Quinto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    }
                    else if (key.startsWith(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Profesores Grado Administración y Dirección de Empresas y Derecho")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    }
                    else if (key.startsWith(TAG_GRADO_ECONOMIA_DERECHO + "Primero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA_DERECHO + "Segundo")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA_DERECHO + "Tercero")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA_DERECHO + "Cuarto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_GRADO_ECONOMIA_DERECHO + "Quinto")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    }
                    else if (key.startsWith(TAG_GRADO_ECONOMIA_DERECHO + "Profesores Grado Economía y Derecho")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    }
                    else if (key.startsWith(TAG_CURSO_2022 + "Todos los Grados y Dobles Grados.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2022 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2022 + "Máster Universitario de Economía y desarrollo.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2021 + "Todos los Grados y Dobles Grados.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2021 + "Máster Universitario de Gestión Estratégica y Negocios Internacionales.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2021 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)

                    } else if (key.startsWith(TAG_CURSO_2021 + "Máster Universitario de Consultoría Económico y Análisis Aplicado.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2021 + "Máster Universitario de Consultoría Económico y Análisis Aplicado.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else if (key.startsWith(TAG_CURSO_2021 + "Máster Universitario de Economía y desarrollo.")) {
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        map[TAG_ESCUELA_IMAGEN_link] = R.drawable.ic_baseline_arrow_forward_ios_24
                        filasEnlaces!!.add(map)
                    } else {
                        // This fallback row has the same title and section as the named branches
                        // but no arrow key, so the adapter gets no value for the arrow view.
                        val map = LinkedHashMap<String, Any>()
                        map[TAG_ESCUELA_IMAGEN] = ""
                        map[TAG_ESCUELA] = key.replace(seccion, "")
                        map[TAG_ESCUELA_SEC] = value
                        filasEnlaces!!.add(map)
                    }
                }
            }

            // The adapter wraps the same filasEnlaces object. The four keys map position by
            // position onto the four view ids, so reordering one array without the other swaps
            // what each view shows.
            val adapter = SimpleAdapter(
                this, filasEnlaces,
                R.layout.listaalinks_tabla,
                arrayOf(
                    TAG_ESCUELA_IMAGEN,
                    TAG_ESCUELA, TAG_ESCUELA_SEC, TAG_ESCUELA_IMAGEN_link
                ),
                intArrayOf(R.id.imagenMateria, R.id.txtlicencaituras, R.id.txtURLs,R.id.arrowRigthBtnPopup)
            )
            listaEnlacesTabla.adapter = adapter

            // Replaced on every call, together with the adapter, which holds every row so far.
            listaEnlacesTabla.onItemClickListener = OnItemClickListener { parent, view, position, id ->
                posicionEnlace = position
                // La fila se recibe como texto "{clave=valor, ...}" y se trocea para obtener sección y título
                val textoFila = listaEnlacesTabla.getItemAtPosition(posicionEnlace).toString()
                // Turns the row text back into fields. Example: a row prints as {imagen=,
                // titulo=Primero, escuelaSec=<tag>, link=<id>}. Removing the braces and splitting
                // on commas gives four parts, each after the first starting with a space. A comma
                // in a title or section would split it in two, and an equals sign would shift the
                // value index, so labels must contain neither.
                val detallesPorSeccion = textoFila.replace("{", "").replace("}", "").split(",").toTypedArray()
                // Both variables start from the first part, which splits into "imagen" and an
                // empty string because Kotlin's split keeps trailing empties. Index 1 therefore
                // exists even if no later part matches.
                var claveFinderLink = detallesPorSeccion[0].split("=").toTypedArray()
                var claveFinderTitulo = detallesPorSeccion[0].split("=").toTypedArray()
                // If several parts contain escuelaSec, the last one wins.
                for (a in detallesPorSeccion.indices) {
                    if (detallesPorSeccion[a].contains(TAG_ESCUELA_SEC)) {
                        claveFinderLink = detallesPorSeccion[a].split("=").toTypedArray()
                    }
                }
                // Picks the part containing "titulo". The escuelaSec part does not contain that
                // text, so normally only the title part is taken.
                for (a in detallesPorSeccion.indices) {
                    if (detallesPorSeccion[a].contains(TAG_ESCUELA)) {
                        claveFinderTitulo = detallesPorSeccion[a].split("=").toTypedArray()
                    }
                }
                // The lookup string is section followed by title, the same form as the keys in
                // hashMapSubTitulos. Example: section TAG_GRADO_ECONOMIA with title "Cuarto" gives
                // TAG_GRADO_ECONOMIA + "Cuarto". A heading such as "   Masters" under
                // TAG_CURSO_2022 gives a string no branch contains, so the tap is ignored.
                val claveFila = claveFinderLink[1] + claveFinderTitulo[1]
                println("cadenaValida_$claveFila")
                // The branches use contains and are tested in order, so the first match wins.
                // Single-degree tests do not catch double-degree rows. For example,
                // TAG_GRADO_ADMIN_DIR_EMPRESAS + "Primero" has " Y DERECHO" between the shared
                // text and the label, so it does not contain TAG_GRADO_ADMIN + "Primero". PDF
                // documents open through openPDFURL, and teacher lists through openURL.
                if (claveFila.contains(TAG_GRADO_ADMIN + "Primero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/1%C2%BA%20GADE.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN + "Segundo")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/2%C2%BA%20GADE.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN + "Tercero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/3%C2%BA%20GADE.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN + "Cuarto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/4%C2%BA%20GADE.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN + "Profesores Grado Administración y Dirección de Empresas")) {
                    openURL("http://plandocente.example/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=151")

                } else if (claveFila.contains(TAG_GRADO_ADMIN + "OPTATIVAS: Correspondencia entre grupos de horarios y grupos Automatrícula.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/GRUPOS_OPTATIVAS_GADE_19.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA + "Primero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/1%C2%BA%20GECO.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA + "Segundo")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/2%C2%BA%20GECO.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA + "Tercero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/3%C2%BA%20GECO.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA + "Cuarto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/4%C2%BA%20GECO.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA + "Profesores Grado Economía")) {
                    openURL("http://plandocente.example/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=156")

                } else if (claveFila.contains(TAG_GRADO_MARKETING + "Primero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/1%C2%BA%20GMARK.pdf")

                } else if (claveFila.contains(TAG_GRADO_MARKETING + "Segundo")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/2%C2%BA%20GMARK.pdf")

                } else if (claveFila.contains(TAG_GRADO_MARKETING + "Tercero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/3%C2%BA%20GMARK.pdf")

                } else if (claveFila.contains(TAG_GRADO_MARKETING + "Cuarto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/4%C2%BA%20GMARK.pdf")

                } else if (claveFila.contains(TAG_GRADO_MARKETING + "Profesores Grado Marketing e Investigación de Mercados")) {
                    openURL("http://plandocente.example/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=180")

                } else if (claveFila.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Primero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/1%C2%BA%20GADE%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Segundo")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/2%C2%BA%20GADE%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Tercero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/3%C2%BA%20GADE%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Cuarto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/4%C2%BA%20GADE%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Quinto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/5%C2%BA%20GADE%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Profesores Grado Administración y Dirección de Empresas y Derecho")) {
                    openURL("http://plandocente.example/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=186")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA_DERECHO + "Primero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/1%C2%BA%20GECO%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA_DERECHO + "Segundo")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/2%C2%BA%20GECO%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA_DERECHO + "Tercero")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/3%C2%BA%20GECO%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA_DERECHO + "Cuarto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/4%C2%BA%20GECO%2BD%C2%BA.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA_DERECHO + "Quinto")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2021-22/Quinto%20ECO%20Dº.pdf")

                } else if (claveFila.contains(TAG_GRADO_ECONOMIA_DERECHO + "Profesores Grado Economía y Derecho")) {
                    openURL("http://plandocente.example/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=234")

                } else if (claveFila.contains(TAG_CURSO_2022 + "Todos los Grados y Dobles Grados.")) {
                    // Exam calendar lookups start with a course tag. No timetable key contains a
                    // course tag, so these branches and the timetable ones never catch each
                    // other's rows.
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/Examenes%202024-25.pdf")
                } else if (claveFila.contains(TAG_CURSO_2022 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2021-22/calendario%20examen%20para%20FCEE%2021-22%20v2.pdf")
                } else if (claveFila.contains(TAG_CURSO_2022 + "Máster Universitario de Economía y desarrollo.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2021-22/Fechas%20Ex%C3%A1menes%20M%C3%A1ster%20Universitario%20en%20Econom%C3%ADa%20y%20Desarrollo%20-%20Curso%202021-2022.pdf")
                } else if (claveFila.contains(TAG_CURSO_2021 + "Todos los Grados y Dobles Grados.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2020-21/exam_todos_20_0.pdf")
                } else if (claveFila.contains(TAG_CURSO_2021 + "Máster Universitario de Gestión Estratégica y Negocios Internacionales.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/CALENDARIO%20EX%C3%81MENES%20M%C3%81STER%20GENI%202024-2025.pdf")
                } else if (claveFila.contains(TAG_CURSO_2021 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/M%C3%A1ster%20Universitario%20en%20Estudios%20Avanzados%20en%20Direcci%C3%B3n%20de%20Empresas%20Examenes%202024-25.pdf")
                } else if (claveFila.contains(TAG_CURSO_2021 + "Máster Universitario de Consultoría Económico y Análisis Aplicado.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/2024-2025_FechasEx%C3%A1menes_%20y_TFM_MUCEAA%20Definitivo.pdf")
                } else if (claveFila.contains(TAG_CURSO_2021 + "Máster Universitario de Consultoría Económico y Análisis Aplicado.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/2024-2025_FechasEx%C3%A1menes_%20y_TFM_MUCEAA%20Definitivo.pdf")
                } else if (claveFila.contains(TAG_CURSO_2021 + "Máster Universitario de Economía y desarrollo.")) {
                    openPDFURL("https://facultad.example/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/Calendario%20EX%C3%81MENES%20curso%202024-2025%2014-06-24.pdf")
                }

            }

            // Reached only when the whole build finished. An exception skips it, so the progress
            // bar stays shown.
            progressBar.visibility = View.GONE
        } catch (e: Exception) {
            // Errors are only printed. The activity stays open, with the views showing whatever
            // they held when the build stopped.
            e.printStackTrace()
        }
    }
    /**
     * Starts PdfViewActivity with the document address under "url" and the fixed "ViewType" value
     * "internet".
     */
    private fun openPDFURL(url: String) {
        val i = Intent(this, PdfViewActivity::class.java)
        i.putExtra("url", url)
        i.putExtra("ViewType", "internet")
        startActivity(i)
    }
    /**
     * Starts WebViewActivity with the address under "url", the same extra name onCreate reads from
     * its own intent.
     */
    private fun openURL(url: String) {
        val i = Intent(this, WebViewActivity::class.java)
        i.putExtra("url", url)
        startActivity(i)
    }

}
