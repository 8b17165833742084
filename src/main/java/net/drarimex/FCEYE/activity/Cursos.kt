/*
 * Shows a table of exam calendars or degree timetables, and the url in the starting intent decides
 * which set appears. onCreate first fills one ordered map. Each key joins a tag or header prefix
 * with a label, and each value is a tag. onCreate then calls muestraTabla once for a course, or
 * five times for the degree timetables. Each call appends three fixed rows, then scans every map
 * entry: it renders header rows for its header prefix and entry rows for keys that start with its
 * tag. Linked rows finish this activity and open a PDF viewer or a web view. Separately, the
 * screen fetches the messaging token and stores it in shared preferences.
 */
package net.drarimex.FCEYE.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TableRow.LayoutParams
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import net.drarimex.FCEYE.R

/**
 * Holds the state that onCreate fills before any table is built. The lateinit fields are assigned
 * there, so none of the private table methods may run before it.
 */
class Cursos : AppCompatActivity() {

    /**
     * Tag strings shared by onCreate, the key prefixes in cargaTitulos and the branch checks in
     * muestraTabla. Changing one value changes all three uses at once.
     */
    companion object {
        /**
         * Plays three roles: a substring looked for in the incoming url, the prefix of
         * exam-calendar entry keys, and the value stored for those keys. For example, a url
         * containing curso-2021-22 leads to muestraTabla(TAG_CURSO_2022, TAG_ENCABEZADO_1).
         */
        private const val TAG_CURSO_2022 = "curso-2021-22"
        /**
         * Neither course tag contains the other. If a url held both, the TAG_CURSO_2022 check in
         * onCreate runs first and wins.
         */
        private const val TAG_CURSO_2021 = "curso-2020-21"

        /**
         * Prefixes for section-header keys, written as prefix, a space, then the label.
         * muestraTabla shows only header keys whose prefix is the encabezado it was given, so the
         * header sets of the two courses never mix.
         */
        private const val TAG_ENCABEZADO_1 = "encabezadoUno"
        private const val TAG_ENCABEZADO_2 = "encabezadoDos"
        private const val TAG_ENCABEZADO_3 = "encabezadoTres"
    }

    /**
     * Set to this activity in onCreate. Every TableRow and TextView in muestraTabla is built with
     * it, so it must be assigned before the first table call.
     */
    lateinit var mContext: Context
    /**
     * url and urlInicial both hold the intent's url extra. url only picks which tables onCreate
     * builds; urlInicial is forwarded unchanged to the PDF viewer as urlOriginal.
     */
    lateinit var url: String
    lateinit var urlInicial: String
    /**
     * Private preferences file FCEYE, opened in onCreate before initFCM so the token callback has
     * somewhere to write.
     */
    lateinit var prefs: SharedPreferences

    /**
     * muestraTabla only ever appends rows to this container; limpiaTabla is the one place that
     * empties it.
     */
    lateinit var tabla: TableLayout
    /**
     * Loading overlay, hidden as the last step of a muestraTabla run that finishes without an
     * exception.
     */
    lateinit var progressBar: RelativeLayout
    /**
     * Running counter for row ids. As a field it is never reset, so across the five degree calls
     * the ids keep rising instead of restarting. It advances for each fixed row and for every text
     * view added inside the loop.
     */
    var numreg = 0
    /**
     * Screen size in pixels, refreshed at the start of every muestraTabla call. Only the width
     * feeds the layout, as the width of every text view, so each cell spans the screen.
     */
    var altoPantalla = 0
    var anchoPantalla = 0
    /**
     * Text size for every row, set to 18 at the start of each muestraTabla call. The
     * TextView.textSize setter reads it in scaled pixels.
     */
    var textSizeEncabezado = 0f

    private val hashMapTitulos = LinkedHashMap<String, String?>()
    /**
     * Single ordered source for the rows under the gray title. Header keys are an encabezado
     * prefix, a space and a label; entry keys are a tag directly followed by a label. The value is
     * the tag of the block. As a LinkedHashMap it iterates in insertion order from cargaTitulos
     * and horarioGrados, and that is the order rows appear on screen.
     */
    private val hashMapSubTitulos = LinkedHashMap<String, String?>()

