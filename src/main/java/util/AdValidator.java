package util;

/**
 * Null checks shared by the ad managers, the device singletons and the screens.
 */
public final class AdValidator {

    private AdValidator() {
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * True when there is a value to show (BaseFragment shows it as text).
     */
    public static boolean isValid(Object o) {
        return o != null;
    }

    /**
     * True when the object already exists, so it must not be built again (the fragments' rootView).
     */
    public static boolean exists(Object o) {
        return o != null;
    }

    /**
     * a unless it is null, else b.
     */
    public static <T> T fill(T a, T b) {
        return a != null ? a : b;
    }
}
