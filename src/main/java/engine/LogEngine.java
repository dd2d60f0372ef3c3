package engine;

import org.json.JSONObject;

/**
 * The log engine of one app: its device manager gives the header sent with every batch.
 */
public class LogEngine {

    public final DeviceManager deviceManager;

    public LogEngine(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public static class DeviceManager {
        private final String appId;
        private final JSONObject header;

        public DeviceManager(String appId, JSONObject header) {
            this.appId = appId;
            this.header = header;
        }

        public JSONObject getHeader() {
            return header;
        }

        public String getAppId() {
            return appId;
        }
    }
}
