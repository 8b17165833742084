/*
 * Shows a contact screen with a toolbar (title and back button), a table of address and phone rows
 * built in code, and a WebView that loads a fixed map page; it also fetches the Firebase Cloud
 * Messaging token and saves it. onCreate drives everything in order. It inflates the layout and
 * wires the toolbar, then init looks up tabla and progressBar, and only then is the table emptied
 * and refilled. prefs is assigned before initFCM because the token callback writes into it.
 * onMapReady sets up a GoogleMap on fixed coordinates whenever the maps library calls it.
 */
package net.drarimex.FCEYE.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging

import net.drarimex.FCEYE.R

/**
 * Implementing OnMapReadyCallback lets this activity receive the GoogleMap instance in onMapReady.
 */
class DatosContacto: AppCompatActivity(), OnMapReadyCallback {
    lateinit var url:String
    lateinit var webView: WebView
    lateinit var prefs: SharedPreferences
    lateinit var progressBar: RelativeLayout
    lateinit var tabla: TableLayout
    var altoPantalla = 0
    var anchoPantalla = 0
    /**
     * Running row id counter kept as a field. muestraTabla increments it, so a second call would
     * continue numbering from where the first stopped rather than restart at 1.
     */
    var numreg = 0



    var textSizeEncabezado = 0f

