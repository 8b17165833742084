/*
 * Shows a fixed page of text about internship requirements, with some paragraphs ending in a
 * tappable link. onCreate sets up a custom toolbar, reads the "url" extra, looks up every TextView
 * in initComponents and then fills them in setInfo. That order matters because the views are
 * lateinit fields that setInfo reads. setClickableText adds an underlined, italic link after a
 * paragraph's text. Tapping the link opens a web page through openURL or a PDF through openPDFURL,
 * chosen by the paragraph's own wording. The toolbar's back button finishes this screen and starts
 * MainActivity.
 */
package net.drarimex.FCEYE.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import net.drarimex.FCEYE.R

class Practicas : AppCompatActivity() {

    /**
     * Set in onCreate to the same value as urlInicial. Only urlInicial is read afterwards, for the
     * log in regreso.
     */
    lateinit var url: String
    lateinit var urlFrom: String
    lateinit var txtParagraphOne: TextView
    lateinit var txtParagraphTwo: TextView
    lateinit var txtParagraphThree: TextView
    lateinit var txtParagraph4: TextView
    lateinit var txtParagraph5: TextView
    lateinit var txtParagraph6: TextView
    lateinit var txtParagraph7: TextView
    lateinit var txtParagraph8: TextView
    lateinit var txtParagraph9: TextView
    lateinit var txtParagraph10: TextView
    lateinit var txtParagraph11: TextView
    lateinit var txtParagraph15: TextView
    lateinit var txtParagraph16: TextView
    lateinit var urlInicial: String
    /**
     * Set in onCreate. updateDrawState reads it to resolve the link colour, so links must not be
     * drawn before onCreate has run.
     */
    lateinit var mContext: Context

