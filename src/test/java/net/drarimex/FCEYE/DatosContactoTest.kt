/*
 * Checks the contact screen: its four-row table with the faculty's name, address and phone, the
 * icons beside address and phone, the map page in its WebView, and that tapping the phone row
 * opens the dialler. The touch test sends real down and up events at the row's centre instead of
 * calling performClick, so it goes through the row's own touch handling.
 */
package net.drarimex.FCEYE

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import net.drarimex.FCEYE.activity.DatosContacto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatosContactoTest {

    private val activity: DatosContacto = Robolectric.buildActivity(DatosContacto::class.java).setup().get()

    /**
     * Returns the first cell of the given table row, cast to TextView.
     */
    private fun row(index: Int) =
        (activity.findViewById<TableLayout>(R.id.tabla).getChildAt(index) as TableRow).getChildAt(0) as TextView

    @Test
    fun showsFacultyAddressAndPhoneAndTheMap() {
        assertEquals("Datos de Contacto", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals(4, activity.findViewById<TableLayout>(R.id.tabla).childCount)
        assertEquals("\nFacultad de Ciencias Económicas y \nEmpresariales\n", row(1).text.toString())
        assertEquals(" Avda. Ramón y Cajal Nº 1, 41018 Sevilla ", row(2).text.toString())
        // Index 0 of compoundDrawables is the drawable on the left of the text, where the icon
        // sits.
        assertNotNull(row(2).compoundDrawables[0])
        assertEquals(" 954557515 ", row(3).text.toString())
        assertNotNull(row(3).compoundDrawables[0])

        val map = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(map, map.startsWith("https://www.google.com/maps/place/Facultad+de+Ciencias+Econ"))
    }

    @Test
    fun tappingThePhoneOpensTheDialerOncePerTap() {
        val phone = row(3)
        // Window coordinates of the row's centre, so the events reach the row through the
        // activity's normal touch dispatch.
        val at = IntArray(2).also { phone.getLocationInWindow(it) }
        val x = at[0] + phone.width / 2f
        val y = at[1] + phone.height / 2f
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Nothing may start on the down event; the dialler opens only on the up.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The spaces around the shown number are not part of the tel: URI.
        assertEquals(Uri.parse("tel:954557515"), dial.data)
        // One tap starts exactly one intent.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
