/*
 * Calls MyFirebaseMessagingService directly with hand-built RemoteMessages and checks two results:
 * the notification posted through the shadowed NotificationManager, and the PushNotification
 * stored on App. The cases show four rules. A message needs a title or a text to be posted.
 * Missing fields are stored as empty strings. Each message posts its own notification. A new
 * registration token is written to the "FCEYE" shared preferences.
 */
package net.drarimex.FCEYE

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import net.drarimex.FCEYE.activity.MainActivity
import net.drarimex.FCEYE.fcm.MyFirebaseMessagingService
import net.drarimex.FCEYE.models.PushNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * setupService runs onCreate, so the service can receive messages without any real messaging
     * connection.
     */
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun message(vararg data: Pair<String, String>): RemoteMessage {
        // Only data entries are added and there is no notification payload, so whatever is posted
        // must be built by the service from the data map.
        val builder = RemoteMessage.Builder("sender@fcm.googleapis.com")
        data.forEach { builder.addData(it.first, it.second) }
        return builder.build()
    }

    @Test
    fun messageBecomesANotificationThatOpensHomeAndIsKeptInApp() {
        service.onMessageReceived(message("title" to "Examen", "message" to "Nuevas fechas",
            "url" to "https://faculty.example/noticias", "msgType" to "alert"))

        val posted = notifications.allNotifications.single()
        assertEquals("Examen", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Nuevas fechas", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The whole flag value is compared, so any extra flag on the content intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, opens.flags)
        // The service is expected to have taken a wake lock and to still hold it after returning.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        val kept = app.receivedNotification
        // The lowercase "alert" sent in the message is expected back as "ALERT".
        assertEquals("ALERT", kept.msgType)
        assertEquals("https://faculty.example/noticias", kept.url)
        assertEquals("Examen", kept.title)
        assertEquals("Nuevas fechas", kept.msg)

        // A second message must post a separate notification rather than replace the first, so the
        // count becomes 2.
        service.onMessageReceived(message("title" to "Otra"))
        assertEquals(2, notifications.allNotifications.size)
    }

    @Test
    fun messageWithoutTitleOrTextPostsNothing() {
        val earlier = PushNotification()
        app.receivedNotification = earlier
        service.onMessageReceived(message("url" to "https://faculty.example", "msgType" to "info"))
        // With neither a title nor a message, nothing is posted and the stored notification stays
        // the very same instance.
        assertEquals(0, notifications.size())
        assertSame(earlier, app.receivedNotification)
    }

    @Test
    fun messageWithoutTitleIsShownAndMissingFieldsAreKeptEmpty() {
        service.onMessageReceived(message("message" to "Solo texto"))
        assertEquals("Solo texto", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("", app.receivedNotification.msgType)
        assertEquals("", app.receivedNotification.url)
        assertEquals("", app.receivedNotification.title)
    }

    @Test
    fun newTokenIsSavedAsFirebaseId() {
        service.onNewToken("token-1")
        assertEquals("token-1", app.getSharedPreferences("FCEYE", Context.MODE_PRIVATE).getString("firebaseId", null))
    }
}
