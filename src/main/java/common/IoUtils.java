package common;

import java.io.Closeable;

/**
 * Closing that never throws (unlike io.IoUtils, which keeps the failure).
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
