package codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Packs log text into the body that LogSender's headers announce (Content-Encoding: gzip).
 */
public final class LogEncryptor {

    private LogEncryptor() {
    }

    /**
     * The UTF-8 text, gzipped; null is packed as empty text.
     */
    public static byte[] encrypt(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
