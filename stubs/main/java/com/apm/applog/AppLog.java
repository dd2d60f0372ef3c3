package com.apm.applog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import http.HttpResponse;
import sdk.net.api.error.ResponseException;

/**
 * Stand-in for the APM AppLog SDK's AppLog: its network client (a(..) POSTs a body for real),
 * the encrypt-and-compress switch (on) and the per-app verify switch.
 */
public class AppLog {
    private static final NetClient NET_CLIENT = new NetClient();
    private static final Map<String, AppLog> INSTANCES = new HashMap<>();

    private boolean rangersEventVerifyEnable;
    private String cookie;

    public static NetClient getNetClient() {
        return NET_CLIENT;
    }

    /**
     * Always true in this stub, whereas the AppLog SDK returns the encrypt-and-compress setting
     * the app configured.
     */
    public static boolean getEncryptAndCompress() {
        return true;
    }

    public static synchronized AppLog getInstance(String appId) {
        AppLog appLog = INSTANCES.get(appId);
        if (appLog == null) {
            appLog = new AppLog();
            INSTANCES.put(appId, appLog);
        }
        return appLog;
    }

    public void setRangersEventVerifyEnable(boolean enable, String cookie) {
        this.rangersEventVerifyEnable = enable;
        this.cookie = cookie;
    }

    public static class NetClient {
        /**
         * POSTs body to url with the non-empty headers. An error status (400 and up) throws
         * ResponseException with that status; otherwise the status and body come back.
         */
        public HttpResponse a(String url, byte[] body, Map<String, String> headers) throws IOException, ResponseException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body == null ? new byte[0] : body);
                }
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new ResponseException(code, connection.getResponseMessage());
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
                return new HttpResponse(code, bytes.toByteArray());
            } finally {
                connection.disconnect();
            }
        }
    }
}
