package util;

/**
 * Text checks shared by the screens.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * True for an EMPTY value: SplashActivity reads it as "no deviceId stored, so log in first".
     */
    public static boolean isMissing(String s) {
        return isEmpty(s);
    }

    public static boolean hasValue(String s) {
        return isNotEmpty(s);
    }
}
