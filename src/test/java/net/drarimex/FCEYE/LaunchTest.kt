/*
 * Checks the splash screen: it opens home after about three seconds and finishes, opens it only
 * once when left early or rotated, and applies the dark-mode flag saved in "AppPreferences" as
 * AppCompat's default night mode. Time is moved forward with idleFor on the main looper. Started
 * activities are drained from the application as well as from a single splash, so starts from any
 * splash instance are counted.
 */
package net.drarimex.FCEYE

import android.content.Context
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    // Each splash is destroyed at the end, as Android does with a finished one, so that AppCompat
    // has no activity of an earlier test to recreate when the night mode changes.

    @Test
    fun splashStartsHomeAfterThreeSecondsAndFinishes() {
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = controller.get()
        // At 2.9 s nothing has started yet, while 200 ms more, 3.1 s in all, must start home, so
        // the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        controller.destroy()
    }

    @Test
    fun leavingTheSplashDuringTheDelayStartsHomeOnlyFromTheSplashOnScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Back: the splash finishes and is destroyed before the 3 s are up.
        val left = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Back finishes this splash, and destroying it before the 3 s are up must cancel its
        // pending start.
        left.get().onBackPressed()
        left.pause().stop().destroy()
        // A rotation: the first splash is destroyed and a new one takes its place.
        val rotated = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Recreating 1 s in gives a new splash whose own 3 s end inside the following 5 s idle,
        // while the destroyed one's start must never fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        rotated.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // generateSequence stops at the first null, so this drains every start the application
        // recorded, from every splash.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
        rotated.destroy()
    }

    @Test
    fun splashAppliesTheSavedDarkMode() {
        val context = RuntimeEnvironment.getApplication()
        // commit() writes at once, so the splash built next reads the new value.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("dark_mode", true).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().destroy()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("dark_mode", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().destroy()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun darkModeSavedOnALightPhoneStartsHomeOnceWithTheNightSplash() {
        // A cold launch: AppCompat follows the phone, which is in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("dark_mode", true).commit()
        // With dark mode saved while AppCompat follows a light system, the splash has to switch to
        // night mode as it starts, and home must still be started only once after the 3 s.
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
        val splash = controller.get()
        assertTrue(splash.isFinishing)
        // Glide keeps its request on the view under this tag; the request's string form names its
        // model, which must be the splash drawable.
        val gif = splash.findViewById<ImageView>(R.id.gifImageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(gif.toString(), gif.toString().contains("[model=${R.drawable.splash},"))
        controller.destroy()
    }
}
