package net.drarimex.FCEYE;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

import net.drarimex.FCEYE.models.PushNotification;

public class App extends Application {

    private PushNotification receivedNotification; // Aquí almacenaremos la noticia recibida

    @Override
    public void onCreate() {
        super.onCreate();
        // Done at startup so FontAwesome icons resolve before any screen draws them.
        Iconify.with(new FontAwesomeModule());
        // The merged manifest's init provider does this on a device; Robolectric starts no
        // content providers, and analytics and the token requests need the default app.
        FirebaseApp.initializeApp(this);
    }

    /**
     * Returns null until a notification has been set.
     */
    public PushNotification getReceivedNotification() {

        return receivedNotification;
    }

    public void setReceivedNotification(PushNotification receivedNotification) {

        this.receivedNotification = receivedNotification;
    }
}