    private val TAG_HORARIO_GRADOS = "Horario Grados"
    /**
     * Degree tags are full degree names. Each serves as muestraTabla's tag, as a key prefix, and
     * in the exact match that picks the gray title. TAG_GRADO_ADMIN is also a substring of
     * TAG_GRADO_ADMIN_DIR_EMPRESAS, so any contains check on the bare tag matches both.
     */
    private val TAG_GRADO_ADMIN = "GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS"
    private val TAG_GRADO_ECONOMIA = "GRADO EN ECONOMÍA"
    private val TAG_GRADO_MARKETING = "GRADO EN MARKETING E INVESTIGACIÓN DE MERCADOS"
    private val TAG_GRADO_ADMIN_DIR_EMPRESAS = "DOBLE GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS Y DERECHO"
    private val TAG_GRADO_ECONOMIA_DERECHO = "DOBLE GRADO EN ECONOMÍA Y DERECHO"

    /**
     * Gray title texts, chosen in muestraTabla by exact tag equality. Indices 0 and 1 serve the
     * two course tags, and 2 to 6 the degree tags in the order onCreate calls them. A new tag
     * needs an entry here and a branch there.
     */
    var titulosTabla = arrayOf(
        "CALENDARIO DE EXÁMENES CURSO 2021-22",
        "CALENDARIO DE EXÁMENES CURSO 2020-21",
        "GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS",
        "GRADO EN ECONOMÍA", "GRADO EN MARKETING E INVESTIGACIÓN DE MERCADOS",
        "DOBLE GRADO EN ADMINISTRACIÓN Y DIRECCIÓN DE EMPRESAS Y DERECHO",
        "DOBLE GRADO EN ECONOMÍA Y DERECHO"
    )

    /**
     * Page titles for the first row, indices 0 to 2. muestraTabla uses them only when encabezado
     * is non-empty, so the degree page shows index 2 once, above its first block.
     */
    var titulosPagina = arrayOf(
        "Calendario de Exámenes Curso 2021-2022",
        "Calendario de Exámenes Curso 2020-21", "Horario Grados"
    )

    /**
     * Normativa subtitles for the two course pages: index 0 for TAG_CURSO_2022 and 1 for
     * TAG_CURSO_2021. muestraTabla makes both rows clickable.
     */
    var subTitulosPagina = arrayOf(
        "Normativa reguladora de la Evaluación y Calificación de las asignaturas",
        "Normativa reguladora de la Evaluación y Calificación de las asignaturas"
    )

