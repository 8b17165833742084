package net.drarimex.FCEYE.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import net.drarimex.FCEYE.R

/**
 * Shows the PDF given as the "url" extra. With ViewType "internet" it goes through the Google
 * Docs viewer, as the rest of the app does. Back returns to the screen named by "from".
 */
class PdfViewActivity : AppCompatActivity() {

    lateinit var webView: WebView
    lateinit var progressBar: RelativeLayout
    lateinit var url: String
    lateinit var urlFrom: String
    lateinit var urlOriginal: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<ImageButton>(R.id.toolbarBack).setOnClickListener {
            regreso()
        }

        val extras = intent.extras
        url = extras?.getString("url").toString()
        urlFrom = extras?.getString("from").toString()
        urlOriginal = extras?.getString("urlOriginal").toString()

        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progressBar)
        if (extras?.getString("ViewType") == "internet") {
            showInternetPdf()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showInternetPdf() {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        }
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
    }

    override fun onBackPressed() {
        regreso()
    }

    /**
     * Finishes the viewer and reopens the screen it came from; Cursos and WebViewActivity closed
     * themselves before opening it, so they get back the url they were showing.
     */
    private fun regreso() {
        finish()
        when (urlFrom) {
            "practicas" -> startActivity(Intent(this, Practicas::class.java))
            "cursos" -> startActivity(Intent(this, Cursos::class.java).putExtra("url", urlOriginal))
            "webview" -> startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", urlOriginal))
        }
    }
}
