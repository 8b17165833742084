/*
 * Starts the application under Robolectric and checks that App's start-up registered the icon
 * module and set up Firebase with the expected project id.
 */
package net.drarimex.FCEYE

import com.google.firebase.FirebaseApp
import com.joanzapata.iconify.IconDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startUpRegistersFontAwesomeAndFirebase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // Only a registered module knows the fa- icon keys.
        IconDrawable(app, "fa-home")
        // FirebaseApp.getInstance throws if no default app was initialised, so reaching the
        // assertion already proves start-up ran.
        assertEquals("fceye-placeholder", FirebaseApp.getInstance().options.projectId)
    }
}
