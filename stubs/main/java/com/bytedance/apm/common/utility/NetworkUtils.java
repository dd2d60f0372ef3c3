package com.bytedance.apm.common.utility;

import java.net.HttpURLConnection;

/**
 * Stand-in for the ByteDance APM SDK's NetworkUtils: j(..) prepares a connection before use
 * (here: connect and read timeouts).
 */
public final class NetworkUtils {
    private static final int TIMEOUT_MS = 15000;

    private NetworkUtils() {
    }

    public static void j(HttpURLConnection connection) {
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
    }
}
