package sdk;

import android.app.Application;
import android.provider.Settings;

/**
 * The app's own SDK set-up: reports the device id it runs on (SplashActivity ignores it).
 */
public final class AppSdk {

    private AppSdk() {
    }

    public static void init(Application app, boolean debug, InitCallback callback) {
        try {
            callback.onResult(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID), null);
        } catch (RuntimeException e) {
            callback.onResult(null, e);
        }
    }
}
