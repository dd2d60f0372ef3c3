/*
 * Loads the native "preload" library at most once per process, recording the last failure text in
 * loadError.
 */
package app.preload;

import android.util.Log;

public abstract class PreloadLibrary {
    public static volatile boolean             loaded    = false;
    public static volatile String              loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("preload");
                // Set only after success, so a failed load is retried on the next call.
                loaded = true;
            }
        } catch (Throwable ex) {
            loadError = ex.toString();
            Log.e("VCPreload", "load so fail. " + loadError);
        }
    }
}
