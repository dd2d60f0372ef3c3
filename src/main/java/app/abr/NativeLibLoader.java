/*
 * Loads the abrmodule native library under the class lock and sets loaded only after
 * System.loadLibrary returns.
 */
package app.abr;

public abstract class NativeLibLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("abrmodule");
                loaded = true;
            }
        } catch (Throwable t) {
            // A failed load leaves loaded false, so the next call tries again, and the error text
            // stays readable by callers.
            loadError = t.toString();
        }
    }
}
