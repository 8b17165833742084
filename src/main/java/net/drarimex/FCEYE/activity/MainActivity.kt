/*
 * Runs the app's home screen: a photo slider, a ten-tile menu grid and a dark-mode toggle. It
 * sends each choice to an in-app web view, another activity, an external social app or a pop-up
 * list of links. onCreate fills two insertion-ordered maps whose keys are a category prefix plus a
 * visible label. mostrarAlert filters the first map by prefix into a first-level dialog; a row
 * whose value is not a URL names a prefix in the second map, which ventanaSecundaria lists in a
 * second dialog. On a click, the link is read back from the row's string form and routed by
 * substring tests to openURL, openTable or openAPP.
 */
package net.drarimex.FCEYE.activity

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.daimajia.slider.library.SliderTypes.TextSliderView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics

import net.drarimex.FCEYE.R
import net.drarimex.FCEYE.ui.MainGridAdapter

/**
 * All menu data lives in instance properties, so a recreate() builds a fresh instance whose
 * onCreate fills the maps again from empty rather than adding to old entries.
 */
class MainActivity : AppCompatActivity(), BaseSliderView.OnSliderClickListener {

    lateinit var menuGrid: GridView
    /**
     * Assigned only in initComponents; because every use goes through "?.", slides are silently
     * not added if initListeners ever runs before initComponents.
     */
    private var sliderLayout: SliderLayout? = null

    /**
     * Request code handed to ActivityCompat.requestPermissions in onCreate; the permission result
     * for that request comes back tagged with this number.
     */
    val PERMISSION_ID = 42
    /**
     * Initialized only when both location permissions are already granted at onCreate time; in the
     * other branch it stays unset and reading it would throw UninitializedPropertyAccessException.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    /**
     * Set to this in onCreate before initListeners, which builds TextSliderView from it; swapping
     * those two steps would make the slider setup throw.
     */
    lateinit var mContext: Context
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Preference key written by saveDarkModeSetting into the "AppPreferences" file, not the
     * "MyPreferences" file used by the click handlers.
     */
    val DARK_MODE_KEY = "dark_mode"

    /**
     * Parallel to gridTitles and gridUrls: index i of each array describes the same tile, and the
     * click handler and mostrarAlert address tiles by index, so reordering one array means
     * reordering the others and the index-based branches together.
     */
    private var gridImages = intArrayOf(
        R.drawable.ic_graduation_cap_solid,
        R.drawable.ic_baseline_edit_24,
        R.drawable.ic_baseline_book_24,
        R.drawable.ic_calendar_days_solid,
        R.drawable.ic_baseline_public_24_dark,
        R.drawable.ic_briefcase_solid,
        R.drawable.ic_newspaper_solid,
        R.drawable.ic_link_solid,
        R.drawable.ic_baseline_account_box_24,
        R.drawable.ic_baseline_forum_24
    )

    /**
     * The click handler matches tiles with contains; no title contains another title, so exactly
     * one branch fires per tile. mostrarAlert compares against these same strings to pick its
     * header.
     */
    private var gridTitles = arrayOf(
        "Estudios",
        "Secretaría",
        "Biblioteca",
        "Agenda",
        "Movilidad",
        "Prácticas en Empresas",
        "Noticias",
        "Enlaces de Interés",
        "Datos de contacto",
        "Redes Sociales"
    )

    /**
     * Handed to MainGridAdapter with the other two arrays; in this class only index 8 is read
     * back, as the argument to openDatosContacto.
     */
    private var gridUrls = arrayOf(
        "https://faculty.example/estudios/planes-de-estudios/grados",
        "https://faculty.example/secretaria/",
        "https://library.example/faculty/",
        "https://faculty.example/index.php/agenda",
        "https://faculty.example/index.php/relaciones-internacionales/presentacion-portada-relaciones-internacionales",
        "https://faculty.example/practicas-en-empresas/presentacion",
        "https://faculty.example/noticias",
        "https://portal.example",
        "https",
        "https"
    )

    /**
     * Order matters here: preferences before the toggle listener, mContext before initListeners,
     * initComponents before initListeners, and all six map-filling calls before any grid click can
     * open a dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Must be assigned before the toggle can be pressed, since saveDarkModeSetting uses this
        // lateinit property.
        sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)

        /* Declaramos el botón y llamamos al método cuando se hace click sobre él. */
        val btnToggleDarkMode = findViewById<ImageButton>(R.id.toolBarDarkMode)
        // The button flips the current night mode; see toggleDarkMode for how the current mode is
        // read.
        btnToggleDarkMode.setOnClickListener {
            toggleDarkMode()
        }

