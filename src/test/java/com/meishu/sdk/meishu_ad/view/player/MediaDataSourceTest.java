/*
 * Checks the two media data sources. MSLocalFileMediaDataSource reads the file that BQUtility
 * caches for a URL; it reports that file's size and returns -1 at the end or when no file exists.
 * MSMediaDataSource reads a file that is still being written. Its size comes from setFileMaxSize,
 * a read past the bytes written so far waits until they appear, and buffering progress goes to a
 * callback.
 */
package com.meishu.sdk.meishu_ad.view.player;

import static org.junit.Assert.assertEquals;

import com.meishu.sdk.core.bquery.BQUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaDataSourceTest {

    @Test
    public void localSourceReadsACompleteCachedFileAndEndsAtItsEnd() throws Exception {
        // nanoTime makes the URL unique per run, so a cache file left by an earlier run cannot
        // interfere; the finally block deletes the file.
        String url = "https://cdn.example/ad-" + System.nanoTime() + ".mp4";
        File cached = BQUtility.getCacheFile(url, null);
        Files.write(cached.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));
        try {
            MSLocalFileMediaDataSource source = new MSLocalFileMediaDataSource(url);
            byte[] buffer = new byte[16];
            assertEquals(10, source.getSize());
            // Reading at offset 4 with room for 16 returns only the 6 bytes left in the 10-byte
            // file.
            assertEquals(6, source.readAt(4, buffer, 0, 16));
            assertEquals("456789", new String(buffer, 0, 6, StandardCharsets.UTF_8));
            // Offset 10 equals the size, so the read starts at the end and returns -1.
            assertEquals(-1, source.readAt(10, buffer, 0, 16));
            source.close();
        } finally {
            cached.delete();
        }
    }

    @Test
    public void localSourceEndsAtOnceWhenNothingIsCached() {
        MSLocalFileMediaDataSource source = new MSLocalFileMediaDataSource("https://cdn.example/none-" + System.nanoTime());
        // With no cached file the size is -1, and a read at offset 0 ends at once.
        assertEquals(-1, source.getSize());
        assertEquals(-1, source.readAt(0, new byte[16], 0, 16));
        source.close();
    }

    @Test
    public void sourceOfAGrowingFileWaitsForItsDataAndReportsBuffering() throws Exception {
        File file = File.createTempFile("growing", ".mp4");
        file.deleteOnExit();
        Files.write(file.toPath(), "abcd".getBytes(StandardCharsets.UTF_8));
        List<Integer> percents = Collections.synchronizedList(new ArrayList<>());
        MSMediaDataSource source = new MSMediaDataSource(file.getPath(), percents::add);
        // The declared full size of 8 is what getSize reports, although only 4 bytes exist yet.
        source.setFileMaxSize(8);
        byte[] buffer = new byte[8];

        assertEquals(8, source.getSize());
        assertEquals(4, source.readAt(0, buffer, 0, 8));
        // A second thread appends the other 4 bytes after 200 ms, while the test thread is waiting
        // inside the next readAt.
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                Thread.sleep(200);
                out.write("efgh".getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the read below then ends without the data and the test fails there
            }
        }).start();
        // This read asks for bytes 4 to 7, which do not exist yet. It must wait for the appending
        // thread and then return all 4.
        assertEquals(4, source.readAt(4, buffer, 4, 4));
        assertEquals("abcdefgh", new String(buffer, StandardCharsets.UTF_8));
        assertEquals(-1, source.readAt(8, buffer, 0, 8));
        // Progress is the share of the 8-byte size that is available: 4 bytes gives 50 and 8 bytes
        // gives 100, and no other values may be reported.
        assertEquals(List.of(50, 100), percents);
        source.close();
    }
}
