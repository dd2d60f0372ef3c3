package upload;

import java.util.HashSet;
import java.util.Set;

/**
 * Upload state of one app: its config, and the throttling and blocklist that the server's reply
 * sets (LogSender.sendLogs).
 */
public class LogUploadState {

    public final Config config;
    private final String appId;

    public int backoffRatio;
    public int maxRequestFrequency;
    public long backoffWindowStartTime;
    public int backoffWindowSendCount;
    public long eventIntervalFromLogResp;
    public final Set<String> blockSetV1 = new HashSet<>();
    public final Set<String> blockSetV3 = new HashSet<>();

    public LogUploadState(String appId, Config config) {
        this.appId = appId;
        this.config = config;
    }

    public String getAppId() {
        return appId;
    }

    public static class Config {
        private final String token;
        private final boolean congestionControlEnable;

        public Config(String token, boolean congestionControlEnable) {
            this.token = token;
            this.congestionControlEnable = congestionControlEnable;
        }

        public String getToken() {
            return token;
        }

        /**
         * When on, a 5xx reply stops trying further URLs.
         */
        public boolean isCongestionControlEnable() {
            return congestionControlEnable;
        }
    }
}
