/*
 * Closes a resource while keeping an earlier failure. When such a failure is given, a close error
 * is attached to it as suppressed instead of replacing it; otherwise the close error propagates
 * unchecked through sneakyThrow.
 */
package io;

import java.io.Closeable;

public abstract class IoUtils {
    public static final void closeQuietly(Closeable closeable, Throwable th) {

        try {
            if (closeable != null) {
                if (th != null) {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        kotlin.ExceptionsKt.addSuppressed(th, th2);
                    }
                } else {
                    closeable.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause, because
        // generic types are erased at runtime.
        throw (T) thrown;
    }
}
