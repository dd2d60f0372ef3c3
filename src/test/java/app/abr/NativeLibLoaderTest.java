/*
 * Checks that a failed load of the abrmodule native library leaves loaded false, stores the error
 * text, and tries again on the next call.
 */
package app.abr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NativeLibLoaderTest {

    @Test
    public void recordsTheLoadErrorAndTriesAgainNextTime() {
        // no libabrmodule on this machine
        NativeLibLoader.loadNativeLibrary();
        assertFalse(NativeLibLoader.loaded);
        assertTrue(NativeLibLoader.loadError.contains("abrmodule"));

        // Clearing the error first proves that the second call loads again.
        NativeLibLoader.loadError = "";
        NativeLibLoader.loadNativeLibrary();
        assertTrue(NativeLibLoader.loadError.contains("abrmodule"));
    }
}
