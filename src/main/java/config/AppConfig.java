package config;

/**
 * App-wide switches.
 */
public final class AppConfig {

    /**
     * 2 = account login; anything else logs in with WeChat.
     */
    public static int loginType = 1;

    /**
     * Whether crash commands are written (CrashCommandWriter).
     */
    public static boolean enabled = true;

    private AppConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
