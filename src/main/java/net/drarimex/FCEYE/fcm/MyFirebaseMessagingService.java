/*
 * Handles Firebase Cloud Messaging events. It stores each new registration token in the private
 * "FCEYE" preferences and turns incoming data messages into system notifications.
 * onMessageReceived passes each message to sendNotification, which reads message, title, msgType
 * and url from the data map and skips the message when title and message are both empty. Otherwise
 * it stores a PushNotification on the App instance, posts a notification that opens MainActivity,
 * and briefly turns the screen on.
 */
package net.drarimex.FCEYE.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import net.drarimex.FCEYE.App;
import net.drarimex.FCEYE.R;
import net.drarimex.FCEYE.activity.MainActivity;
import net.drarimex.FCEYE.models.PushNotification;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static, so the counter is shared by every instance and restarts at 1 with each new process;
     * an ID repeated after a restart replaces a still-visible notification with that ID.
     */
    public static int NOTIFICATION_ID = 1;
    /**
     * Reassigned on every notification sent.
     */
    private NotificationManager mNotificationManager;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Replaces any earlier token under "firebaseId"; apply writes to disk asynchronously.
        getSharedPreferences("FCEYE", Context.MODE_PRIVATE).edit().putString("firebaseId", s).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map still goes to sendNotification, which then posts nothing because title
        // and message are both empty.
        if (remoteMessage.getData() != null) {
            sendNotification(remoteMessage);


            // A missing key logs as "null".
            Log.d(TAG, "Message Notification Message: " + remoteMessage.getData().get("message"));

            Log.d(TAG, "Message Notification Url: " + remoteMessage.getData().get("url"));

            Log.d(TAG, "Message Notification Message type: " + remoteMessage.getData().get("msgType"));

        }else{
            Log.d(TAG, "Notification data is null");
        }
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Map<String, String> pData = remoteMessage.getData();
        // With no data map, no notification is posted.
        if(pData==null) return;
        String msg = pData.get("message");
        // Missing keys become empty strings, so the length checks below never see null.
        if(msg==null) msg = "";
        String title = pData.get("title");
        if(title==null) title = "";
        // One non-empty field is enough: a title "Hi" with no message gives a notification with
        // empty text.
        if(msg.length()>0 || title.length()>0) {
            PushNotification pushNotification = new PushNotification();
            String msgType = pData.get("msgType");
            // Stored upper-cased: "news" becomes "NEWS"; a missing type becomes "".
            pushNotification.setMsgType(msgType != null ? msgType.toUpperCase() : "");
            pushNotification.setUrl((pData.get("url") != null ? pData.get("url") : ""));
            pushNotification.setTitle(title);
            pushNotification.setMsg(msg);

            ((App) getApplicationContext()).setReceivedNotification(pushNotification);

            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already on top, it receives the intent in onNewIntent instead of
            // being recreated; any activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // With request code 0 and an identical intent, every notification reuses the same
            // PendingIntent.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            String CHANNEL_ID = "channel_01";// The id of the channel.
            // Channels exist only from API 26; creating one with an existing ID keeps that single
            // channel rather than adding another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "general";// The user-visible name of the channel.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

                mNotificationManager.createNotificationChannel(mChannel);


            }

            // Below API 26 the channel ID is ignored.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(pushNotification.getTitle())
                            .setContentText(pushNotification.getMsg())
                            .setAutoCancel(true)
                            .setChannelId(CHANNEL_ID);



            mBuilder.setContentIntent(contentIntent);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            // Alternating off and on times in milliseconds: wait 50, vibrate 100, wait 150,
            // vibrate 200, wait 250.
            long[] v = {50, 100, 150, 200, 250};
            mBuilder.setVibrate(v);
            // The LED, where supported, blinks blue three seconds on and three seconds off; from
            // API 26 the channel's settings govern sound, vibration and lights instead.
            mBuilder.setLights(Color.BLUE, 3000, 3000);


            // Post-increment: the first message is posted with ID 1 and the next with ID 2.
            mNotificationManager.notify(NOTIFICATION_ID++, mBuilder.build());

            PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on instead of only
            // keeping it on.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
            // The lock is released automatically after 15000 ms.
            wakeLock.acquire(15000);
        }
    }

}