    //En este texto se deben meter todos los títulos que vaya a tener esta página
    var titulosPagina:Array<String> = arrayOf("")
    /**
     * Index order matters: muestraTabla adds a location icon to index 1 and a phone icon plus the
     * dial action to index 2, so reordering this array moves the icons and the tap handler onto
     * other rows.
     */
    var subTitulosPagina:Array<String> = arrayOf("\nFacultad de Ciencias Económicas y \nEmpresariales\n", " Avda. Ramón y Cajal Nº 1, 41018 Sevilla ", " 954557515 ")
    var mMapFragment:SupportMapFragment? = null
    lateinit var mContext: Context
    lateinit var mUiSettings: UiSettings


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_datos_contacto)

        // Configura la Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false) // No mostrar icono de navegación por defecto
            setDisplayShowTitleEnabled(false) // No mostrar título por defecto
        }

        // Crea una vista personalizada para la Toolbar
        val customToolbarView = layoutInflater.inflate(R.layout.custom_webview_toolbar, toolbar, false)
        toolbar.addView(customToolbarView, Toolbar.LayoutParams(
            Toolbar.LayoutParams.MATCH_PARENT,
            Toolbar.LayoutParams.MATCH_PARENT
        ))

        // Configura el título
        customToolbarView.findViewById<TextView>(R.id.toolbarTitle).text = "Datos de Contacto"

        // Configura el botón de retroceso
        customToolbarView.findViewById<ImageButton>(R.id.toolbarBack).setOnClickListener {
            onBackPressed() // Acción de retroceso
        }

        val extras = intent.extras
        // getString yields null when the extra is missing, and toString on that null gives the
        // text "null", so url is always initialized and this line does not throw.
        url = extras?.getString("url").toString()
        Log.i("url",url)
        // Stored so muestraTabla can create TableRow and TextView instances with this activity as
        // their context.
        mContext = this@DatosContacto

        // Private preferences file where initFCM stores the token under the "firebaseId" key.
        prefs = this.getSharedPreferences("FCEYE", Context.MODE_PRIVATE)

        // Must run before limpiaTabla and muestraTabla, which read the lateinit tabla and
        // progressBar; calling them first throws UninitializedPropertyAccessException.
        init()


        initFCM()
        limpiaTabla()
        muestraTabla("","")


        webView = findViewById(R.id.webView)

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(WebViewClient())
        webView.loadUrl("https://www.google.com/maps/place/Facultad+de+Ciencias+Econ%C3%B3micas+y+Empresariales+.+Universidad+de+Sevilla+(FCEyE-US)/@37.3779814,-5.9772213,18z/data=!3m1!4b1!4m6!3m5!1s0xd126e993d96c29f:0x9b4ba9814973f800!8m2!3d37.3779814!4d-5.9765149!16s%2Fg%2F12z84l6b1?entry=ttu&g_ep=EgoyMDI1MDQwMi4xIKXMDSoASAFQAw%3D%3D")
        webView.settings.javaScriptEnabled = true
    }

    private fun initFCM() {
        // The token arrives asynchronously. On failure the warning is logged and nothing is
        // written, so any token saved earlier stays in prefs.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {task ->
            if (!task.isSuccessful) {
                Log.w("WebViewActivity", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            // apply writes to disk asynchronously and does not block the callback.
            prefs.edit().putString("firebaseId", token).apply()
        }
    }


    private fun init() {
        tabla = findViewById(R.id.tabla)
        progressBar = findViewById(R.id.progressBar)
    }

    private fun limpiaTabla() {
        // Clears previous rows so that rebuilding the table does not append duplicates.
        this.tabla.removeAllViews()
    }
    /**
     * Builds one header row plus one row per subTitulosPagina entry. Trace with numreg at 0: the
     * header row gets id 1 and its text id 1, numreg moves to 2, then the three content rows get
     * ids 2, 3, 4 and their TextViews ids 2, 3, 4.
     */
    private fun muestraTabla(createAt: String, array: String) {
        try {
            //gets dimension of screen
            var dm = DisplayMetrics()
            // The screen width read here becomes every TextView's width, so each text spans the
            // whole row.
            windowManager.defaultDisplay.getMetrics(dm)
            altoPantalla = dm.heightPixels
            anchoPantalla = dm.widthPixels
            Log.e("altoPantalla", "" + altoPantalla)
            Log.e("anchoPantalla", "" + anchoPantalla)
            val altoFila = (altoPantalla - (altoPantalla / 2)) / 5

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val textoParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5F)


            this.tabla.setBackgroundColor(getColor(R.color.color_fondo_contacto))
            //contacto de introduccion

            textSizeEncabezado = 20f


            //crea primera fila
            numreg++
            val newRowEncabezado = TableRow(mContext)

            newRowEncabezado.weightSum = 4.00F
            newRowEncabezado.id = numreg

            val textViewEncabezado = TextView(mContext)
            textViewEncabezado.id = 1

            textViewEncabezado.setTextColor(getColor(R.color.textColor))
            textViewEncabezado.textSize = 2F
            textViewEncabezado.text = titulosPagina[0] + "\n"
            textViewEncabezado.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            textViewEncabezado.width = anchoPantalla
            newRowEncabezado.addView(textViewEncabezado)
            this.tabla.addView(newRowEncabezado)
            // Advances the counter so the first content row takes the id just after the header's.
            numreg++


            var id = 2

            //crea fila de contenido

            for(index in subTitulosPagina.indices){
                val newRow = TableRow(mContext)

                newRow.weightSum = 4.00F
                newRow.id = numreg

                Log.e("subTitulosPagina" , subTitulosPagina[index])

                val textView = TextView(mContext)

                textView.id = id
                textView.setTextColor(getColor(R.color.textColor))
                textView.textSize = textSizeEncabezado
                textView.text =  subTitulosPagina[index]
                textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                textView.setPadding(10,10,10,10)
                textView.width = anchoPantalla

                // Address row: a location icon tinted with the text color is drawn to the left of
                // the text.
                if(index == 1){
                    val drawablePosition = ContextCompat.getDrawable(this, R.drawable.ic_baseline_location_on_24)
                    val tintColor = ContextCompat.getColor(this, R.color.textColor)
                    drawablePosition?.setTint(tintColor)
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawablePosition, null, null, null)
                }

                if(index == 2){
                    val drawablePosition = ContextCompat.getDrawable(this, R.drawable.ic_baseline_phone_24)
                    val tintColor = ContextCompat.getColor(this, R.color.textColor)
                    drawablePosition?.setTint(tintColor)
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawablePosition, null, null, null)
                    // The underline marks the phone row as tappable, matching the touch listener
                    // below.
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Returning true consumes the ACTION_DOWN, so the window sends this view the
                    // rest of the gesture; dialing only on ACTION_UP opens the dialer once per tap
                    // rather than on every move event.
                    textView.setOnTouchListener { view, event ->
                        // Abre el marcador una sola vez por pulsación
                        if (event.action == MotionEvent.ACTION_UP) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call, so no call permission is needed.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:954557515"));
                            startActivity(intent);
                        }
                        true
                    }
                }
                newRow.addView(textView)
                id++
                numreg++
                this.tabla.addView(newRow)
            }

            // Reached only when every row was built. If anything above throws, the catch skips
            // this line and the progress overlay stays visible.
            progressBar.visibility = View.GONE


        } catch (e: Exception) {
            // Any exception is only printed, and the table keeps whatever rows were added before
            // the failure.
            e.printStackTrace()
        }
    }

    /**
     * Called by the maps library once a map is ready. It sets the normal map type, centers the
     * camera on fixed coordinates at zoom level 15, and enables the zoom buttons, compass and
     * my-location button.
     */
    override fun onMapReady(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_NORMAL

        val fcey = LatLng(37.377981, -5.976515)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(fcey, 15F))

        // Kept in a lateinit field, so it is set only after onMapReady has run; reading it earlier
        // throws.
        mUiSettings = map.uiSettings

        mUiSettings.isZoomControlsEnabled = true
        mUiSettings.isCompassEnabled = true
        mUiSettings.isMyLocationButtonEnabled = true


    }

}
