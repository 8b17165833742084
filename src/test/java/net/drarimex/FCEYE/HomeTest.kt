/*
 * Checks the home screen: the dark-mode button, the grid of ten tiles and how a tile without a
 * link is drawn, the photo slider, the tiles that open pages, and the location permission and
 * clients set up on start. Tiles and photos save their title under "title_key" in one preferences
 * file and start WebViewActivity with their url. The dark-mode flag lives in another preferences
 * file and in AppCompat's default night mode. That night mode is process-wide, so resetNightMode
 * puts it back after every test.
 */
package net.drarimex.FCEYE

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.daimajia.slider.library.SliderLayout
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.activity.WebViewActivity
import net.drarimex.FCEYE.ui.MainGridAdapter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * uiMode packs several flags, and the mask keeps only the night bits before comparing.
     */
    private fun isNight(activity: MainActivity) =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun darkModeButtonFlipsNightModeAndSavesIt() {
        val activity = home()
        assertFalse(isNight(activity))

        activity.findViewById<ImageButton>(R.id.toolBarDarkMode).performClick()
        // Idling the main looper lets any work posted by the click run before preferences and the
        // night mode are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("dark_mode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The recreated screen is in night mode, so the next tap goes back to day.
        val night = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Turning night mode on and back off proves the button flips the saved state rather than
        // always setting one value.
        assertTrue(isNight(night))
        night.findViewById<ImageButton>(R.id.toolBarDarkMode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("dark_mode", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun gridShowsTheTenTilesWithTitleAndIcon() {
        val activity = home()
        assertEquals("Bienvenid@", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val grid = activity.findViewById<GridView>(R.id.menuHomeGrid)
        // getView with no view to reuse inflates a fresh tile for each position, read back as the
        // grid would draw it.
        val titles = (0 until grid.adapter.count).map {
            val tile = grid.adapter.getView(it, null, grid)
            assertNotNull(tile.findViewById<ImageView>(R.id.menuItemImage).drawable)
            tile.findViewById<TextView>(R.id.menuItemTitle).text.toString()
        }
        assertEquals(listOf("Estudios", "Secretaría", "Biblioteca", "Agenda", "Movilidad", "Prácticas en Empresas",
            "Noticias", "Enlaces de Interés", "Datos de contacto", "Redes Sociales"), titles)
    }

    @Test
    fun tileWithoutUrlIsGreyed() {
        // The adapter takes parallel arrays of icons, titles and urls; the empty url at position 1
        // is what makes that tile grey.
        val adapter = MainGridAdapter(app, intArrayOf(R.drawable.ic_link_solid, R.drawable.ic_link_solid),
            arrayOf("Con enlace", "Sin enlace"), arrayOf("https://faculty.example", ""))
        val grey = app.getColor(R.color.home_light_gray)
        val linked = adapter.getView(0, null, GridView(app))
        val empty = adapter.getView(1, null, GridView(app))

        assertNotEquals(grey, linked.findViewById<TextView>(R.id.menuItemTitle).currentTextColor)
        // A linked tile's icon has no tint at all, not merely a different one.
        assertNull(linked.findViewById<ImageView>(R.id.menuItemImage).backgroundTintList)
        assertEquals(grey, empty.findViewById<TextView>(R.id.menuItemTitle).currentTextColor)
        assertEquals(grey, empty.findViewById<ImageView>(R.id.menuItemImage).backgroundTintList!!.defaultColor)
    }

    /**
     * Each read removes the intent, so a later read sees only starts made after it.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    /**
     * Read from "MyPreferences", a different file from the "AppPreferences" that holds dark_mode.
     */
    private fun titleKey() =
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("title_key", null)

    @Test
    fun sliderPhotoSavesItsTitleAndOpensItsPage() {
        val activity = home()
        val slider = activity.findViewById<SliderLayout>(R.id.sliderLayout)
        // The photo shown first is clicked first; moveNextPosition(false) then moves to the second
        // without animation.
        slider.currentSlider.view.performClick()
        assertEquals("Patio exterior", titleKey())
        var intent = started(activity)
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://faculty.example/node/932", intent.getStringExtra("url"))

        slider.moveNextPosition(false)
        slider.currentSlider.view.performClick()
        assertEquals("Sala de juntas del decanato", titleKey())
        intent = started(activity)
        assertEquals("https://faculty.example/node/931", intent.getStringExtra("url"))
    }

    @Test
    fun pageTilesSaveTheirTitleAndOpenTheirPage() {
        // Granting location first keeps home from requesting it, which
        // homeAsksForLocationWhenNotGranted shows it would otherwise do.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = home()
        val grid = activity.findViewById<GridView>(R.id.menuHomeGrid)
        // Keys are grid positions matching the tile order checked above: position 2 is Biblioteca,
        // 3 is Agenda and 6 is Noticias.
        val pages = mapOf(2 to ("Biblioteca" to "https://library.example/faculty/"),
            3 to ("Agenda" to "https://faculty.example/agenda"),
            6 to ("Noticias" to "https://faculty.example/noticias"))
        for ((position, page) in pages) {
            grid.performItemClick(grid.adapter.getView(position, null, grid), position, 0)
            assertEquals(page.first, titleKey())
            val intent = started(activity)
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(page.second, intent.getStringExtra("url"))
            // Each tile click starts exactly one activity.
            assertNull(started(activity))
        }
    }

    @Test
    fun homeAsksForLocationWhenNotGranted() {
        // With nothing granted, home asks for both location permissions in one request under code
        // 42.
        val request = shadowOf(home()).lastRequestedPermission
        assertEquals(42, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions)
    }

    @Test
    fun homeMakesTheLocationClientWhenGrantedAndGetsAnalytics() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = home()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertNotNull(activity.mFusedLocationClient)
        // firebaseAnalytics is read by reflection, so renaming that field breaks this test.
        val analytics = MainActivity::class.java.getDeclaredField("firebaseAnalytics").apply { isAccessible = true }
        assertTrue(analytics.get(activity) is FirebaseAnalytics)
    }
}
