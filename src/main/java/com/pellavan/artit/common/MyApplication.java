package com.pellavan.artit.common;

import android.app.Application;
import android.content.Context;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.pellavan.artit.utils.app.SessionManager;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;

/**
 * The app's process-wide start. context is set first, because SessionManager reads through it.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // The carts are written from the screens' click handlers, so writes on the UI thread are
        // allowed.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().allowWritesOnUiThread(true).build());

        // Library manifests are not merged here, so Picasso's own start-up provider never runs.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // Set already by an earlier Application of this process (a test host starts several).
        }

        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler());
    }

    /**
     * Stores the type and key of an opened notification. HomeActivity and ProfileFragment pick the
     * screen by them once the app is up.
     */
    public static class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {
            JSONObject data = result.getNotification().getAdditionalData();
            if (data != null) {
                SessionManager.DeviceInfo.getInstance().setNotificationType(data.optString("type"));
                SessionManager.DeviceInfo.getInstance().setNotificationKey(data.optString("key"));
            }
        }
    }
}
