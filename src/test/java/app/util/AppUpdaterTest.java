/*
 * Tests AppUpdater against a local HTTP server that serves a 5000-byte file at /app.apk. A
 * successful download fills the progress bar, closes the dialog, saves the bytes under the app's
 * files directory and starts an install activity through a content URI; a path the server lacks
 * leads to a toast. idleUntil keeps idling the main looper until the result shows up, because the
 * download finishes some time after startUpdate returns.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    /**
     * Filled with 7 in setUp, so the saved file can be compared byte for byte.
     */
    private final byte[] apk = new byte[5000];
    private HttpServer server;
    private String base;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Arrays.fill(apk, (byte) 7);
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round; on timeout it
     * returns quietly and the assertions that follow fail instead.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadReportsProgressThenAsksToInstallThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("更新").create();
        dialog.show();
        ProgressBar progressBar = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);

        new AppUpdater(app).startUpdate(progressBar, dialog, base + "/app.apk");
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI path maps to updateAPK/kyj.apk under the files directory, the same file whose
        // bytes are checked below.
        assertEquals(Uri.parse("content://com.galririo.jysdingh.fileProvider/files/updateAPK/kyj.apk"), install.getData());
        // Masking checks only that the read-permission flag is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals(100, progressBar.getProgress());
        assertFalse(dialog.isShowing());
        assertArrayEquals(apk, Files.readAllBytes(app.getFilesDir().toPath().resolve("updateAPK/kyj.apk")));
    }

    @Test
    public void aFailedDownloadShowsItsToast() throws Exception {
        // No context is registered for /missing.apk, so the server answers 404, and this run
        // passes no dialog.
        new AppUpdater(app).startUpdate(new ProgressBar(app), null, base + "/missing.apk");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请允许访问管理文件", ShadowToast.getTextOfLatestToast());
    }
}
