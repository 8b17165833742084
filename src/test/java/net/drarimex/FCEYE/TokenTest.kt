/*
 * Opens each of four screens with the same "url" extra. For each one it checks that the token
 * request ends in failure, that the same warning is logged and that the stored "firebaseId" stays
 * unchanged. The request finishes off the main thread, and its result can reach the paused main
 * looper. So the loop alternates idling that looper with short sleeps until the task completes or
 * 20 seconds pass.
 */
package net.drarimex.FCEYE

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import net.drarimex.FCEYE.activity.Cursos
import net.drarimex.FCEYE.activity.DatosContacto
import net.drarimex.FCEYE.activity.TablasLigas
import net.drarimex.FCEYE.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** There is no Firebase server here: the token request fails, and the screens keep the saved token. */
@RunWith(RobolectricTestRunner::class)
class TokenTest {

    @Test
    fun screensAskForTheTokenAndKeepTheSavedOneWhenTheRequestFails() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("FCEYE", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the value is stored before the first screen is built.
        prefs.edit().putString("firebaseId", "earlier").commit()
        val screens = listOf(DatosContacto::class.java, WebViewActivity::class.java, TablasLigas::class.java, Cursos::class.java)
        for (screen in screens) {
            // Logs are cleared for each screen, so the warning found afterwards must come from
            // that screen.
            ShadowLog.clear()
            Robolectric.buildActivity(screen, Intent(app, screen).putExtra("url", "https://faculty.example/curso-2021-22")).setup()
            val token = FirebaseMessaging.getInstance().token
            val deadline = System.currentTimeMillis() + 20_000
            // The 20-second deadline bounds the wait. If it passes, the isComplete assertion below
            // fails instead of the test hanging.
            while (!token.isComplete && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // A final idle runs any completion listener still queued on the main looper after the
            // task completed.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(token.isComplete)
            assertFalse(token.isSuccessful)
            assertTrue(screen.simpleName, ShadowLog.getLogs().any {
                it.type == Log.WARN && it.msg == "Fetching FCM registration token failed"
            })
            // A failed request must not overwrite or clear the earlier token.
            assertEquals("earlier", prefs.getString("firebaseId", null))
        }
    }
}
