/*
 * Holds a static flag that markInitialized sets to true; nothing here resets it.
 */
package app.init;

public abstract class InitGuard {

    public static boolean initialized = false;

    public static void markInitialized() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
