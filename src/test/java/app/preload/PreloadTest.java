/*
 * Checks that PreloadLibrary records a failed native load and tries again on the next call, and
 * how MediaLoadAction's toString prints an action with and without a task.
 */
package app.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.vcloud.preload.MediaLoadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadTest {

    @Test
    public void preloadLibraryRecordsTheLoadErrorAndTriesAgainNextTime() {
        // no libpreload on this machine
        PreloadLibrary.loadNativeLibrary();
        assertFalse(PreloadLibrary.loaded);
        assertTrue(PreloadLibrary.loadError.contains("preload"));

        // Only a fresh error after clearing shows that the second call ran the load again.
        PreloadLibrary.loadError = "";
        PreloadLibrary.loadNativeLibrary();
        assertTrue(PreloadLibrary.loadError.contains("preload"));
    }

    @Test
    public void mediaLoadActionPrintsItsTaskOnlyWhenItHasOne() {
        // With a null task the mTask line is left out; with a task, that line holds the task's own
        // toString.
        assertEquals("\n MediaLoadAction: \nmAction: 2\n", new MediaLoadAction(null, 2).toString());
        MediaLoadTask task = new MediaLoadTask();
        assertEquals("\n MediaLoadAction: \nmTask: " + task + "\nmAction: 1\n", new MediaLoadAction(task, 1).toString());
    }
}
