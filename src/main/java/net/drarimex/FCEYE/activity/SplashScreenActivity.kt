package net.drarimex.FCEYE.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.bumptech.glide.Glide

import net.drarimex.FCEYE.R

class SplashScreenActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences
    val DARK_MODE_KEY = "dark_mode"
    // Holds the delayed start of the home screen, so that leaving the splash cancels it.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Private preference file that holds the dark mode flag.
        sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        // Applies the stored choice app-wide before super.onCreate, so AppCompat starts the splash
        // in it instead of recreating it. With no stored value the app is forced to light mode
        // rather than following the system setting.
        loadDarkModeSetting()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)


        // Load the GIF image
        val imageView = findViewById<ImageView>(R.id.gifImageView)
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK


        // The light splash is the fallback for any uiMode value not matched below.
        var placeholderImage= R.drawable.splash_white
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, use night theme resources.
                placeholderImage = R.drawable.splash

            }

            Configuration.UI_MODE_NIGHT_NO -> {
                // Night mode is not active, use day theme
                placeholderImage= R.drawable.splash_white

            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                // We don't know what mode we're in, assume not night
                placeholderImage= R.drawable.splash_white
            }
        }
        Glide.with(this)
            .asGif()
            .load(placeholderImage)
            .into(imageView)

        // Simulate a splash screen delay
        handler.postDelayed({
            // Start the main activity
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }, 3000) // 3000 milliseconds = 3 seconds
    }

    override fun onDestroy() {
        // Back or a rotation during the delay: this splash starts no home screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun loadDarkModeSetting() {
        // Load the dark mode setting from SharedPreferences.
        val isDarkMode = sharedPreferences.getBoolean(DARK_MODE_KEY, false)
        if (isDarkMode) {
            // Dark mode is enabled, set the app's night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            // Dark mode is disabled, set the app's light mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }


}
