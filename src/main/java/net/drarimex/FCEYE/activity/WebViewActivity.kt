/*
 * Shows a web page in an embedded WebView under a custom toolbar, sending any link that ends in
 * .pdf or .docx through the Google Docs embedded viewer. onCreate reads the "url" extra and adds
 * the viewer prefix when needed. It then binds views in initComponents, stores the messaging token
 * in initFCM, and configures and loads the WebView in initWebview. The WebViewClient installed
 * there hides site chrome with injected CSS when a page commits, applies dark-mode and viewport
 * scripts when it finishes, and hides the progress bar only after an asynchronous text-length
 * check returns. The activity-level url field is shared state that several callbacks overwrite
 * with the prefixed form. MyChromeClient turns pop-up windows into loads in the main view, and
 * regreso decides whether Back walks the WebView history or leaves for MainActivity or Practicas.
 */
package net.drarimex.FCEYE.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import net.drarimex.FCEYE.R
import net.drarimex.FCEYE.interfaces.ScreenOrientationInterface
import net.drarimex.FCEYE.interfaces.ShareInterface

/**
 * Activity that hosts the main WebView; most fields are lateinit and are filled in onCreate, so no
 * method that reads them may run before onCreate has set them.
 */
class WebViewActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Main view that every load, redirect and pop-up in this activity ends up in; it is assigned
     * in initComponents, which must run before initWebview.
     */
    lateinit var webView: WebView
    lateinit var backBtn: ImageButton
    lateinit var mContext: Context
    /**
     * Current target URL, already prefixed with the viewer address for .pdf/.docx links;
     * doUpdateVisitedHistory, onPageFinished and launchInCustomTab all overwrite it.
     */
    lateinit var url: String
    /**
     * Copy of the bundle passed to onCreate; initWebview loads the URL a second time only while
     * this stays null.
     */
    var savedInstanceState: Bundle? = null
    lateinit var progressBar: RelativeLayout
    /**
     * Raw "url" extra without the viewer prefix; it is passed on as "urlOriginal" by openPDFURL
     * and logged by regreso.
     */
    lateinit var urlInicial: String
    lateinit var prefs : SharedPreferences
    /**
     * Pop-up view that lives only between onCreateWindow and its first page start or download,
     * after which it is destroyed and set back to null.
     */
    private var tempWebView: WebView? = null
    /**
     * Value of the "urlOriginal" extra; regreso compares it with "practicas" to pick the screen it
     * returns to.
     */
    lateinit var urlFrom: String

    /**
     * Steps run in a fixed order: prefs must be set before initFCM's listener writes to it, url
     * must be final before initWebview loads it, and initComponents must bind the views before
     * initWebview uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        // The custom toolbar layout is inflated into the support Toolbar and fills it, with the
        // default title turned off above so only this layout shows.
        val customToolbar = layoutInflater.inflate(R.layout.custom_webview_toolbar, toolbar, false)
        toolbar.addView(customToolbar, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT))
        // Title comes from the "MyPreferences" file under "title_key"; when the key is absent the
        // toolbar shows an empty string.
        val title = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            .getString("title_key", "")
        customToolbar.findViewById<TextView>(R.id.toolbarTitle).text = title

        // Back arrow in the toolbar; initComponents later sets a listener on the same button,
        // which replaces this lambda, but both paths end in regreso.
        customToolbar.findViewById<ImageButton>(R.id.toolbarBack).setOnClickListener {
            regreso()
        }
        mContext = this
        // The bundle is kept only when Android recreates the activity; a first launch leaves the
        // field null.
        savedInstanceState?.let {
            this.savedInstanceState = it
        }
        prefs = getSharedPreferences("FCEYE", MODE_PRIVATE)
        // Obtiene la URL del PDF o el documento desde los extras del Intent
        url = intent.extras?.getString("url").toString()
        if (url.endsWith(".pdf") || url.endsWith(".docx")) {
            if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF y el prefijo no está ya añadido
                url = "https://docs.google.com/gview?embedded=true&url=$url"
            }
        }
        // Read again from the extras so it keeps the URL exactly as it was sent, before any
        // prefixing.
        urlInicial = intent.extras?.getString("url").toString()
        // As with url, a missing extra becomes the text "null", which regreso treats like any
        // value other than "practicas".
        urlFrom = intent.extras?.getString("urlOriginal").toString()
        initComponents()
        initFCM()
        initWebview()
    }

    /**
     * Requests the messaging token asynchronously; on success it is saved under "firebaseId" in
     * the "FCEYE" preferences, and on failure the error is only logged and nothing is stored.
     */
    private fun initFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("WebViewActivity", "Fetching FCM registration token failed", task.exception)
            } else {
                val token = task.result
                // apply writes the value asynchronously, so a read right after this call may not
                // see it on disk yet, although the in-memory preferences are updated at once.
                prefs.edit().putString("firebaseId", token).apply()
            }
        }
    }

    /**
     * Binds the views that initWebview and the client callbacks use through lateinit fields; any
     * access before this runs throws UninitializedPropertyAccessException.
     */
    private fun initComponents() {
        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progressBar)
        // The toolbar layout was added to the toolbar in the content view, so the activity-level
        // lookup finds the same back button, and setting this activity as its listener routes
        // clicks to onClick.
        backBtn =findViewById(R.id.toolbarBack)
        backBtn.setOnClickListener(this)
    }
    /**
     * Configures the main WebView, installs the Chrome and page clients, and starts the first
     * load; every client callback below reads and writes the activity fields progressBar, webView
     * and url.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebview() {
        // Configura las opciones de la WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowContentAccess = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.allowFileAccess = true
        // Both objects are exposed to JavaScript as window.Android and window.AndroidShare on
        // every page this view loads.
        webView.addJavascriptInterface(ScreenOrientationInterface(this), "Android")
        webView.addJavascriptInterface(ShareInterface(this), "AndroidShare")
        webView.setWebChromeClient(MyChromeClient())
        // Together with javaScriptCanOpenWindowsAutomatically, this makes window.open and
        // target=_blank links call MyChromeClient.onCreateWindow instead of staying in the current
        // page.
        webView.settings.setSupportMultipleWindows(true)
        // The value is a percentage, so 1 requests the smallest starting scale; the wide-viewport
        // and overview settings in the apply block below decide how the page is fitted.
        webView.setInitialScale(1)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false // Oculta los controles de zoom predeterminados del sistema
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.userAgentString =
            "Mozilla/5.0 (Linux; U; Android-4.0.3; en-us; Xoom Build/IML77) AppleWebKit/535.7 (KHTML, like Gecko) CrMo/16.0.912.75 Safari/535.7"
        webView.settings.setSupportZoom(true)
        // This block sets useWideViewPort, the only new setting in it; loadWithOverviewMode and
        // domStorageEnabled are set again to the values already given above.
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }

        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                Log.e("doUpdateVisitedHistory", url.toString())
                if (url != null && (url.endsWith(".pdf") || url.endsWith(".docx"))) {
                    if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF y el prefijo no está ya añadido
                        this@WebViewActivity.url = "https://docs.google.com/gview?embedded=true&url=$url"
                    }
                }

                super.doUpdateVisitedHistory(view, url, isReload)
            }
            // Every intercepted navigation shows the progress bar, and only the length check in
            // onPageFinished hides it again.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                progressBar.visibility = View.VISIBLE
                Log.e("shouldOverrideUrlLoading", request.toString())
                // The first branch wraps a raw document link in the viewer; the second loads an
                // already-prefixed document link as it is; every other URL is loaded into the view
                // that raised the callback.
                if (request != null) {
                    if ((request.endsWith(".pdf") || request.endsWith(".docx")) && !request.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF
                        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$request")
                    } else if ((request.endsWith(".pdf") || request.endsWith(".docx")) && request.contains("docs.google.com/gview?embedded=true&url=")) {
                        webView.loadUrl(request)
                    } else {
                        view?.loadUrl(request)
                    }
                    // Returning true tells the WebView not to load the URL itself, since one of
                    // the loadUrl calls above has already started it; a null URL returns false and
                    // the WebView handles the navigation.
                    return true
                } else {
                    return false
                }
            }
            // Once the new page's content is about to be drawn, this injects a style element that
            // hides the site header, footer, navigation bar and side panels, and chooses the rule
            // set from the URL.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                // This default rule set is used only when url is null, because the when block
                // below has an else branch and so replaces script for every non-null URL.
                var script = "(function(){" +
                        "let style = '<style>" +
                        ".page header {" +
                        "display: none;" +
                        "}" +

                        ".page footer {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-navbar {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-highlighted {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-content-prefix {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-content-suffix {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-main__sidebar-first {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-main__sidebar-second {" +
                        "display: none;" +
                        "}" +

                        ".pr-features {" +
                        "display: none;" +
                        "}" +
                        "</style>';" +
                        "document.head.insertAdjacentHTML('beforeend', style);" +
                        "})();"

                // Branches are tried from the top and the first match wins: an exact match on the
                // site root, then three suffix matches, then the fallback, so a URL ending in two
                // of these suffixes gets the earlier rule set.
                url?.apply {
                    when {
                        // The root page hides .pr-main__content but keeps
                        // .pr-main__sidebar-second, the reverse of the other rule sets, and also
                        // forces a white body.
                        this == "https://faculty.example/" -> {
                            script = "(function(){" +
                                    "let style = '<style>" +
                                    ".page header {" +
                                    "display: none;" +
                                    "}" +

                                    ".page footer {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-navbar {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-highlighted {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-prefix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-suffix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-first {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__content {" +
                                    "display: none;" +
                                    "}" +

                                    ".pr-features {" +
                                    "display: none;" +
                                    "}" +

                                    "body {" +
                                    "background-color: white;" +
                                    "}" +
                                    "</style>';" +
                                    "document.head.insertAdjacentHTML('beforeend', style);" +
                                    "})();"
                        }
                        // Same as the default rules plus a white body background.
                        endsWith("convocatorias-y-becas") ->{
                            script = "(function(){" +
                                    "let style = '<style>" +
                                    ".page header {" +
                                    "display: none;" +
                                    "}" +

                                    ".page footer {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-navbar {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-highlighted {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-prefix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-suffix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-first {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-second {" +
                                    "display: none;" +
                                    "}" +

                                    ".pr-features {" +
                                    "display: none;" +
                                    "}" +

                                    "body {" +
                                    "background-color: white;" +
                                    "}" +
                                    "</style>';" +
                                    "document.head.insertAdjacentHTML('beforeend', style);" +
                                    "})();"
                        }

                        // Adds a rule hiding .tabla_fila_impar rows to the white-body rule set.
                        endsWith("informacion-general-sobre-las-practicas") -> {
                            script = "(function(){" +
                                    "let style = '<style>" +
                                    ".page header {" +
                                    "display: none;" +
                                    "}" +

                                    ".page footer {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-navbar {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-highlighted {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-prefix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-suffix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-first {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-second {" +
                                    "display: none;" +
                                    "}" +

                                    ".pr-features {" +
                                    "display: none;" +
                                    "}" +

                                    ".tabla_fila_impar{" +
                                    "display: none;" +
                                    "}" +

                                    "body {" +
                                    "background-color: white;" +
                                    "}" +
                                    "</style>';" +
                                    "document.head.insertAdjacentHTML('beforeend', style);" +
                                    "})();"
                        }
                        // An empty script leaves this page with its own layout and injects
                        // nothing.
                        endsWith("facultad-de-ciencias-economicas-y-empresariales") -> {
                            script = ""
                        }
                        else -> {
                            // Any other URL gets the default hiding rules plus a white body
                            // background.
                            script = "(function(){" +
                                    "let style = '<style>" +
                                    ".page header {" +
                                    "display: none;" +
                                    "}" +

                                    ".page footer {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-navbar {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-highlighted {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-prefix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-suffix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-first {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-second {" +
                                    "display: none;" +
                                    "}" +

                                    ".pr-features {" +
                                    "display: none;" +
                                    "}" +

                                    "body {" +
                                    "background-color: white;" +
                                    "}" +
                                    "</style>';" +
                                    "document.head.insertAdjacentHTML('beforeend', style);" +
                                    "})();"
                        }


                    }

                }


                Log.e("onPageCommitVisible", url.toString())
                // The script appends a style element each time it runs, so a page that commits
                // more than once ends up with duplicate, identical style elements.
                webView.evaluateJavascript(script, null)
                super.onPageCommitVisible(view, url)
            }

            // Applies colour and viewport scripts once loading ends, then checks the body's text
            // length before hiding the progress bar; the spinner stays visible until that
            // asynchronous check returns.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // These pages are matched by exact string equality, so a trailing slash, a
                // fragment or a query string leaves a page out of this list.
                val listaUrls = mutableListOf<String>(
                    "https://faculty.example/estudios/horarios/horario-grados",
                    "https://faculty.example/estudios/calendario-de-examenes/calendario-de-examenes-curso-2024-2025"
                )
                // Dark mode is read from a separate "AppPreferences" file under "dark_mode", with
                // false as the default; this local prefs hides the activity field of the same
                // name.
                val prefs = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                val isDarkMode = prefs.getBoolean("dark_mode", false)
                if (listaUrls.contains(url)){

                    // The returned body text is not used; the callback only makes the style script
                    // run after this first evaluation has finished.
                    view.evaluateJavascript("document.body.innerText", ValueCallback<String> { textContent ->
                        val javascript: String
                        // Sets the root and body to #0C0C0C with white text, repaints every
                        // element whose computed background is exactly rgb(255, 255, 255), dims
                        // images to 85% brightness and appends a viewport meta at scale 0.5 with
                        // zooming by the user disabled.
                        if (isDarkMode) {
                            javascript =
                                "document.documentElement.style.backgroundColor = \"#0C0C0C\";\n" + //Fondo HTML
                                        "document.documentElement.style.color = \"#FFFFFF\";\n" + //texto HTML
                                        "document.body.style.backgroundColor = \"#0C0C0C\";\n" + //fondo tabla superior
                                        "document.body.style.color = \"#FFFFFF\";\n" + //texto de tabla superior
                                        "document.querySelectorAll(\"*\").forEach(el => {\n" + //fondo de las tablas (otro mas las filas)
                                        "    let computedStyle = window.getComputedStyle(el);\n" +
                                        "    if (computedStyle.backgroundColor === \"rgb(255, 255, 255)\") {\n" +
                                        "        el.style.backgroundColor = \"#0C0C0C\";\n" +
                                        "    }\n" +
                                        "});\n" +
                                        "document.querySelectorAll(\"img\").forEach(img => {\n" +
                                        "    img.style.filter = \"brightness(0.85)\";\n" +
                                        "});" +
                                        "var meta = document.createElement('meta');\n" +
                                        "meta.name = \"viewport\";\n" +
                                        "meta.content = \"width=device-width, initial-scale=0.5, maximum-scale=1.0, user-scalable=no\";\n" +
                                        "document.getElementsByTagName('head')[0].appendChild(meta);"
                        } else {
                            // Light mode sets the root and body to white with black text and
                            // resets image brightness to 1; it repaints no other elements but
                            // appends the same viewport meta.
                            javascript =
                                "document.documentElement.style.backgroundColor = \"#FFFFFF\";\n" +
                                        "document.documentElement.style.color = \"#000000\";\n" +
                                        "document.body.style.backgroundColor = \"#FFFFFF\";\n" +
                                        "document.body.style.color = \"#000000\";\n" +
                                        "document.querySelectorAll(\"img\").forEach(img => {\n" +
                                        "    img.style.filter = \"brightness(1)\";\n" +
                                        "});" +
                                        "var meta = document.createElement('meta');\n" +
                                        "meta.name = \"viewport\";\n" +
                                        "meta.content = \"width=device-width, initial-scale=0.5, maximum-scale=1.0, user-scalable=no\";\n" +
                                        "document.getElementsByTagName('head')[0].appendChild(meta);"
                        }

                        view.evaluateJavascript(javascript, null)
                    })
                } else {
                    // Pages outside the list get only the dark-mode colours and no viewport meta,
                    // and in light mode nothing is injected at all.
                    view.evaluateJavascript("document.body.innerText", ValueCallback<String> { textContent ->

                        if (isDarkMode) {
                            val javascript =
                                "document.documentElement.style.backgroundColor = \"#0C0C0C\";\n" + //Fondo HTML
                                        "document.documentElement.style.color = \"#FFFFFF\";\n" + //texto HTML
                                        "document.body.style.backgroundColor = \"#0C0C0C\";\n" + //fondo tabla superior
                                        "document.body.style.color = \"#FFFFFF\";\n" + //texto de tabla superior
                                        "document.querySelectorAll(\"*\").forEach(el => {\n" + //fondo de las tablas (otro mas las filas)
                                        "    let computedStyle = window.getComputedStyle(el);\n" +
                                        "    if (computedStyle.backgroundColor === \"rgb(255, 255, 255)\") {\n" +
                                        "        el.style.backgroundColor = \"#0C0C0C\";\n" +
                                        "    }\n" +
                                        "});\n" +
                                        "document.querySelectorAll(\"img\").forEach(img => {\n" +
                                        "    img.style.filter = \"brightness(0.85)\";\n" +
                                        "});"
                            view.evaluateJavascript(javascript, null)
                        }
                    })
                }

                // Renders the view in a hardware layer from this point on.
                view.setLayerType(View.LAYER_TYPE_HARDWARE,null)

                val jsCode =
                    "javascript:(function(){" + "document.body.innerHTML = <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" + "();"
                webView.evaluateJavascript(jsCode, null)
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">');")
                Log.e("onPageFinished", url)

                // Only the url field changes here; the page that has just finished is not
                // reloaded.
                if (url.endsWith(".pdf") || url.endsWith(".docx")) {
                    if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                        this@WebViewActivity.url = "https://docs.google.com/gview?embedded=true&url=$url"
                    }
                }

                // evaluateJavascript returns the result as JSON text, so an empty body comes back
                // as "0" and a missing result as "null"; for example, a finished calendar file
                // with no text returns "0" and is loaded again.
                view.evaluateJavascript("(function() { return document.body.innerText.length; })();") { textContentBlanco ->
                    // Verificar si la página es un PDF en blanco
                    if (url.contains("https://faculty.example/sites/economicas/files/contenido/secretaria/info-matricua-2024-25/Calendario") ||
                        url.contains("https://faculty.example/sites/economicas/files/contenido/estudios/horarios/DISTR")
                    ) {
                        // A blank result on one of these two file prefixes reloads the same URL
                        // with the spinner kept on, and this repeats on each finish until the body
                        // has text.
                        if (textContentBlanco == "0" || textContentBlanco == "null") {

                            Log.d("PDFBlanco", "Página en blanco")
                            progressBar.visibility = View.VISIBLE

                            webView.loadUrl(url)
                        } else {
                            super.onPageFinished(view, url)
                            progressBar.visibility = View.GONE

                        }
                    } else {
                        // Every page outside the two file prefixes hides the spinner here,
                        // whatever its text length.
                        super.onPageFinished(view, url)
                        progressBar.visibility = View.GONE

                    }
                }
            }
        }

        webView.evaluateJavascript("(function() {return window.location.href;})") { }
        // Raw document links go through the viewer prefix; any other value, including the text
        // "null" when the extra was missing, is passed to loadUrl as it is.
        if ((url.endsWith(".pdf") || url.endsWith(".docx")) && !url.contains("docs.google.com/gview?embedded=true&url=")) {
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
        } else {
            webView.loadUrl(url)
        }

        // Shown right after the load starts; onPageFinished's length callback is what hides it
        // again.
        progressBar.visibility = View.VISIBLE
        // Si no hay instancia anterior de la actividad, se carga la URL
        if (savedInstanceState == null) {
            if ((url.endsWith(".pdf") || url.endsWith(".docx")) && !url.contains("docs.google.com/gview?embedded=true&url=")) {
                // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF y el prefijo no está ya añadido
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
            } else {
                webView.loadUrl(url)

            }
        }
    }

    /**
     * Gives webViewTemp the same settings, JavaScript interfaces and Chrome client as initWebview;
     * webViewTemp is lateinit, so it must be assigned before this runs or the first access throws.
     */
    private fun initWebviewTemp() {
        // Configura las opciones de la WebView
        webViewTemp.settings.javaScriptEnabled = true
        webViewTemp.settings.javaScriptCanOpenWindowsAutomatically = true
        webViewTemp.settings.domStorageEnabled = true
        webViewTemp.settings.databaseEnabled = true
        webViewTemp.settings.loadWithOverviewMode = true
        webViewTemp.settings.allowContentAccess = true
        webViewTemp.settings.loadsImagesAutomatically = true
        webViewTemp.settings.allowFileAccess = true
        webViewTemp.addJavascriptInterface(ScreenOrientationInterface(this), "Android")
        webViewTemp.addJavascriptInterface(ShareInterface(this), "AndroidShare")
        webViewTemp.setWebChromeClient(MyChromeClient())
        webViewTemp.settings.setSupportMultipleWindows(true)
        webViewTemp.setInitialScale(1)
        webViewTemp.settings.builtInZoomControls = true
        // Same fixed user-agent string as the main view, so both views identify themselves to
        // servers in the same way.
        webViewTemp.settings.userAgentString =
            "Mozilla/5.0 (Linux; U; Android-4.0.3; en-us; Xoom Build/IML77) AppleWebKit/535.7 (KHTML, like Gecko) CrMo/16.0.912.75 Safari/535.7"
        webViewTemp.settings.setSupportZoom(true)
        webViewTemp.settings.apply {
            useWideViewPort = true

            loadWithOverviewMode = true
        }

        // This client follows the main one, with these differences: only .pdf links are
        // intercepted, document loads go into webView rather than webViewTemp, and onPageFinished
        // hides the spinner without any length check.
        webViewTemp.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                Log.e("doUpdateVisitedHistory", url.toString())
                if (url != null && (url.endsWith(".pdf") || url.endsWith(".docx"))) {
                    if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF y el prefijo no está ya añadido
                        this@WebViewActivity.url = "https://docs.google.com/gview?embedded=true&url=$url"
                    }
                }

                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // Only URLs ending in .pdf are taken over and loaded in the main webView; .docx and
            // every other URL return false, so webViewTemp loads them itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                progressBar.visibility = View.VISIBLE
                Log.e("shouldOverrideUrlLoading", request.toString())
                if (request != null && request.endsWith(".pdf")) {
                    if (!request.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF
                        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$request")
                    } else {
                        webView.loadUrl(request)
                    }
                    return true
                } else {
                    return false
                }
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                var script = "(function(){" +
                        "let style = '<style>" +
                        ".page header {" +
                        "display: none;" +
                        "}" +

                        ".page footer {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-navbar {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-highlighted {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-content-prefix {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-content-suffix {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-main__sidebar-first {" +
                        "display: none;" +
                        "}" +

                        ".page .pr-main__sidebar-second {" +
                        "display: none;" +
                        "}" +

                        ".pr-features {" +
                        "display: none;" +
                        "}" +
                        "</style>';" +
                        "document.head.insertAdjacentHTML('beforeend', style);" +
                        "})();"

                url?.apply {

                    when {
                        // The two suffix pages share the white-body rule set; unlike the main
                        // client there is no special case for the site root or for the faculty
                        // home page.
                        endsWith("convocatorias-y-becas") || endsWith("informacion-general-sobre-las-practicas")-> {
                            script = "(function(){" +
                                    "let style = '<style>" +
                                    ".page header {" +
                                    "display: none;" +
                                    "}" +

                                    ".page footer {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-navbar {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-highlighted {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-prefix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-suffix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-first {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-second {" +
                                    "display: none;" +
                                    "}" +

                                    ".pr-features {" +
                                    "display: none;" +
                                    "}" +

                                    "body {" +
                                    "background-color: white;" +
                                    "}" +
                                    "</style>';" +
                                    "document.head.insertAdjacentHTML('beforeend', style);" +
                                    "})();"
                        }

                        else -> {
                            // The fallback here is the default hiding rules without the white
                            // background.
                            script = "(function(){" +
                                    "let style = '<style>" +
                                    ".page header {" +
                                    "display: none;" +
                                    "}" +

                                    ".page footer {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-navbar {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-highlighted {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-prefix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-content-suffix {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-first {" +
                                    "display: none;" +
                                    "}" +

                                    ".page .pr-main__sidebar-second {" +
                                    "display: none;" +
                                    "}" +

                                    ".pr-features {" +
                                    "display: none;" +
                                    "}" +
                                    "</style>';" +
                                    "document.head.insertAdjacentHTML('beforeend', style);" +
                                    "})();"
                        }


                    }

                }


                // The style goes to webViewTemp even when the view argument is a different view,
                // because this uses the field rather than the parameter.
                webViewTemp.evaluateJavascript(script, null)
                // The url field is rewritten here on commit and again in onPageFinished, in both
                // cases with the same prefix rule used elsewhere.
                if (url != null && (url.endsWith(".pdf") || url.endsWith(".docx"))) {
                    if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF y el prefijo no está ya añadido
                        this@WebViewActivity.url = "https://docs.google.com/gview?embedded=true&url=$url"
                    }
                }
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                val jsCode =
                    "javascript:(function(){" + "document.body.innerHTML = <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" + "();"
                webViewTemp.evaluateJavascript(jsCode, null)
                webViewTemp.loadUrl("javascript:window.HTMLOUT.processHTML('<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">');")
                if (url != null && (url.endsWith(".pdf") || url.endsWith(".docx"))) {
                    if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF y el prefijo no está ya añadido
                        this@WebViewActivity.url = "https://docs.google.com/gview?embedded=true&url=$url"
                    }
                }
                super.onPageFinished(view, url)
                // The spinner is hidden as soon as any page in webViewTemp finishes.
                progressBar.visibility = View.GONE
            }

        }

        // The spinner is turned on here; only this client's onPageFinished turns it off.
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Abre la URL en PdfViewActivity y cierra esta actividad
     * @param url La URL a abrir.
     */
    private fun openPDFURL(url: String) {
        finish()
        // PdfViewActivity gets the current URL plus urlInicial as "urlOriginal", with "ViewType"
        // set to "internet" and "from" set to "webview".
        val intent = Intent(this, PdfViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("urlOriginal", urlInicial)
            putExtra("ViewType", "internet")
            putExtra("from", "webview")
        }
        startActivity(intent)
    }

    /**
     * Returns the id stored under "UUID" in the "FCEYE" preferences; when it is missing or empty,
     * a random UUID is created, saved and returned, so later calls return the same value.
     */
    private fun loadOrGenerateUUID(): String {
        var uuid = prefs.getString("UUID", "")
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            prefs.edit().putString("UUID", uuid).apply()
        }
        return uuid
    }

    /*
        Método que carga en ChromeCustomTabs una URL ya sea pdf o Web
        @param url url que se querrra abrir.
     */
    private fun launchInCustomTab(url: String) {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setSecondaryToolbarColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()

        // Verifica si la URL es un PDF y ajusta la URL si es necesario
        var finalUrl = url
        // For a raw document link the viewer-prefixed form is built and written to the url field;
        // any other URL leaves the field as it was.
        if (url.endsWith(".pdf") || url.endsWith(".docx")) {
            if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF
                finalUrl = "https://docs.google.com/gview?embedded=true&url=$url"
                this.url = finalUrl
            }
        }

        // The tab is launched with the url argument as passed in, parsed with Uri.parse and
        // started from mContext.
        customTabsIntent.launchUrl(mContext, Uri.parse(url))
    }



    /**
     * Handles pop-up requests by handing WebView a short-lived view, then moving whatever that
     * view is asked to load or download into the main webView and destroying it.
     */
    private inner class MyChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message,
        ): Boolean {
            // A new, unconfigured WebView is made for each request, and it replaces any earlier
            // tempWebView reference.
            tempWebView = WebView(this@WebViewActivity.mContext)
            // A download from the pop-up that ends in .pdf or .docx is shown through the viewer in
            // the main view; any other download URL is loaded nowhere, but the spinner is still
            // turned on and the pop-up is destroyed.
            tempWebView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                Log.e("setDownloadListener", url.toString())
                progressBar.visibility = View.VISIBLE

                if (url.endsWith(".pdf") || url.endsWith(".docx")) {
                    if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                        // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF
                        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
                    } else {
                        webView.loadUrl(url)
                    }
                }
                tempWebView?.destroy()
                tempWebView = null
            }

            // The first page start in the pop-up redirects into the main view: raw documents get
            // the viewer prefix, and everything else is loaded unchanged.
            tempWebView!!.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    Log.e("onPageStarted", url.toString())

                    if (url.endsWith(".pdf") || url.endsWith(".docx")) {
                        if (!url.contains("docs.google.com/gview?embedded=true&url=")) {
                            // Añade el prefijo de Google Docs al enlace del PDF si es un archivo PDF
                            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
                        } else {
                            webView.loadUrl(url)
                        }
                    } else {
                        webView.loadUrl(url)
                    }
                    // Destroying the pop-up from its own callback ends it after its first
                    // navigation, and clearing the field lets the next request create a fresh
                    // view.
                    view.destroy()
                    tempWebView = null
                }
            }

            // The WebView's pop-up handshake: the new view is put into the transport carried by
            // resultMsg, sendToTarget hands it over, and returning true tells WebView that a
            // window was created.
            val transport = resultMsg.obj as WebView.WebViewTransport

            transport.webView = tempWebView
            resultMsg.sendToTarget()
            return true
        }
    }

    // Clase que se utiliza para comunicarse con JavaScript en la WebView
    class WebAppInterface(var mContext: Activity) {

        /**
         * Calls from JavaScript arrive on a WebView background thread, so the body is posted to
         * the UI thread with runOnUiThread.
         */
        @JavascriptInterface
        fun getURL(url: String?) {
            mContext.runOnUiThread {
                System.out.print(url)
                Log.i("geturl", url.toString())
            }
        }
    }

    // Clase que recibe un valor devuelto desde JavaScript
    class JsObject {
        @JavascriptInterface
        fun returnValue(value: String) {
            Log.d("JsObject", "Got value [" + value + "]")
        }
    }

    /**
     * Passes the results straight to the superclass and does nothing else with them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }
    /**
     * Holds the second WebView used by initWebviewTemp; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewTemp: WebView

    /**
     * The system Back action follows the same path as the toolbar arrow.
     */
    override fun onBackPressed() {
        regreso()
    }

    /**
     * Adds the WebView's back/forward list to the activity bundle so onRestoreInstanceState can
     * rebuild it after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState) // Guarda el estado de la WebView
    }

    /**
     * Runs after onCreate, so it restores the saved history on top of the load that initWebview
     * has already started.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView.restoreState(savedInstanceState) // Restaura el estado de la WebView
    }


    /**
     * Only the toolbar back button triggers navigation; the view id is logged on every click,
     * including null when view is null.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.toolbarBack){
            regreso()
        }

        Log.i("hey",view?.id.toString() )
    }

    /**
     * Back logic: step back in WebView history while any is left; once it runs out, close this
     * screen and open Practicas when urlFrom is "practicas", otherwise MainActivity, for example
     * when urlFrom holds the text "null".
     */
    private fun regreso() {
        if (webView.canGoBack()) {
            webView.goBack() // Retrocede en el historial de la WebView
        } else if (urlFrom != "practicas") {
            // finish is called before startActivity, so a new instance of the target activity is
            // started rather than returning to one that is already on the stack.
            finish()
            Log.e(
                "urlRetorno",
                urlInicial
            )
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        } else {
            finish()
            Log.e(
                "urlRetorno",
                urlInicial
            )
            val intent = Intent(this, Practicas::class.java)
            startActivity(intent)
        }
    }
}
