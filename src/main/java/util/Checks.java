/*
 * Argument helpers: checkNotNull hands its argument back or throws NullPointerException, and
 * isNull tests for null.
 */
package util;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T o) {
        if (o == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return o;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }
}