    /**
     * Stays visible until setInfo has filled in every paragraph, then is hidden.
     */
    lateinit var progressBar: RelativeLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practicas)
        mContext = this


        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Set toolbar empty title
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // Inflate and add the custom layout into Toolbar
        val customLayout = layoutInflater.inflate(R.layout.custom_webview_toolbar, toolbar, false)
        // With the default title turned off above, this layout fills the whole toolbar and
        // supplies the only title and back button.
        toolbar.addView(customLayout, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT))

        // Get references to title and back button from the custom layout
        val title: TextView = customLayout.findViewById(R.id.toolbarTitle)
        val backButton: ImageButton = customLayout.findViewById(R.id.toolbarBack)

        // Configure the toolbar elements
        title.text = "Prácticas"
        backButton.setOnClickListener {
            regreso()
        }

        val extras = intent.extras
        // If the extra is missing, the safe call yields null, and toString() turns it into the
        // four-letter text "null" rather than leaving the lateinit field unset.
        url = extras?.getString("url").toString()
        urlInicial = extras?.getString("url").toString()

        // initComponents must run first: setInfo reads the lateinit views it assigns, and calling
        // it earlier would throw UninitializedPropertyAccessException.
        initComponents()
        setInfo()

    }

    private fun initComponents() {
        txtParagraphOne = findViewById(R.id.txtParagraphOne)
        txtParagraphTwo = findViewById(R.id.txtParagraphTwo)
        txtParagraphThree = findViewById(R.id.txtParagraphThree)
        txtParagraph4 = findViewById(R.id.txtParagraph4)
        txtParagraph5 = findViewById(R.id.txtParagraph5)
        txtParagraph6 = findViewById(R.id.txtParagraph6)
        txtParagraph7 = findViewById(R.id.txtParagraph7)
        txtParagraph8 = findViewById(R.id.txtParagraph8)
        txtParagraph9 = findViewById(R.id.txtParagraph9)
        txtParagraph10 = findViewById(R.id.txtParagraph10)
        txtParagraph11 = findViewById(R.id.txtParagraph11)
        txtParagraph15 = findViewById(R.id.txtParagraph15)
        txtParagraph16 = findViewById(R.id.txtParagraph16)
        progressBar = findViewById(R.id.progressBar)
    }

    /**
     * Plain paragraphs are set from string resources. Paragraphs with a link are built in code by
     * setClickableText, which also replaces any text set earlier on the same view.
     */
    private fun setInfo() {
        txtParagraphOne.setText(R.string.paragraphOne)
        txtParagraphTwo.setText(R.string.paragraphTwo)
        txtParagraphThree.setText(R.string.paragraphThree)
        txtParagraph4.setText(R.string.paragraph4)
        txtParagraph5.setText(R.string.paragraph5)
        txtParagraph7.setText(R.string.paragraph7)
        txtParagraph8.setText(R.string.paragraph8)
        setClickableText(txtParagraphThree, "- El alumnado del Doble Grado en Administración y Dirección de Empresas y en Derecho puede elegir entre dos itinerarios ","(véase el plan de estudios de esta titulación):")
        setClickableText(txtParagraph6, "- Los alumnos del Doble Grado en Economía y en Derecho pueden elegir entre dos itinerarios  ","(véase el plan de estudios de esta titulación):")
        setClickableText(txtParagraph9, "- Los alumnos del Grado en Administración y Dirección de Empresas pueden elegir, para cubrir los 12 créditos del citado bloque, entre 3 opciones diferentes: las prácticas externas (12 créditos), el plan de empresa (12 créditos) o dos asignaturas optativas (6 créditos cada una).","(véase el plan de estudios de esta titulación):")
        setClickableText(txtParagraph10, "- Los estudiantes del Grado en Economía pueden elegir, para cubrir los 12 créditos del citado bloque, entre 2 opciones diferentes: las prácticas externas (12 créditos) o dos asignaturas optativas (6 créditos cada una, que dependerán de la Mención que, en su caso, seleccionen).","(véase el plan de estudios de esta titulación):")
        setClickableText(txtParagraph11, "- El alumnado del Grado en Marketing e Investigación de Mercados, para cubrir los 12 créditos del mencionado bloque, puede elegir entre 2 opciones diferentes: las prácticas externas (12 créditos) o dos asignaturas optativas  (6 créditos cada una, que dependerán de la Mención que, en su caso, seleccionen).","(véase el plan de estudios de esta titulación):")
        // The first part contains "CARO", so a tap here takes the first branch in onClick and
        // opens the platform site in WebViewActivity.
        setClickableText(txtParagraph15, "• Registrarse en la plataforma ÍCARO ", "(https://icaro.ual.es/)")
        setClickableText(txtParagraph16, "y darse de alta en el Programa de “Prácticas Curriculares”. Para más información acerca del registro o acceso a la plataforma, puede consultar el", "manual ÍCARO para alumnos.")

        // GONE rather than INVISIBLE, so the bar no longer takes up layout space.
        progressBar.visibility= View.GONE
    }

    /**
     * Ends this screen and starts MainActivity again instead of going back through the task stack.
     */
    private fun regreso() {
        finish()
        Log.e("urlRetorno", urlInicial)

        startActivity(Intent(this, MainActivity::class.java))
    }


    /**
     * The link text is secondSpan with a space added in front. Only that part is clickable;
     * firstSpan keeps its normal style.
     */
    fun setClickableText(view: TextView, firstSpan: String, secondSpan: String) {

        // Build the text with a clickable second part
        val spannableStringBuilder = SpannableStringBuilder()
        val firstSpannableString = SpannableString(firstSpan)
        val secondSpannableString = SpannableString(" $secondSpan")

        // Append the first span with normal styling
        spannableStringBuilder.append(firstSpannableString)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The order of checks matters: "CARO" is tested first, then "Prácticas
                // Curriculares", and any other paragraph falls through to the study-plans page. A
                // paragraph containing both phrases would therefore open the web page, not the
                // PDF.
                if (firstSpan.contains("CARO")){
                    openURL("https://icaro.ual.es/")
                }else
                    if (firstSpan.contains("Prácticas Curriculares")){
                        openPDFURL("https://fceye.us.es/sites/economicas/files/contenido/practicas/normativas-impresos/MANUAL_PARA_ALUMNOS_ICARO.pdf")
                    }else
                        openURL("https://fceye.us.es/estudios/planes-de-estudios/grados")

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC) // Italic style for the span part
                ds.color = ContextCompat.getColor(mContext, R.color.encalcesUrl) // Link color for the span part
            }
        }
        spannableStringBuilder.append(secondSpannableString)

        // The span runs from the end of firstSpan to the end of the text and includes the added
        // space. For example, with firstSpan "ab " (3) and secondSpan "(x)" (3), the text is "ab
        // (x)", and the span covers indices 3 up to but not including 7.
        spannableStringBuilder.setSpan(clickableSpan, firstSpan.length, firstSpan.length + secondSpan.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, the TextView draws the span but never sends taps to its
        // onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens the address in WebViewActivity and passes "practicas" under "urlOriginal" along with
     * it.
     */
    internal fun openURL(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("urlOriginal", "practicas")
        this.startActivity(intent)
    }


    /**
     * Opens the address in PdfViewActivity, with "internet" as the ViewType and "practicas" under
     * "from".
     */
    internal fun openPDFURL(url: String) {
        val intent = Intent(this, PdfViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("ViewType", "internet")
        intent.putExtra("from", "practicas")
        this.startActivity(intent)
    }
}