        // Esconder la barra de estado.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Toolbar
        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar replaces the default action bar; its visible heading is the separate
        // TextView set just below.
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)

        val tbTitle=findViewById<TextView>(R.id.toolbarTitle)

        tbTitle.setText("Bienvenid@")


        // Obtained in onCreate; no event is logged with it in this class.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        mContext = this

        // Fetches the slider view that initListeners then fills; the pair must run in this order.
        initComponents()
        initListeners()

        // Each of these six calls only adds entries to hashMapEstudios and hashMapSecEstudios.
        // Each dialog shows one prefix, so the call order does not change the order of rows within
        // any single list.
        urlSecundariasEstudios()
        urlSecundariasSecretaria()
        urlSecundariasMovilidad()
        practicaEmpresas()
        urlSecundariasEnlacesInteres()
        urlSecundariasSocialMedia()

        // Both coarse and fine location must already be granted to build the location client now;
        // otherwise the system permission prompt is shown and the client is left unset.
        if (allPermissionsGrantedGPS()) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        } else {
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS_GPS, PERMISSION_ID
            )
        }

        // Looked up after the permission step; the adapter binds the three parallel arrays into
        // tiles.
        menuGrid = this.findViewById(R.id.menuHomeGrid)

        menuGrid.adapter = MainGridAdapter(this, gridImages, gridTitles, gridUrls)
        // Each tile first records a "title_key" string in "MyPreferences" (an empty one for tiles
        // that open a link dialog), then opens a web page, an activity or mostrarAlert.
        menuGrid.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

            val sharedPref = this.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()

            println("gridTitles" + gridTitles[position])

            // Worked case: tapping position 0 ("Estudios") matches only this branch and calls
            // mostrarAlert("Estudios", "estudios_", id), where the id is the tile drawable's
            // resource number as a decimal string.
            if(gridTitles[position].contains(gridTitles[0])){
                editor.putString("title_key", "")
                editor.apply()

                mostrarAlert(gridTitles[position], TAG_ESTUDIOS, gridImages[position].toString())
            }

            if(gridTitles[position].contains(gridTitles[1])){
                editor.putString("title_key", "")
                editor.apply()

                mostrarAlert(gridTitles[position], TAG_SECRETARIA, gridImages[position].toString())
            }

            // Opens bibliotecaURL directly rather than gridUrls[2]; the two hold the same address
            // in the shown code.
            if(gridTitles[position].contains(gridTitles[2])){
                editor.putString("title_key", "Biblioteca")
                editor.apply()

                openURL(bibliotecaURL)
            }

            if(gridTitles[position].contains(gridTitles[3])){
                editor.putString("title_key", "Agenda")
                editor.apply()

                openURL(agendaURL)
            }

            if(gridTitles[position].contains(gridTitles[4])){
                editor.putString("title_key", "Movilidad")
                editor.apply()

                mostrarAlert(gridTitles[position], TAG_MOVILIDAD, gridImages[position].toString())
            }

            // Sends practicasURL to the Practicas activity under the "url" extra instead of the
            // in-app web view.
            if(gridTitles[position].contains(gridTitles[5])){
                editor.putString("title_key", "Prácticas")
                editor.apply()

                openPracticas(practicasURL)
            }

            if(gridTitles[position].contains(gridTitles[6])){
                editor.putString("title_key", "Noticias")
                editor.apply()

                openURL(noticiasURL)
            }

            if(gridTitles[position].contains(gridTitles[7])){
                editor.putString("title_key", "")
                editor.apply()

                mostrarAlert(gridTitles[position], TAG_ENLACES_INTERES, gridImages[position].toString())
            }

            // Only tile whose target comes from gridUrls; it goes to DatosContacto under the "url"
            // extra.
            if(gridTitles[position].contains(gridTitles[8])){
                editor.putString("title_key", "Datos de Contacto")
                editor.apply()

                openDatosContacto(gridUrls[8])
            }

            if(gridTitles[position].contains(gridTitles[9])){
                editor.putString("title_key", "")
                editor.apply()

                mostrarAlert(gridTitles[position], TAG_SOCIAL_MEDIA, gridImages[position].toString())
            }
        }

    }

    /**
     * Reads the mode actually in effect from the current configuration and switches the app-wide
     * default to its opposite. Night mode is on when the masked bits equal UI_MODE_NIGHT_YES;
     * undefined or "no" both count as light, so either one switches to dark.
     */
    private fun toggleDarkMode() {
        val isInDarkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        if (isInDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            saveDarkModeSetting(false)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            saveDarkModeSetting(true)
        }

        // Rebuilds this activity so the new mode takes effect; onCreate then runs again on a new
        // instance and refills every map.
        recreate()
    }

    /**
     * Stores the flag with apply(), which writes asynchronously, so the call returns before the
     * value reaches disk.
     */
    private fun saveDarkModeSetting(isDarkMode: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(DARK_MODE_KEY, isDarkMode)
        editor.apply()
    }

    /**
     * Worked case: the key "estudios_" + "Horarios" maps to the tag "horarios_". mostrarAlert
     * shows the label "Horarios"; clicking it yields "horarios_", which holds no "http", so
     * ventanaSecundaria lists every hashMapSecEstudios key starting with "horarios_" (four rows).
     */
    private fun urlSecundariasEstudios() {
        hashMapEstudios.put(TAG_ESTUDIOS + "Calendario Académico", TAG_ESTUDIOS_CAL_ACADEMICOS)
        hashMapEstudios.put(TAG_ESTUDIOS + "Calendario de Exámenes", TAG_ESTUDIOS_CAL_EXAMENES)
        hashMapEstudios.put(TAG_ESTUDIOS + "Horarios", TAG_ESTUDIOS_HORARIOS)
        hashMapEstudios.put(TAG_ESTUDIOS + "Trabajo Fin de Grado (TFG)",
            "https://faculty.example/estudios/trabajo-fin-de-grado"
        )
        hashMapEstudios.put(TAG_ESTUDIOS + "Trabajo Fin de Máster (TFM)",
            "https://faculty.example/estudios/trabajo-fin-de-master"
        )

        // Second-level entries: the key prefix is the tag stored as a value in hashMapEstudios,
        // and the suffix is the label shown in the secondary list.
        hashMapSecEstudios.put(TAG_ESTUDIOS_CAL_ACADEMICOS + "Calendario Académico Facultad",
            "https://faculty.example/sites/faculty/files/contenido/secretaria/info-matricua-2024-25/Calendario%20Acad%C3%A9mico%2024-25.pdf"
        )
        hashMapSecEstudios.put(TAG_ESTUDIOS_CAL_ACADEMICOS + "Calendario Académico Universidad",
            "https://university.example/calendario-academico"
        )
        hashMapSecEstudios.put(TAG_ESTUDIOS_CAL_EXAMENES + "Curso-2024-25", "https://faculty.example/estudios/calendario-de-examenes/calendario-de-examenes-curso-2024-2025")

        hashMapSecEstudios.put(TAG_ESTUDIOS_HORARIOS + "Horario grados",
            "https://faculty.example/estudios/horarios/horario-grados"
        )
        hashMapSecEstudios.put(TAG_ESTUDIOS_HORARIOS + "Horarios de master",
            "https://faculty.example/estudios/horarios/horarios-de-master"
        )
        hashMapSecEstudios.put(TAG_ESTUDIOS_HORARIOS + "Distribución de Grupos Grados", "https://faculty.example/sites/faculty/files/contenido/estudios/horarios/DISTR.%20GRUPOS%20GRADOS%2024-25.pdf")
        hashMapSecEstudios.put(TAG_ESTUDIOS_HORARIOS + "Distribución de Aulas Máster", "https://faculty.example/sites/faculty/files/contenido/estudios/horarios/DISTR.%20GRUPOS%20MASTER%2024-25.pdf")

        // Rows under "planes_" are listed only when ventanaSecundaria is called with that prefix
        // as its idLink.
        hashMapSecEstudios.put(TAG_ESTUDIOS_PLANES + "Grados y Dobles Grados", "https://faculty.example/estudios/planes-de-estudios/grados")
        hashMapSecEstudios.put(TAG_ESTUDIOS_PLANES + "Másteres Universitarios", "https://faculty.example/estudios/planes-de-estudio/master-universitarios")
        hashMapSecEstudios.put(TAG_ESTUDIOS_PLANES + "Doctorados", "https://faculty.example/estudios/planes-de-estudio/doctorados")
    }

    /**
     * Two of these values are tags rather than URLs, so their rows open a secondary list:
     * Matrícula opens the "secMatricula_" entries, and Admisión opens the second-map entries that
     * share the "enlacesInteres_" prefix.
     */
    private fun urlSecundariasSecretaria() {
        hashMapEstudios.put(TAG_SECRETARIA + "Cita previa",
            "https://institutional.example/cprevias/index.php?ce=1"
        )
        hashMapEstudios.put(TAG_SECRETARIA + "Admisión",
            TAG_ENLACES_INTERES
        )
        hashMapEstudios.put(TAG_SECRETARIA + "Matrícula", TAG_SECRETARIA_SEC_MATRICULA)
        hashMapEstudios.put(TAG_SECRETARIA + "Plazos y Procedimientos",
            "https://faculty.example/secretaria/plazos-y-procedimientos"
        )

        // These keys share their prefix with the first-level "Enlaces de Interés" rows but sit in
        // hashMapSecEstudios, so they appear only in the secondary list reached from Admisión.
        hashMapSecEstudios.put(TAG_ENLACES_INTERES + "Plaza de Preinscripción para los Grados",
            "https://www.juntadeandalucia.es/economiaconocimientoempresasyuniversidad/sguit/?q=grados"
        )
        hashMapSecEstudios.put(TAG_ENLACES_INTERES + "Plaza de Preinscripción para los Másteres",
            "https://www.juntadeandalucia.es/economiaconocimientoempresasyuniversidad/sguit/?q=masteres"
        )

        hashMapSecEstudios.put(TAG_SECRETARIA_SEC_MATRICULA + "Acceso, Preinscripción y Matrícula", "https://faculty.example/secretaria/matricula/acceso-preinscripcion-y-matricula")
        hashMapSecEstudios.put(TAG_SECRETARIA_SEC_MATRICULA + "Estudios de Grado y Máster", "https://admissions.example/oferta-academica/oferta-de-titulos-de-grado-y-master")
        hashMapSecEstudios.put(TAG_SECRETARIA_SEC_MATRICULA + "Información Matrícula 2024-25",
            "https://faculty.example/secretaria/matricula/informacion-matricula-2024-25"
        )
        hashMapSecEstudios.put(TAG_SECRETARIA_SEC_MATRICULA + "Traslados de exp. a Títulos de Grado", "https://admissions.example/acceso-y-admision/admision-preinscripcion/traslados-de-expediente-cambio-de-estudios-yo-universidad")
        hashMapSecEstudios.put(TAG_SECRETARIA_SEC_MATRICULA + "Carné de Estudiante", "http://institutional.example/vrelinstitu/carne-universitario")
        hashMapSecEstudios.put(TAG_SECRETARIA_SEC_MATRICULA + "Alumnos de Necesidades Académicas Especiales", "https://faculty.example/secretaria/matricula/estudiantes-con-necesidades-academicas-especiales")
    }

    /**
     * The only first-level Movilidad row holds a URL, so clicking it opens a page directly.
     */
    private fun urlSecundariasMovilidad() {
        hashMapEstudios.put(TAG_MOVILIDAD + "Convocatorias y Becas",
            "https://faculty.example/movilidad/convocatorias-y-becas"
        )

        // Listed only when ventanaSecundaria is called with the "movilidadInternacional_" prefix.
        hashMapSecEstudios.put(TAG_MOVILIDAD_SEC_GUIA+"Guía Alumnos Españoles", "https://faculty.example/relaciones-internacionales/movilidad-internacional/guia-alumnos-extranjeros")
        hashMapSecEstudios.put(TAG_MOVILIDAD_SEC_GUIA+"Guía Alumnos Extranjeros", "https://faculty.example/relaciones-internacionales/movilidad-internacional/guia-alumnos-extranjeros")
        hashMapSecEstudios.put(TAG_MOVILIDAD_SEC_GUIA+"Guide for Foreign Students", "https://faculty.example/relaciones-internacionales/movilidad-internacional/guide-for-foreign-students")
        hashMapSecEstudios.put(TAG_MOVILIDAD_SEC_GUIA+"Impresos", "https://faculty.example/relaciones-internacionales/movilidad-internacional/impresos")
        hashMapSecEstudios.put(TAG_MOVILIDAD_SEC_GUIA+"De interés en Sevilla", "http://www.visitasevilla.es/")
    }

    /**
     * All four values are URLs, so each of these rows opens directly and none leads to a secondary
     * list.
     */
    private fun urlSecundariasEnlacesInteres() {
        hashMapEstudios.put(TAG_ENLACES_INTERES + "Secretaría Virtual",
            "https://portal.example"
        )
        hashMapEstudios.put(TAG_ENLACES_INTERES + "Plataforma de Enseñanza Virtual",
            "https://elearning.example/webapps/portal/execute/tabs/tabAction?tab_tab_group_id=_29_1"
        )
        hashMapEstudios.put(TAG_ENLACES_INTERES + "Atención a Usuarios (SOS)",
            "https://support.example/"
        )
        hashMapEstudios.put(TAG_ENLACES_INTERES + "Quejas, Sugerencias, Felicitaciones e Incidencias",
            "https://institutional.example/exponaus/"
        )
    }

    /**
     * Labels ending in the Facebook, Twitter or Instagram tags get those icons in mostrarAlert;
     * their URLs contain the service names and are routed to openAPP.
     */
    private fun urlSecundariasSocialMedia() {
        hashMapEstudios.put(TAG_SOCIAL_MEDIA + "BIN",
            "https://faculty.example/blog"
        )
        hashMapEstudios.put(TAG_SOCIAL_MEDIA + TAG_FACEBOOK,
            "https://www.facebook.com/faculty-page-000000000000000/"
        )
        hashMapEstudios.put(TAG_SOCIAL_MEDIA + TAG_TWITTER,
            "https://twitter.com/FacultyAccount"
        )
        hashMapEstudios.put(TAG_SOCIAL_MEDIA + TAG_INSTAGRAM,
            "https://www.instagram.com/facultyaccount/"
        )
        hashMapEstudios.put(TAG_SOCIAL_MEDIA + "Facultad TV",
            "https://tv.example/channel/faculty-channel/000000000"
        )
    }

    /**
     * The single entry under the "practicaEmpresas_" prefix.
     */
    private fun practicaEmpresas() {
        hashMapEstudios.put(TAG_PRACTICA_EMPRESAS + "Información general sobre las prácticas", "https://faculty.example/practicas-en-empresas/informacion-para-alumnos/informacion-general-sobre-las-practicas")

    }

    /**
     * Builds the first-level link dialog. tipoindicador picks the header, tip selects which key
     * prefix is listed, and tipoImagen is a resource id as text, used as the row icon for
     * categories without per-label icons. SimpleAdapter turns such a numeric string back into a
     * resource image.
     */
    fun mostrarAlert(tipoindicador:String, tip:String, tipoImagen:String) {

        val builder = AlertDialog.Builder(this)
        // Inflated with no parent, because the dialog supplies its own container through setView.
        val viewInflated: View = layoutInflater.inflate(R.layout.custom_lista_enlaces, null)
        val botonCerrar = viewInflated.findViewById<ImageButton>(R.id.popupClose)
        val listaEnlaces = viewInflated.findViewById<ListView>(R.id.listaEnlaces)

        val iconoTitulo = viewInflated.findViewById<ImageView>(R.id.popupIcon)
        val textoTitulo = viewInflated.findViewById<TextView>(R.id.tituloPopupIcon)

        // Exact match on the grid title. Titles with no branch, such as index 8, keep whatever
        // header the layout defines.
        if(tipoindicador==gridTitles[0]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_graduation_cap_solid));
            textoTitulo.setText(gridTitles[0])
        }else if(tipoindicador==gridTitles[1]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_edit_24));
            textoTitulo.setText(gridTitles[1])
        }else if(tipoindicador==gridTitles[2]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_book_24));
            textoTitulo.setText(gridTitles[2])
        }else if(tipoindicador==gridTitles[3]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_calendar_days_solid));
            textoTitulo.setText(gridTitles[3])
        }else if(tipoindicador==gridTitles[4]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_public_24_dark));
            textoTitulo.setText(gridTitles[4])
        }else if(tipoindicador==gridTitles[5]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_briefcase_solid));
            textoTitulo.setText(gridTitles[5])
        }else if(tipoindicador==gridTitles[6]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_newspaper_solid));
            textoTitulo.setText(gridTitles[6])
        }else if(tipoindicador==gridTitles[7]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_link_solid_shadow));
            textoTitulo.setText(gridTitles[7])
        }else if(tipoindicador==gridTitles[9]) {
            iconoTitulo.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_forum_24));
            textoTitulo.setText(gridTitles[9])
        }

        // Dismisses linkPrincipalPopup, which is assigned further down before the dialog is shown,
        // so the button can never fire while it is still null.
        botonCerrar.setOnClickListener(cerrarPrincipal)

        // A new list on every call, so rows from a previous dialog never carry over; the field
        // keeps the rows of the dialog last opened.
        filasEnlaces = ArrayList<LinkedHashMap<String, Any>>()

        // Walks the map in insertion order, so rows appear in the order the urlSecundarias methods
        // added them.
        for ((key, value) in hashMapEstudios) {
            println("$key = $value")

            // A row is added only when its key carries the prefix and tip carries that same
            // prefix; each call therefore lists one category.
            if(key.startsWith(TAG_ESTUDIOS)){
                if(tip.contains(TAG_ESTUDIOS)){
                    val fila = LinkedHashMap<String, Any>()
                    // Icons are chosen by the end of the key. A key matching none of these
                    // suffixes gets no image entry.
                    if (key.endsWith("Calendario Académico")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.cita_previa
                    }else if (key.endsWith("Calendario de Exámenes")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.examenes
                    }else if (key.endsWith("Horarios")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.horarios
                    }else if (key.endsWith("Trabajo Fin de Grado (TFG)")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.fingrado
                    }else if (key.endsWith("Trabajo Fin de Máster (TFM)")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.finmaster
                    }

                    // Strips the prefix to leave the visible label, e.g. "estudios_Horarios" gives
                    // "Horarios"; replace removes every occurrence, so a label must not contain
                    // its own prefix.
                    fila[TAG_ESCUELA] = key.replace(TAG_ESTUDIOS, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }

            if(key.startsWith(TAG_SECRETARIA)){
                if(tip.contains(TAG_SECRETARIA)){
                    val fila = LinkedHashMap<String, Any>()
                    if (key.endsWith("Cita previa")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.cita_previa
                    }else if (key.endsWith("Admisión")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.matricula
                    }else if (key.endsWith("Matrícula")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.matricula
                    }else if (key.endsWith("Plazos y Procedimientos")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.drawable.plazos
                    }

                    fila[TAG_ESCUELA] = key.replace(TAG_SECRETARIA, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }

            if(key.startsWith(TAG_BIBLIOTECA)){
                if(tip.contains(TAG_BIBLIOTECA)){
                    val fila = LinkedHashMap<String, Any>()
                    // Stores the tile icon id as a string instead of an Int, so all rows in this
                    // category show the grid tile's image.
                    fila[TAG_ESCUELA_IMAGEN] = tipoImagen

                    fila[TAG_ESCUELA] = key.replace(TAG_BIBLIOTECA, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }

            if(key.startsWith(TAG_MOVILIDAD)){
                if(tip.contains(TAG_MOVILIDAD)){
                    val fila = LinkedHashMap<String, Any>()
                    // Every Movilidad row uses the same icon whatever its label.
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.movilidad

                    fila[TAG_ESCUELA] = key.replace(TAG_MOVILIDAD, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }

            if(key.startsWith(TAG_PRACTICA_EMPRESAS)){
                if(tip.contains(TAG_PRACTICA_EMPRESAS)){
                    val fila = LinkedHashMap<String, Any>()
                    // Uses the tile's own icon, passed in as text, like the Biblioteca rows.
                    fila[TAG_ESCUELA_IMAGEN] = tipoImagen

                    fila[TAG_ESCUELA] = key.replace(TAG_PRACTICA_EMPRESAS, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }

            if(key.startsWith(TAG_ENLACES_INTERES)){
                if(tip.contains(TAG_ENLACES_INTERES)){
                    val fila = LinkedHashMap<String, Any>()

                    // Every first-level "enlacesInteres_" row uses the same link icon.
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.enlace


                    fila[TAG_ESCUELA] = key.replace(TAG_ENLACES_INTERES, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }

            if(key.startsWith(TAG_SOCIAL_MEDIA)){
                if(tip.contains(TAG_SOCIAL_MEDIA)){
                    val fila = LinkedHashMap<String, Any>()

                    // Picks the icon per network by suffix; the three service names come from the
                    // same tags that openAPP uses to pick a package.
                    if (key.endsWith("BIN")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.mipmap.bin_feceye
                    }else if (key.endsWith(TAG_FACEBOOK)) {
                        fila[TAG_ESCUELA_IMAGEN] = R.mipmap.facebook
                    }else if (key.endsWith(TAG_TWITTER)) {
                        fila[TAG_ESCUELA_IMAGEN] = R.mipmap.twitter
                    }else if (key.endsWith(TAG_INSTAGRAM)) {
                        fila[TAG_ESCUELA_IMAGEN] = R.mipmap.instagram
                    }else if (key.endsWith("Facultad TV")) {
                        fila[TAG_ESCUELA_IMAGEN] = R.mipmap.fecey_tv
                    }


                    fila[TAG_ESCUELA] = key.replace(TAG_SOCIAL_MEDIA, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlaces!!.add(fila)
                }
            }
        }

        // Adapter to fill the data retrieved to the ListView
        // Adaptador para rellenar los datos recuperados a la Lista de Vista

        val adapter = SimpleAdapter(
            this@MainActivity, filasEnlaces,
            R.layout.listaalinks_sketch, arrayOf(TAG_ESCUELA_IMAGEN, TAG_ESCUELA, TAG_ESCUELA_SEC), intArrayOf(
                R.id.imagenMateria, R.id.txtlicencaituras, R.id.txtURLs
            )
        )

        // updating listview
        listaEnlaces.adapter = adapter
        // Rows are the LinkedHashMaps built above, so getItemAtPosition returns the map itself;
        // its link is recovered from the map's string form rather than read by key.
        listaEnlaces.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            posicionEnlace = position

            // The item's toString() has the form "{key=value, key=value, ...}"; take the link value
            val map = listaEnlaces.getItemAtPosition(position).toString()
            // Only the piece holding "escuelaSec" is split at its first "=", and the rest is taken.
            // Worked through: "{escuelaimagen=7, escuela=Horarios, escuelaSec=horarios_}" splits
            // into "escuelaimagen=7", " escuela=Horarios" and " escuelaSec=horarios_", and the
            // last gives "horarios_". A value is cut at its next ",". Commas in a label
            // only add pieces with no "escuelaSec" in them, and those are ignored.
            val piezasEnlace = map.replace("{", "").replace("}", "").split(",").toTypedArray()

            // Starting value, replaced by the loop below; if no piece contains "escuelaSec", this
            // first piece's split is used as is.
            var parClaveValor = piezasEnlace[0].split("=").toTypedArray()

            for (i in piezasEnlace.indices) {
                if (piezasEnlace[i].contains(TAG_ESCUELA_SEC)) {
                    parClaveValor = piezasEnlace[i].split("=", limit = 2).toTypedArray()
                }
            }

            // parClaveValor[1] needs at least one "=" in the chosen piece, which every "key=value"
            // piece has.
            println("cadenaValida_"+parClaveValor[1])
            val cadenaValidaFinal = parClaveValor[1]
            // Anything without "http" is treated as a secondary-list prefix, so no tag may ever
            // contain "http".
            if(!(cadenaValidaFinal.contains("https")) && !(cadenaValidaFinal.contains("http"))){
                // Not a URL: it is the tag of a secondary list
                ventanaSecundaria(this@MainActivity, cadenaValidaFinal, tipoImagen)
            }else{
                // Exactly one of the following branches runs per URL. Plain https pages go here; a
                // URL containing ".pdf" is left to the pdf branch, and a URL naming a social
                // service is left to openAPP.
                if (cadenaValidaFinal.contains("https") && !(cadenaValidaFinal.contains(
                        ".pdf"
                    )) && !(cadenaValidaFinal.contains("facebook")) && !(cadenaValidaFinal.contains(
                        "instagram"
                    )) && !(cadenaValidaFinal.contains("twitter")) ) {
                    openURL(cadenaValidaFinal);
                }
                // Every "https" string also contains "http", so this branch excludes "https" to
                // avoid opening the same page twice.
                if (cadenaValidaFinal.contains("http") && !(cadenaValidaFinal.contains("https")) && !(cadenaValidaFinal.contains(
                        ".pdf"
                    )) && !(cadenaValidaFinal.contains("facebook")) && !(cadenaValidaFinal.contains(
                        "instagram"
                    )) && !(cadenaValidaFinal.contains("twitter")) ) {
                    openURL(cadenaValidaFinal);
                }
                // Documents open in the same in-app web view as pages.
                if (cadenaValidaFinal.contains(".pdf")) {
                    openURL(cadenaValidaFinal)
                }
                // Matched on the substring alone, so any URL mentioning one of these services goes
                // to its app.
                if (cadenaValidaFinal.contains("facebook")) {
                    openAPP(cadenaValidaFinal, TAG_FACEBOOK)
                }
                if (cadenaValidaFinal.contains("twitter")) {
                    openAPP(cadenaValidaFinal, TAG_TWITTER)
                }
                if (cadenaValidaFinal.contains("instagram")) {
                    openAPP(cadenaValidaFinal, TAG_INSTAGRAM)
                }
            }
        }

        // The dialog created below is then made cancelable on the dialog itself, so back and
        // outside taps close this first-level list.
        builder.setCancelable(false)

        builder.setView(viewInflated)

        // Stored in the field so cerrarPrincipal can dismiss it.
        linkPrincipalPopup = builder.create()

        linkPrincipalPopup!!.setCancelable(true)
        linkPrincipalPopup!!.setCanceledOnTouchOutside(true)
        linkPrincipalPopup!!.show()
    }

    /**
     * Builds the second-level dialog listing every hashMapSecEstudios entry whose key starts with
     * idLink, with an icon chosen by which tag idLink contains. Any exception while building is
     * printed and no dialog appears.
     */
    fun ventanaSecundaria(cont: Context, idLink: String, tipoImagen: String) {
        try {

            val builder = AlertDialog.Builder(this)
            // A separate layout from the first-level dialog; the secondary dialog is shown over
            // the first one without closing it.
            val viewInflated: View = layoutInflater.inflate(R.layout.custom_lista_enlaces_secundarios, null)

            val botonCerrar = viewInflated.findViewById<ImageButton>(R.id.popupClose)
            val listaEnlaces = viewInflated.findViewById<ListView>(R.id.listaEnlaces)

            // Dismisses linkSecundarioPopup, which is assigned before show(), so the button cannot
            // be pressed while that field is still null.
            botonCerrar.setOnClickListener(cerrarSecundario)
            // Replaced on each call, like filasEnlaces, so each secondary list starts empty.
            filasEnlacesSec = ArrayList<LinkedHashMap<String, Any>>()

            // Insertion order of hashMapSecEstudios sets the row order.
            for ((key, value) in hashMapSecEstudios) {
                println("$key = $value")

                // Each block needs the key to start with idLink and idLink to contain that block's
                // tag. With idLink "calExamenes_", only the exam block fires, and only for keys
                // with that prefix.
                if (key.startsWith(idLink) && idLink.contains(TAG_ESTUDIOS_CAL_ACADEMICOS)) {
                    val fila = LinkedHashMap<String, Any>()
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.cita_previa

                    fila[TAG_ESCUELA] = key.replace(TAG_ESTUDIOS_CAL_ACADEMICOS, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }

                if (key.startsWith(idLink) && idLink.contains(TAG_ESTUDIOS_CAL_EXAMENES)) {
                    val fila = LinkedHashMap<String, Any>()
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.examenes

                    fila[TAG_ESCUELA] = key.replace(TAG_ESTUDIOS_CAL_EXAMENES, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }

                if (key.startsWith(idLink) && idLink.contains(TAG_ESTUDIOS_HORARIOS)) {
                    val fila = LinkedHashMap<String, Any>()
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.horarios

                    fila[TAG_ESCUELA] = key.replace(TAG_ESTUDIOS_HORARIOS, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }

                // Rows under "planes_" reuse the icon passed in as text, like the first-level
                // Biblioteca rows.
                if (key.startsWith(idLink) && idLink.contains(TAG_ESTUDIOS_PLANES)) {
                    val fila = LinkedHashMap<String, Any>()
                    fila[TAG_ESCUELA_IMAGEN] = tipoImagen

                    fila[TAG_ESCUELA] = key.replace(TAG_ESTUDIOS_PLANES, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }

                // Shared prefix with the first-level list, but this loop reads only
                // hashMapSecEstudios, so only the second-map entries appear here.
                if (key.startsWith(idLink) && idLink.contains(TAG_ENLACES_INTERES)) {
                    val fila = LinkedHashMap<String, Any>()
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.matricula

                    fila[TAG_ESCUELA] = key.replace(TAG_ENLACES_INTERES, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }

                if (key.startsWith(idLink) && idLink.contains(TAG_SECRETARIA_SEC_MATRICULA)) {
                    val fila = LinkedHashMap<String, Any>()
                    fila[TAG_ESCUELA_IMAGEN] = R.drawable.matricula

                    fila[TAG_ESCUELA] = key.replace(TAG_SECRETARIA_SEC_MATRICULA, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }


                // Guide rows reuse the passed-in icon string, since these labels have no icons of
                // their own.
                if (key.startsWith(idLink) && idLink.contains(TAG_MOVILIDAD_SEC_GUIA)) {
                    val fila = LinkedHashMap<String, Any>()

                    fila[TAG_ESCUELA_IMAGEN] = tipoImagen

                    fila[TAG_ESCUELA] = key.replace(TAG_MOVILIDAD_SEC_GUIA, "")
                    fila[TAG_ESCUELA_SEC] = value
                    filasEnlacesSec!!.add(fila)
                }
            }

            // Adapter to fill the data retrieved to the ListView
            // Adaptador para rellenar los datos recuperados a la Lista de Vista

            val adapter = SimpleAdapter(
                this@MainActivity, filasEnlacesSec,
                R.layout.listaalinks_sketch, arrayOf(TAG_ESCUELA_IMAGEN, TAG_ESCUELA, TAG_ESCUELA_SEC), intArrayOf(
                    R.id.imagenMateria, R.id.txtlicencaituras, R.id.txtURLs
                )
            )

            // Logs the row count; zero means idLink matched no key, and the dialog then opens
            // empty.
            println("productsListescuelasSec_" + filasEnlacesSec!!.size)

            // updating listview
            listaEnlaces.adapter = adapter
            // Reads the link back from the row string the same way as the first-level click
            // handler.
            listaEnlaces.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                posicionEnlace = position

                val map = listaEnlaces.getItemAtPosition(position).toString()
                val piezasEnlace =
                    map.replace("{", "").replace("}", "").split(",").toTypedArray()

                // Fallback for rows whose string has no "escuelaSec" piece; the loop below
                // overwrites it.
                var parClaveValor = piezasEnlace[0].split("=").toTypedArray()

                for (i in piezasEnlace.indices) {
                    if (piezasEnlace[i].contains(TAG_ESCUELA_SEC)) {
                        // limit = 2 keeps "=" characters inside query strings intact.
                        parClaveValor = piezasEnlace[i].split("=", limit = 2).toTypedArray()
                    }
                }

                println("cadenaValida_")

                // Unlike the first-level handler, a value here with no "http" matches no branch
                // and nothing opens.
                val cadenaValidaFinal = parClaveValor[1]
                // openTable and openURL both start WebViewActivity with the same "url" extra.
                // These three substring branches send timetable-like pages to openTable; non-pdf
                // URLs holding one of these substrings are excluded from the generic branches
                // below, so each URL is opened once.
                if (cadenaValidaFinal.contains("curso-2021-22") && !(cadenaValidaFinal.contains(
                        ".pdf"
                    ))
                ) {
                    openTable(cadenaValidaFinal)
                }
                if (cadenaValidaFinal.contains("curso-2020-21") && !(cadenaValidaFinal.contains(
                        ".pdf"
                    ))
                ) {
                    openTable(cadenaValidaFinal)
                }
                if (cadenaValidaFinal.contains("horario-grados") && !(cadenaValidaFinal.contains(
                        ".pdf"
                    ))
                ) {
                    openTable(cadenaValidaFinal)
                }
                // Catch-all for https pages that none of the earlier substring branches took.
                if (cadenaValidaFinal.contains("https") && !(cadenaValidaFinal.contains(
                        ".pdf"
                    )) && !(cadenaValidaFinal.contains("curso-2021-22")) && !(cadenaValidaFinal.contains(
                        "curso-2020-21"
                    )) && !(cadenaValidaFinal.contains("horario-grados"))
                ) {
                    openURL(cadenaValidaFinal)
                }
                if (cadenaValidaFinal.contains("http") && !(cadenaValidaFinal.contains("https")) && !(cadenaValidaFinal.contains(
                        ".pdf"
                    )) && !(cadenaValidaFinal.contains("curso-2021-22")) && !(cadenaValidaFinal.contains(
                        "curso-2020-21"
                    )) && !(cadenaValidaFinal.contains("horario-grados"))
                ) {
                    openURL(cadenaValidaFinal)
                }
                // Every pdf link goes here alone, since all earlier branches exclude ".pdf".
                if (cadenaValidaFinal.contains(".pdf")) {
                    openURL(cadenaValidaFinal)
                }
            }

            // The dialog itself is also made non-cancelable below, so back presses and outside
            // taps leave it open.
            builder.setCancelable(false)

            builder.setView(viewInflated)

            linkSecundarioPopup = builder.create()

            // Only the close button, through cerrarSecundario, dismisses this dialog.
            linkSecundarioPopup!!.setCancelable(false)
            linkSecundarioPopup!!.setCanceledOnTouchOutside(false)
            linkSecundarioPopup!!.show()
        } catch (e: Exception) {
            // Catches every exception thrown while building or showing the dialog; the user then
            // sees nothing.
            e.printStackTrace()
        }
    }

    /**
     * Passes the address under the "url" extra to WebViewActivity, the same as openURL.
     */
    private fun openTable(url: String) {

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Every page and pdf link shown in this class goes through here or openTable.
     */
    private fun openURL(url: String) {

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Unlike openURL, the target is the Practicas activity, which receives the address under the
     * same "url" key.
     */
    private fun openPracticas(url: String) {

        val intent = Intent(this, Practicas::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Hands the contact address to DatosContacto under the "url" extra.
     */
    private fun openDatosContacto(url: String) {

        val intent = Intent(this, DatosContacto::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Tries to open the link inside the named social app, and falls back to any handler for the
     * URL if that app is absent.
     */
    private fun openAPP(url: String, app: String) {
        val uri = Uri.parse(url)
        val intentApp = Intent(Intent.ACTION_VIEW, uri)

        // setPackage limits resolution to that one package; an unknown app name leaves the intent
        // unrestricted.
        if(app==TAG_INSTAGRAM) {
            intentApp.setPackage("com.instagram.android")
        }else if(app==TAG_FACEBOOK){
            intentApp.setPackage("com.facebook.android")
        }else if(app==TAG_TWITTER){
            intentApp.setPackage("com.twitter.android")
        }

        // With a package set, startActivity throws ActivityNotFoundException when that package
        // cannot handle the intent, which triggers the plain ACTION_VIEW retry.
        try {
            startActivity(intentApp)
        } catch (e: ActivityNotFoundException) {
            // The app is not installed: open the link with any viewer
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }

    private fun openItem(s: Int) {

        val url = gridUrls[s]
        System.out.println("gridUrls"+url)
        if (!url.equals("")){
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * Returns false at the first permission not yet granted and true only if all are granted;
     * checked against the base context.
     */
    private fun allPermissionsGrantedGPS(): Boolean {
        for (permission in REQUIRED_PERMISSIONS_GPS) {
            if (ContextCompat.checkSelfPermission(baseContext, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Required by OnSliderClickListener; the slides actually added use their own lambda listeners
     * instead.
     */
    override fun onSliderClick(slider: BaseSliderView) {

    }

    /**
     * Must run before initListeners, which adds slides to this layout.
     */
    private fun initComponents() {
        sliderLayout = findViewById(R.id.sliderLayout)
    }

    /**
     * Fills hashMapTitulos with caption-to-image pairs and adds one DefaultSliderView per pair.
     * Each slide's click stores its caption as "title_key" and opens that place's page.
     */
    private fun initListeners() {
        hashMapTitulos.put("Patio exterior", R.drawable.image01)
        hashMapTitulos.put("Sala de juntas del decanato", R.drawable.image02)
        hashMapTitulos.put("Biblioteca", R.drawable.image03)
        hashMapTitulos.put("Aula de docencia", R.drawable.image04)
        hashMapTitulos.put("Aula de informatica", R.drawable.image05)
        hashMapTitulos.put("Salon de actos", R.drawable.image06)
        hashMapTitulos.put("Fachada de la facultad", R.drawable.image07)
        hashMapTitulos.put("Salon de grados", R.drawable.image08)
        hashMapTitulos.put("Hall de la facultad", R.drawable.image09)

        // Insertion order of hashMapTitulos sets the slide order.
        for ((key, value) in hashMapTitulos) {
            println("$key = $value")

            // Built from mContext, which onCreate must have set already.
            val textSliderView = TextSliderView(mContext)
            textSliderView.image(value).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(this)

            val defaultSliderView = DefaultSliderView(this)

            // Each slide gets its own editor, captured by its click lambda.
            val sharedPref = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()

            // The lambda captures this iteration's key, so each slide matches exactly one of the
            // caption branches below.
            defaultSliderView.image(value).setOnSliderClickListener { slider ->
                Log.e("key", key)
                Log.e("value", value.toString())

                if (key.equals("Patio exterior")) {
                    editor.putString("title_key", "Patio exterior")
                    editor.apply()
                    openURL("https://faculty.example/node/932")
                }

                if (key.equals("Sala de juntas del decanato")) {
                    editor.putString("title_key", "Sala de juntas del decanato")
                    editor.apply()
                    openURL("https://faculty.example/node/931")
                }

                if (key.equals("Biblioteca")) {
                    editor.putString("title_key", "Biblioteca")
                    editor.apply()
                    openURL("https://faculty.example/node/197")
                }

                if (key.equals("Aula de docencia")) {
                    editor.putString("title_key", "Aula de docencia")
                    editor.apply()
                    openURL("https://faculty.example/node/2")
                }

                if (key.equals("Aula de informatica")) {
                    editor.putString("title_key", "Aula de informatica")
                    editor.apply()
                    openURL("https://faculty.example/node/196")
                }

                if (key.equals("Salon de actos")) {
                    editor.putString("title_key", "Salon de actos")
                    editor.apply()
                    openURL("https://faculty.example/node/200")
                }

                if (key.equals("Fachada de la facultad")) {
                    editor.putString("title_key", "Fachada de la facultad")
                    editor.apply()
                    openURL("https://faculty.example/node/194")
                }

                if (key.equals("Salon de grados")) {
                    editor.putString("title_key", "Salon de grados")
                    editor.apply()
                    openURL("https://faculty.example/node/865")
                }

                if (key.equals("Hall de la facultad")) {
                    editor.putString("title_key", "Hall de la facultad")
                    editor.apply()
                    openURL("https://faculty.example/node/866")
                }

            }

            // Skipped silently when sliderLayout is null.
            sliderLayout?.addSlider(defaultSliderView)

            sliderLayout?.setCustomIndicator(findViewById<PagerIndicator>(R.id.customIndicator))
        }
    }

    /**
     * Both location permissions are required together; allPermissionsGrantedGPS checks each one
     * and requestPermissions asks for both.
     */
    companion object {
        private val REQUIRED_PERMISSIONS_GPS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Declared after the methods but initialized during construction, so they are empty and ready
     * before onCreate fills them.
     */
    private val hashMapTitulos = LinkedHashMap<String, Int>()
    private val hashMapEstudios = LinkedHashMap<String, String>()
    private val hashMapSecEstudios = LinkedHashMap<String, String>()

    /**
     * Rows of the first and second dialogs; each is rebuilt by its own method.
     */
    var filasEnlaces: ArrayList<LinkedHashMap<String, Any>>? = null
    var filasEnlacesSec: ArrayList<LinkedHashMap<String, Any>>? = null

    // Position of the last selected link
    var posicionEnlace:Int=0

    /**
     * Row keys must match the "from" arrays of both SimpleAdapters. The click parser looks for
     * pieces containing "escuelaSec" and the last match wins, so that text must not occur in the
     * other two keys or in any label.
     */
    private val TAG_ESCUELA_IMAGEN = "escuelaimagen"
    private val TAG_ESCUELA = "escuela"
    private val TAG_ESCUELA_SEC = "escuelaSec"
    /**
     * Category prefixes are joined to labels to form map keys. No prefix may be the start of
     * another, or startsWith would mix categories; "movilidad_" and "movilidadInternacional_" stay
     * apart only because of the underscore.
     */
    private val TAG_ESTUDIOS = "estudios_"
    private val TAG_SECRETARIA = "secretaria_"
    private val TAG_BIBLIOTECA = "biblioteca_"
    private val TAG_AGENDA = "agenda_"
    private val TAG_MOVILIDAD = "movilidad_"
    private val TAG_PRACTICA_EMPRESAS = "practicaEmpresas_"

    //Estudios
    private val TAG_ESTUDIOS_CAL_ACADEMICOS = "calAcadenmico_"
    /**
     * These tags are stored as values in hashMapEstudios and as key prefixes in
     * hashMapSecEstudios; they link the first-level list to the second.
     */
    private val TAG_ESTUDIOS_CAL_EXAMENES = "calExamenes_"
    private val TAG_ESTUDIOS_HORARIOS = "horarios_"
    private val TAG_ESTUDIOS_PLANES = "planes_"
    /**
     * Used only for first-level rows; no second-map entries carry this prefix.
     */
    private val TAG_SOCIAL_MEDIA = "socialMedia_"

    //Secretaria
    private val TAG_SECRETARIA_SEC_ADMISION = "secAdmision_"
    /**
     * Both the value of the Matrícula row and the key prefix of its secondary entries.
     */
    private val TAG_SECRETARIA_SEC_MATRICULA = "secMatricula_"

    //Movilidad
    private val TAG_MOVILIDAD_SEC_GUIA = "movilidadInternacional_"

    //Practicas en Empresas
    private val TAG_INFO_EMPRESAS = "infoParaEmpresas_"
    private val TAG_INFO_ALUMNOS = "infoParaAlumnos_"
    private val TAG_INFO_TUTORES_ACADEMICOS = "infoTutoresAcademicos_"

    //Biblioteca
    private var bibliotecaURL = "https://library.example/faculty/"

    //Agenda
    private var agendaURL = "https://faculty.example/agenda"

    private var noticiasURL = "https://faculty.example/noticias"

    private var practicasURL = "https://faculty.example/practicas-en-empresas/informacion-para-alumnos/informacion-general-sobre-las-practicas"

    //Enlaces de Interes
    private val TAG_ENLACES_INTERES = "enlacesInteres_"
    private val TAG_ENLACES_INTERES_SEC = "enlacesInteresSec_"

    /**
     * Each name is both a key suffix in the social-media list and the selector openAPP uses to
     * pick the app package.
     */
    private val TAG_FACEBOOK = "Facebook"
    private val TAG_TWITTER = "Twitter"
    private val TAG_INSTAGRAM = "Instagram"

    //ALERT
    var linkPrincipalPopup: AlertDialog? = null
    lateinit var progressBar: ProgressBar
    /**
     * Checks both that the dialog exists and that it is showing before dismissing it.
     */
    private val cerrarPrincipal =
        View.OnClickListener { view ->
            if (linkPrincipalPopup != null) {
                if (linkPrincipalPopup!!.isShowing()) {
                    linkPrincipalPopup!!.dismiss()
                }
            }
        }
    /**
     * Assigned in ventanaSecundaria just before the dialog is shown.
     */
    private var linkSecundarioPopup: AlertDialog? = null
    /**
     * Dereferences the popup with !!, so it may run only after ventanaSecundaria has assigned
     * linkSecundarioPopup.
     */
    var cerrarSecundario =
        View.OnClickListener { view ->
            if (linkSecundarioPopup!!.isShowing()) {
                linkSecundarioPopup!!.dismiss()
            }
        }

}