    /**
     * Order matters here. The layout must be set before init looks up views, prefs before initFCM,
     * and mContext and the map before any muestraTabla call. An empty map would leave only the
     * three fixed rows, and reading an unassigned lateinit field throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cursos)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar arrow behaves like the back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val b = intent.extras
        // toString on a null result yields the text null, so url is never null. With no extras or
        // no url key it holds that text, matches none of the branches below, and no table is
        // built.
        url = b?.getString("url").toString()
        // Same value as url, kept apart so openPDFURL can pass the screen's starting url on to the
        // viewer.
        urlInicial = b?.getString("url").toString()
        Log.i("url", url)
        mContext = this
        prefs = getSharedPreferences("FCEYE", MODE_PRIVATE)
        // Must run before limpiaTabla and muestraTabla, which read the lateinit table and
        // progress-bar views it assigns.
        init()
        // Starts an asynchronous token fetch. Its result is written to prefs later and does not
        // depend on the table build.
        initFCM()
        // Cargar los Titulos
        cargaTitulos()
        // muestraTabla only appends, so the table is emptied first and the rows added below are
        // its only content.
        limpiaTabla()
        // The first matching substring wins. A url containing horario-grados runs five calls, one
        // per degree, and each appends its own three fixed rows and entry rows, so blocks appear
        // in call order. A url matching none leaves the table empty and the progress bar visible.
        if (url.contains(TAG_CURSO_2022)) {
            // Mostrar contenido Curso 2022
            muestraTabla(TAG_CURSO_2022, TAG_ENCABEZADO_1)
        } else if (url.contains(TAG_CURSO_2021)) {
            // Mostrar contenido Curso 2021
            muestraTabla(TAG_CURSO_2021, TAG_ENCABEZADO_2)
        } else if (url.contains("horario-grados")) {
            // Mostrar contenido Horario Grados
            muestraTabla(TAG_GRADO_ADMIN, TAG_ENCABEZADO_3)
            // An empty encabezado suppresses the page title and all header keys, so only the first
            // degree block carries the Horario Grados title. The gray title and the entries still
            // come from the tag.
            muestraTabla(TAG_GRADO_ECONOMIA, "")
            muestraTabla(TAG_GRADO_MARKETING, "")
            muestraTabla(TAG_GRADO_ADMIN_DIR_EMPRESAS, "")
            muestraTabla(TAG_GRADO_ECONOMIA_DERECHO, "")
        }
    }

    /**
     * Requests the current registration token from FirebaseMessaging. The callback runs once the
     * task completes. On failure it logs the exception and stores nothing, so any earlier
     * firebaseId stays in place; on success it saves the token under firebaseId.
     */
    private fun initFCM() {
        // The listener is attached to a Task and runs after onCreate has returned, on the main
        // thread.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(
                    "WebViewActivity",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                // Leaves only the listener, not onCreate. A failed fetch leaves prefs untouched.
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putString("firebaseId", token).apply()
        }
    }

    /**
     * Looks up the two views that muestraTabla fills. It needs setContentView to have run first.
     */
    private fun init() {
        tabla = findViewById(R.id.tabla)
        progressBar = findViewById(R.id.progressBar)
    }

    /**
     * Removes every row, including any left from an earlier build. Nothing else in the class takes
     * rows out.
     */
    private fun limpiaTabla() {
        tabla.removeAllViews()
    }

    /**
     * Fills the maps once from onCreate: course entries first, degree entries last through
     * horarioGrados. Running it again would only overwrite the same keys. A LinkedHashMap keeps a
     * key's first position when it is put again, so row order would not change.
     */
    private fun cargaTitulos() {
        // Encabezado titulo
        hashMapTitulos["CALENDARIO DE EXÁMENES CURSO 2021-22"] = TAG_CURSO_2022
        hashMapTitulos["CALENDARIO DE EXÁMENES CURSO 2020-21"] = TAG_CURSO_2021

        // Encabezado titulo Grados
        hashMapSubTitulos["$TAG_ENCABEZADO_1 Grados y Licenciaturas"] = TAG_CURSO_2022
        hashMapSubTitulos["${TAG_CURSO_2022}Todos los Grados y Dobles Grados."] = TAG_CURSO_2022

        // Encabezado titulo Master
        hashMapSubTitulos["$TAG_ENCABEZADO_1 Masters"] = TAG_CURSO_2022
        // Master labels are shared word for word with the TAG_CURSO_2021 set below. muestraTabla's
        // mix of exact-key and contains checks decides which course's copy gets a link and which
        // shows as plain text.
        hashMapSubTitulos["${TAG_CURSO_2022}Máster Universitario de Gestión Estratégica y Negocios Internacionales."] =
                TAG_CURSO_2022
        hashMapSubTitulos["${TAG_CURSO_2022}Máster Universitario de Estudios Avanzados en Dirección de Empresas."] =
                TAG_CURSO_2022
        hashMapSubTitulos["${TAG_CURSO_2022}Máster Universitario de Consultoría Económico y Análisis Aplicado."] =
                TAG_CURSO_2022
        hashMapSubTitulos["${TAG_CURSO_2022}Máster Universitario de Economía y desarrollo."] =
                TAG_CURSO_2022
        // No branch in muestraTabla names this label, so under either course it falls to the
        // plain, non-clickable text branch.
        hashMapSubTitulos["${TAG_CURSO_2022}Máster Universitario en Auditoría y Contabilidad Superior."] =
                TAG_CURSO_2022


        // Curso 2021
        hashMapSubTitulos["$TAG_ENCABEZADO_2 Grados y Dobles Grados"] = TAG_CURSO_2021
        hashMapSubTitulos["${TAG_CURSO_2021}Todos los Grados y Dobles Grados."] = TAG_CURSO_2021
        hashMapSubTitulos["$TAG_ENCABEZADO_2 Masters"] = TAG_CURSO_2021
        hashMapSubTitulos["${TAG_CURSO_2021}Máster Universitario de Gestión Estratégica y Negocios Internacionales."] =
                TAG_CURSO_2021
        hashMapSubTitulos["${TAG_CURSO_2021}Máster Universitario de Estudios Avanzados en Dirección de Empresas."] =
                TAG_CURSO_2021
        hashMapSubTitulos["${TAG_CURSO_2021}Máster Universitario de Consultoría Económico y Análisis Aplicado."] =
                TAG_CURSO_2021
        hashMapSubTitulos["${TAG_CURSO_2021}Máster Universitario de Economía y desarrollo."] =
                TAG_CURSO_2021
        hashMapSubTitulos["${TAG_CURSO_2021}Máster Universitario en Auditoría y Contabilidad Superior."] =
                TAG_CURSO_2021
        // Called last, so degree entries follow every course entry in iteration order. They show
        // only when muestraTabla runs with a degree tag.
        horarioGrados()
    }

    /**
     * Every degree gets the year labels "Primero" to "Cuarto" ("Quinto" too for the double
     * degrees) plus a teaching-staff entry, and GRADO_ADMIN also gets an optional-subjects
     * entry. Each key's label must match one of the contains checks in muestraTabla to get a link.
     */
    private fun horarioGrados() {
        hashMapSubTitulos["${TAG_GRADO_ADMIN}Primero"] = TAG_GRADO_ADMIN
        hashMapSubTitulos["${TAG_GRADO_ADMIN}Segundo"] = TAG_GRADO_ADMIN
        hashMapSubTitulos["${TAG_GRADO_ADMIN}Tercero"] = TAG_GRADO_ADMIN
        hashMapSubTitulos["${TAG_GRADO_ADMIN}Cuarto"] = TAG_GRADO_ADMIN
        // This label must match the text in muestraTabla's contains check character for character.
        // A change in accent or case here leaves the row as plain text.
        hashMapSubTitulos["${TAG_GRADO_ADMIN}Profesores Grado Administración y Dirección de Empresas"] =
                TAG_GRADO_ADMIN
        // The label includes its trailing period, and the matching check in muestraTabla spells it
        // out in full as well.
        hashMapSubTitulos["${TAG_GRADO_ADMIN}OPTATIVAS: Correspondencia entre grupos de horarios y grupos Automatrícula."] =
                TAG_GRADO_ADMIN
        // Each degree's keys are inserted together, so its block lists the year rows first and
        // then the Profesores row.
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA}Primero"] = TAG_GRADO_ECONOMIA
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA}Segundo"] = TAG_GRADO_ECONOMIA
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA}Tercero"] = TAG_GRADO_ECONOMIA
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA}Cuarto"] = TAG_GRADO_ECONOMIA
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA}Profesores Grado Economía"] =
                TAG_GRADO_ECONOMIA
        hashMapSubTitulos["${TAG_GRADO_MARKETING}Primero"] = TAG_GRADO_MARKETING
        hashMapSubTitulos["${TAG_GRADO_MARKETING}Segundo"] = TAG_GRADO_MARKETING
        hashMapSubTitulos["${TAG_GRADO_MARKETING}Tercero"] = TAG_GRADO_MARKETING
        hashMapSubTitulos["${TAG_GRADO_MARKETING}Cuarto"] = TAG_GRADO_MARKETING
        hashMapSubTitulos["${TAG_GRADO_MARKETING}Profesores Grado Marketing e Investigación de Mercados"] =
                TAG_GRADO_MARKETING
        // Double-degree keys begin with DOBLE. That keeps them out of the TAG_GRADO_ADMIN block
        // when muestraTabla filters entries with startsWith.
        hashMapSubTitulos["${TAG_GRADO_ADMIN_DIR_EMPRESAS}Primero"] =
                TAG_GRADO_ADMIN_DIR_EMPRESAS
        hashMapSubTitulos["${TAG_GRADO_ADMIN_DIR_EMPRESAS}Segundo"] =
                TAG_GRADO_ADMIN_DIR_EMPRESAS
        hashMapSubTitulos["${TAG_GRADO_ADMIN_DIR_EMPRESAS}Tercero"] =
                TAG_GRADO_ADMIN_DIR_EMPRESAS
        hashMapSubTitulos["${TAG_GRADO_ADMIN_DIR_EMPRESAS}Cuarto"] =
                TAG_GRADO_ADMIN_DIR_EMPRESAS
        hashMapSubTitulos["${TAG_GRADO_ADMIN_DIR_EMPRESAS}Quinto"] =
                TAG_GRADO_ADMIN_DIR_EMPRESAS
        hashMapSubTitulos["${TAG_GRADO_ADMIN_DIR_EMPRESAS}Profesores Grado Administración y Dirección de Empresas y Derecho"] =
                TAG_GRADO_ADMIN_DIR_EMPRESAS
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA_DERECHO}Primero"] =
                TAG_GRADO_ECONOMIA_DERECHO
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA_DERECHO}Segundo"] =
                TAG_GRADO_ECONOMIA_DERECHO
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA_DERECHO}Tercero"] =
                TAG_GRADO_ECONOMIA_DERECHO
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA_DERECHO}Cuarto"] =
                TAG_GRADO_ECONOMIA_DERECHO
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA_DERECHO}Quinto"] =
                TAG_GRADO_ECONOMIA_DERECHO
        hashMapSubTitulos["${TAG_GRADO_ECONOMIA_DERECHO}Profesores Grado Economía y Derecho"] =
                TAG_GRADO_ECONOMIA_DERECHO
    }

    /**
     * Appends one block to the table for a tag. Three fixed rows come first: a page title (only
     * when encabezado is non-empty), a normativa subtitle (course tags only) and a gray title
     * picked by exact tag. Then every map key is scanned. Keys starting with encabezado whose
     * value contains tag become centered header rows, and keys starting with tag become entry
     * rows, linked or plain. An empty encabezado turns off the page title and headers but not the
     * entries.
     */
    private fun muestraTabla(tag: String, encabezado: String) {
        // Any exception stops the block where it happened and is only printed. Rows already added
        // stay. The progress bar also stays visible, because hiding it is the last step inside the
        // try.
        try {
            /**  Coger Ancho y Alto pantalla  **/
            val displayMetrics = DisplayMetrics()
            // Read on every call. Only the pixel width feeds the text views.
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            altoPantalla = displayMetrics.heightPixels
            anchoPantalla = displayMetrics.widthPixels
            Log.e("altoPantalla", "" + altoPantalla)
            Log.e("anchoPantalla", "" + anchoPantalla)
            /** Fin de Anch/Alt pantalla*/
            // INICIO loadingdata
            var textView: TextView?
            textSizeEncabezado = 18f // Tamaño de letra
            // Encabezado //
            var row = TableRow(mContext)
            // Page-title row. The row and its text view are added even when no title text is set,
            // so degree calls with an empty encabezado still add an empty first row.
            row.weightSum = 4f
            numreg++
            row.id = numreg
            row.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            textView = TextView(mContext)
            // Text-view ids 1, 2 and 3 are fixed for the three leading rows and entry ids start at
            // 4, so every call reuses the same text-view ids. Only row ids come from the numreg
            // field.
            textView.id = 1
            // Color
            textView.setTextColor(getColor(R.color.blue_titles_tsble))
            textView.textSize = textSizeEncabezado

            // Both the tag check and a non-empty encabezado are needed. TAG_GRADO_ADMIN is
            // contained in TAG_GRADO_ADMIN_DIR_EMPRESAS, so tag.contains(TAG_GRADO_ADMIN) is true
            // for the double-degree call. Only its empty encabezado keeps it from repeating the
            // Horario Grados title.
            if (tag.contains(TAG_CURSO_2022) && encabezado != "") {
                // Projemos texto PAGINA 1º Titulo
                textView.text = titulosPagina[0]
            } else if (tag.contains(TAG_CURSO_2021) && encabezado != "") {
                // Proyectamos texto PAGINA 2º Titulo
                textView.text = titulosPagina[1]
            } else if (tag.contains(TAG_GRADO_ADMIN) && encabezado != "") {
                // Proyectamos texto PAGINA 3º Titulo
                textView.text = titulosPagina[2]
            }
            textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            textView.setPadding(10, 10, 10, 10)
            // A fixed pixel width equal to the screen width makes every cell span the full row,
            // whatever the text length.
            textView.width = anchoPantalla
            textView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            row.addView(textView)
            // First row of the block, added on every call.
            tabla.addView(row)

            // Subtitulo //
            row = TableRow(mContext)
            row.weightSum = 4f
            numreg++
            row.id = numreg


            textView = TextView(mContext)
            textView.textSize = textSizeEncabezado
            textView.id = 2
            // Chosen by tag only, not by encabezado. Degree tags match neither branch and leave an
            // empty, non-clickable row. Course rows get the link colour and three trailing line
            // breaks as spacing before the gray title.
            if (tag.contains(TAG_CURSO_2022)) {
                // Proyectamos texto PAGINA 1º Curso 2022
                textView.text = "${subTitulosPagina[0]}\n\n\n"
                // Color
                textView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.encalcesUrl
                    )
                )
                // The listener sits on the row, so a tap anywhere in it, not only on the text,
                // opens the normativa PDF and finishes this screen.
                row.setOnClickListener {
                    openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2019-20/norm_reg_eval_calif%20(1).pdf")
                }
            } else if (tag.contains(TAG_CURSO_2021)) {
                // Proyectamos texto PAGINA Curso 2021
                textView.text = "${subTitulosPagina[1]}\n\n\n"
                // Color
                textView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.encalcesUrl
                    )
                )
                row.setOnClickListener {
                    openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2018-19/norm_reg_eval_calif.pdf")
                }
            }
            textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            textView.setPadding(10, 10, 10, 10)
            textView.width = anchoPantalla
            textView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            row.addView(textView)
            tabla.addView(row)

            // Añadir Titulo Tabla //
            row = TableRow(mContext)
            // Gray title row with white text, added on every call so each degree block gets its
            // own heading.
            row.setBackgroundResource(R.color.gray)
            row.weightSum = 4f
            numreg++
            row.id = numreg
            textView = TextView(mContext)
            textView.id = 3
            textView.setTextColor(Color.WHITE)
            textView.textSize = textSizeEncabezado
            // Exact equality, so a tag missing from this chain leaves the title empty but still
            // adds the gray row. For the TAG_GRADO_ECONOMIA call the text is titulosTabla[3].
            if (tag == TAG_CURSO_2022) {
                textView.text = titulosTabla[0]
            } else if (tag == TAG_CURSO_2021) {
                textView.text = titulosTabla[1]
            } else if (tag == TAG_GRADO_ADMIN) {
                textView.text = titulosTabla[2]
            } else if (tag == TAG_GRADO_ECONOMIA) {
                textView.text = titulosTabla[3]
            } else if (tag == TAG_GRADO_MARKETING) {
                textView.text = titulosTabla[4]
            } else if (tag == TAG_GRADO_ADMIN_DIR_EMPRESAS) {
                textView.text = titulosTabla[5]
            } else if (tag == TAG_GRADO_ECONOMIA_DERECHO) {
                textView.text = titulosTabla[6]
            }
            textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            textView.setPadding(10, 10, 10, 10)
            textView.width = anchoPantalla
            textView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            row.addView(textView)
            // Third fixed row; the rows built in the loop follow directly after it.
            tabla.addView(row)

            /*** Lectura de Array de texto en un hashMap ***/

            var numTextView = 4
            // Añadir Subtitulos //
            val filaSubtitulos = TableRow(mContext)
            filaSubtitulos.setBackgroundResource(R.color.gray)
            filaSubtitulos.weightSum = 4f
            filaSubtitulos.setPadding(5, 5, 5, 5)
            numreg++
            filaSubtitulos.id = numreg

            // Añadir Subtitulos //
            for (key in hashMapSubTitulos.keys) {
                // The loop visits every key in the map on every call, not only those of this tag,
                // and each pass ends by adding its row. A call therefore adds one row per key, and
                // keys that match neither condition below add an empty row with no children.
                println("$key = ${hashMapSubTitulos[key]}")
                Log.e("key", key)
                // The non-null assertion holds because every value put into the map is a tag
                // string.
                Log.e("value", hashMapSubTitulos[key]!!)

                // Cada entrada va en una fila nueva; se reconfigura la fila de subtítulos, que no se añade a la tabla
                row = TableRow(mContext)
                filaSubtitulos.setBackgroundResource(R.color.gray)
                filaSubtitulos.weightSum = 4f
                filaSubtitulos.setPadding(5, 5, 5, 5)
                filaSubtitulos.id = numreg
                filaSubtitulos.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Header condition. With encabezado encabezadoUno and tag curso-2021-22 it keeps
                // the two encabezadoUno keys, whose values equal the tag. The non-empty check
                // matters because every key starts with the empty string. Without it, a degree
                // call would show every key whose value contains its tag as a raw header.
                if (key.startsWith(encabezado) && hashMapSubTitulos[key]!!.contains(tag) && encabezado != "") {
                    textView = TextView(mContext)
                    textView.id = numTextView
                    textView.textSize = textSizeEncabezado
                    // Only the prefix is removed, so "encabezadoUno Masters" shows as " Masters"
                    // with its leading space. The same row then goes through the entry check
                    // below, which header keys never pass because none starts with a tag.
                    textView.text = key.replace(encabezado, "")
                    // Alineamos Texto al centro
                    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorLetraCursos
                        )
                    )
                    // Header rows share padding and full width with entries. They stay centered,
                    // use the plain text colour and get no listener.
                    textView.setPadding(10, 10, 10, 10)
                    textView.width = anchoPantalla
                    textView.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    row.addView(textView)
                    // numreg also counts this view, although the loop rows themselves get no id.
                    numreg++
                    numTextView++
                }
                // Entry condition. startsWith keeps the degree blocks apart even though
                // TAG_GRADO_ADMIN sits inside the double-degree name: double-degree keys start
                // with DOBLE, so they never start with TAG_GRADO_ADMIN.
                if (key.startsWith(tag)) {
                    textView = TextView(mContext)
                    textView.id = numTextView
                    textView.textSize = textSizeEncabezado
                    // Each branch tests contains on a tag plus a label, so each label gets its own
                    // target. The appended label also separates single from double degrees:
                    // TAG_GRADO_ADMIN followed by Primero never occurs inside the double-degree
                    // key, where EMPRESAS is followed by " Y DERECHO".
                    if (key.contains(TAG_GRADO_ADMIN + "Primero")) {
                        // replace removes every occurrence of the tag. The upper-case tag does not
                        // occur in the mixed-case labels, so only the prefix goes and this row
                        // reads Primero.
                        textView.text = key.replace(tag, "")
                        // Underline plus the link colour mark rows that react to a tap. Plain rows
                        // in the final else get neither.
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        // Row-level listener. A tap opens the Primero timetable PDF through
                        // openPDFURL, which also finishes this screen.
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/1%C2%BA%20GADE.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN + "Segundo")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/2%C2%BA%20GADE.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN + "Tercero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/3%C2%BA%20GADE.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN + "Cuarto")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/2024-25/4%C2%BA%20GADE.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN + "Profesores Grado Administración y Dirección de Empresas")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            // Profesores entries open a web page through openURL instead of the
                            // PDF viewer, so they reach WebViewActivity with only the url extra.
                            openURL("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=151")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN + "OPTATIVAS: Correspondencia entre grupos de horarios y grupos Automatrícula.")) {
                        // Only the TAG_GRADO_ADMIN block has this entry, because horarioGrados
                        // adds it for that degree alone.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-administracion-y-direccion-de-empresas/GRUPOS_OPTATIVAS_GADE_19.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA + "Primero")) {
                        // Same shape as the TAG_GRADO_ADMIN branches: the label is kept after
                        // stripping the tag, underlined, and linked on the whole row.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/1%C2%BA%20GECO.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA + "Segundo")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/2%C2%BA%20GECO.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA + "Tercero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/3%C2%BA%20GECO.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA + "Cuarto")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-economia/2024-25/4%C2%BA%20GECO.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA + "Profesores Grado Economía")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openURL("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=156")
                        }
                    } else if (key.contains(TAG_GRADO_MARKETING + "Primero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/1%C2%BA%20GMARK.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_MARKETING + "Segundo")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/2%C2%BA%20GMARK.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_MARKETING + "Tercero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/3%C2%BA%20GMARK.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_MARKETING + "Cuarto")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/grado-marketing-investigacion-de-mercados/2024-25/4%C2%BA%20GMARK.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_MARKETING + "Profesores Grado Marketing e Investigación de Mercados")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openURL("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=180")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Primero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/1%C2%BA%20GADE%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Segundo")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/2%C2%BA%20GADE%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Tercero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/3%C2%BA%20GADE%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Cuarto")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2024-25/4%C2%BA%20GADE%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Quinto")) {
                        // Quinto branches exist only for the two double degrees, matching the
                        // extra year horarioGrados adds for them.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble.grado-adm-direc-empresas-derecho/2021-22/Quinto%20Dº%20ADE.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ADMIN_DIR_EMPRESAS + "Profesores Grado Administración y Dirección de Empresas y Derecho")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openURL("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=186")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA_DERECHO + "Primero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/1%C2%BA%20GECO%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA_DERECHO + "Segundo")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/2%C2%BA%20GECO%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA_DERECHO + "Tercero")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/3%C2%BA%20GECO%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA_DERECHO + "Cuarto")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2024-25/4%C2%BA%20GECO%2BD%C2%BA.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA_DERECHO + "Quinto")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/horarios/doble-grado-economia-y-derecho/2021-22/Quinto%20ECO%20Dº.pdf")
                        }
                    } else if (key.contains(TAG_GRADO_ECONOMIA_DERECHO + "Profesores Grado Economía y Derecho")) {
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openURL("http://alojawebapps.us.es/pod/pod_plan.php?curaca=2020-21&B1=Centros&id=234")
                        }
                    }

                    /* COMIENZO DE CALENDARIO DE EXÁMENES*/
                    else if (key == TAG_CURSO_2022 + "Todos los Grados y Dobles Grados.") {
                        // Course branches start here. Exact key equality ties this link to the
                        // TAG_CURSO_2022 copy only. The TAG_CURSO_2021 key with the same label is
                        // not equal and reaches the contains check further down.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // The shared tail after the chain sets new TableRow params, which replace
                        // these.
                        textView.layoutParams = LinearLayout.LayoutParams(5, 5)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/Examenes%202024-25.pdf")
                        }
                    } else if (key == TAG_CURSO_2022 + "Máster Universitario de Estudios Avanzados en Dirección de Empresas.") {
                        // Exact match for the TAG_CURSO_2022 copy. With the TAG_CURSO_2021 prefix,
                        // the same label instead reaches the later contains branch with a
                        // different PDF.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2021-22/calendario%20examen%20para%20FCEE%2021-22%20v2.pdf")
                        }
                    } else if (key == TAG_CURSO_2022 + "Máster Universitario de Economía y desarrollo.") {
                        // Exact match again, so only the TAG_CURSO_2022 key for this master opens
                        // this PDF. The other course's key continues down the chain.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2021-22/Fechas%20Ex%C3%A1menes%20M%C3%A1ster%20Universitario%20en%20Econom%C3%ADa%20y%20Desarrollo%20-%20Curso%202021-2022.pdf")
                        }
                    } else if (key.contains("Todos los Grados y Dobles Grados.")) {
                        // contains without a tag prefix. The exact branch above already catches
                        // the TAG_CURSO_2022 key with this label, so only the TAG_CURSO_2021 key
                        // arrives here. Moving this branch above that one would send both courses
                        // to this PDF.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/curso-2020-21/exam_todos_20_0.pdf")
                        }

                    }

                    /**       CALENDARIO DE EXÁMENES - CURSO 2021*/ else if (key == TAG_CURSO_2021 + "Máster Universitario de Gestión Estratégica y Negocios Internacionales.") {
                        // Exact match for the TAG_CURSO_2021 copy of this master. The
                        // TAG_CURSO_2022 copy matches no branch and ends in the plain-text else.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/CALENDARIO%20EX%C3%81MENES%20M%C3%81STER%20GENI%202024-2025.pdf")
                        }
                    } else if (key.contains("Máster Universitario de Estudios Avanzados en Dirección de Empresas.")) {
                        // Only the TAG_CURSO_2021 copy gets here, because the TAG_CURSO_2022 key
                        // with this label was matched by its exact branch earlier in the chain.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/M%C3%A1ster%20Universitario%20en%20Estudios%20Avanzados%20en%20Direcci%C3%B3n%20de%20Empresas%20Examenes%202024-25.pdf")
                        }
                    } else if (key == TAG_CURSO_2021 + "Máster Universitario de Consultoría Económico y Análisis Aplicado.") {
                        // Exact TAG_CURSO_2021 match. The TAG_CURSO_2022 copy of this label has no
                        // branch and shows as plain text.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.encalcesUrl
                            )
                        )
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/2024-2025_FechasEx%C3%A1menes_%20y_TFM_MUCEAA%20Definitivo.pdf")
                        }
                    } else if (key.contains("Máster Universitario de Economía y desarrollo.")) {
                        // Reached only by the TAG_CURSO_2021 key, since its exact branch earlier
                        // in the chain took the TAG_CURSO_2022 one.
                        textView.text = key.replace(tag, "")
                        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        textView.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        textView.gravity = Gravity.CENTER
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        textView.setTextColor(
                            ContextCompat.getColor(
                            mContext,
                            R.color.encalcesUrl
                        ))
                        row.setOnClickListener {
                            openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/estudios/calendario-de-examenes/2024-25/Calendario%20EX%C3%81MENES%20curso%202024-2025%2014-06-24.pdf")
                        }
                    } else {
                        // INSTRUCCION para pruebas
                        val tituloTag = key.replace(tag, "")
                        Log.e("TAG_", tag)
                        Log.e("tituloTag", tituloTag)
                        // Fallback for entries without a link: plain text in the course-letter
                        // colour, with no underline and no listener. With the current keys this
                        // covers Auditoría under both courses, plus the Gestión Estratégica and
                        // Consultoría labels under TAG_CURSO_2022.
                        textView.text = tituloTag
                        textView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.colorLetraCursos
                            )
                        )
                        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    }
                    // Shared tail for every entry row, linked or plain: padding, full screen width
                    // and wrap-content TableRow params. These params replace whatever params the
                    // branch set.
                    textView.setPadding(10, 10, 10, 10)
                    textView.width = anchoPantalla
                    textView.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    row.addView(textView)
                    // Gives the next text view in this call a distinct id. The counter restarts at
                    // 4 on the next call.
                    numTextView++
                    numreg++
                }
                /****************** Termina - Automatización *******************/
                tabla.addView(row)

            }


            // Reached only when the whole block was built. In the degree path each of the five
            // calls sets it again.
            progressBar.visibility = View.GONE
        } catch (e: Exception) {
            // The exception is only printed. No message is shown, and the partly built table stays
            // as it is.
            e.printStackTrace()
        }
    }

    /**
     * Opens a PDF in PdfViewActivity. Extras: the PDF url, urlOriginal with the url this screen
     * started with, ViewType internet and from cursos. finish runs first, so this activity leaves
     * the back stack, and back in the viewer does not return to this instance.
     */
    private fun openPDFURL(url: String) {
        this@Cursos.finish()
        val intent = Intent(
            this@Cursos,
            PdfViewActivity::class.java
        )
        intent.putExtra("url", url)
        intent.putExtra("urlOriginal", urlInicial)
        intent.putExtra("ViewType", "internet")
        intent.putExtra("from", "cursos")
        // startActivity still works after finish, because finish only schedules the activity's
        // end.
        startActivity(intent)
    }

    /**
     * Opens a web page in WebViewActivity with only the url extra. Like openPDFURL it finishes
     * this screen first, but it does not forward urlInicial.
     */
    private fun openURL(url: String) {
        this@Cursos.finish()
        val intent = Intent(this@Cursos, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
