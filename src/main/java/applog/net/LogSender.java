/*
 * Sends batched log payloads to a list of endpoint URLs and applies the JSON reply to the caller's
 * LogUploadState as throttling, interval and blocklist settings. sendLogs uses buildHeaders and
 * the shared net client. updateServerTime stores the reply's clock in the static serverTimeInfo,
 * which is the only mutable shared state. httpRequest is a direct HttpURLConnection path, and
 * sendVerifyEvent uses it for a one-off verification post. encryptUrl rewrites a query so only a
 * few fields stay readable and the full query travels encrypted.
 */
package applog.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.apm.applog.AppLog;
import com.bytedance.apm.common.utility.NetworkUtils;

import codec.LogEncryptor;
import engine.LogEngine;
import http.HttpResponse;
import sdk.net.api.error.ResponseException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import upload.LogUploadState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.IoUtils;
import common.Logger;

public abstract class LogSender {

    /**
     * Indexed by HTTP_GET and HTTP_POST, so httpRequest turns method 0 or 1 into the request verb.
     */
    public static final String[] HTTP_METHODS = {"GET", "POST"};

    private static final int HTTP_GET = 0;
    private static final int HTTP_POST = 1;

    private static final int HTTP_CODE_OK = 200;

    /**
     * Result codes of sendLogs: 200 when the reply confirms success, 101 when the reply has the
     * expected magic_tag but refuses the data, and 102 as the starting value. A ResponseException
     * can also put its HTTP status, such as 503, into the result.
     */
    private static final int RET_OK = 200;
    private static final int RET_DISCARD_DATA = 101;
    private static final int RET_SEND_FAIL = 102;

    /**
     * Query keys that encryptUrl keeps readable in the rewritten URL, in this order; every other
     * key survives only inside the encrypted tt_info value.
     */
    public static final String[] ENCRYPT_PARAMS = {
            "aid",
            "app_version",
            "tt_data",
            "device_id",
    };

    public static final String[] HEADER_PARAMS = {
            "aid",
            "version_code",
            "ab_version",
            "iid",
            "device_platform",};

    /**
     * Null until a reply carries a positive server_time; updateServerTime replaces it as a whole
     * object and never edits it in place.
     */
    public static JSONObject serverTimeInfo;

    /**
     * Tries each URL in order with the same body and headers. It stops early on a success message,
     * or on a 5xx failure when congestion control is on. The result comes from the last attempt
     * that set it, so a URL whose reply was not 200 or was empty keeps the previous value.
     * Example: the first URL answers with the right magic_tag but a message other than success,
     * giving 101. The second throws ResponseException 500 with congestion control on, so 500 is
     * returned and no further URL is tried.
     */
    public static int sendLogs(String[] urls, byte[] bytes, LogUploadState logResp) {
        // buildHeaders picks the content headers from the encrypt-and-compress flag; the token and
        // app id are added on top and sent to every URL.
        HashMap headers = buildHeaders();
        headers.put("x-auth-token", logResp.config.getToken());
        headers.put("aid", logResp.getAppId());
        int ret = RET_SEND_FAIL;
        JSONObject json = null;
        for (String url : urls) {
            try {
                HttpResponse response = AppLog.getNetClient().a(url, bytes, headers);
                String resp = null;
                // Only a 200 reply with a body is read; anything else leaves resp null, and the
                // attempt changes neither ret nor json.
                if (null != response && response.getStatusCode() == HTTP_CODE_OK) {
                    byte[] responseBytes = response.getBody();
                    if (responseBytes == null) {
                        resp = null;
                    } else {
                        resp = new String(responseBytes);
                    }
                }
                if (!TextUtils.isEmpty(resp)) {
                    // A body that is not a JSON object throws here and is logged by the generic
                    // catch branch, leaving ret as it was. updateServerTime runs for every parsed
                    // reply, including ones later judged failures.
                    json = new JSONObject(resp);
                    updateServerTime(json);
                    String value = json.optString("magic_tag");
                    if ("ss_app_log".equals(value)) {
                        value = json.optString("message");
                        if ("success".equals(value)) {
                            ret = RET_OK;
                            break;
                        } else {
                            ret = RET_DISCARD_DATA;
                        }
                    } else {
                        // Without the expected magic_tag the reply counts as a failed send, and
                        // the loop moves on to the next URL.
                        ret = RET_SEND_FAIL;
                    }
                }
            } catch (Exception e) {
                // Carries the HTTP status into ret; with congestion control enabled, a 5xx status
                // ends the loop so the remaining URLs are not tried this round.
                if (e instanceof ResponseException) {
                    ResponseException responseException = (ResponseException) e;
                    ret = responseException.responseCode;

                    if (logResp.config.isCongestionControlEnable() && isServerError(ret)) {
                        break;
                    }
                } else {
                    Logger.error(e);
                }
            }
        }

        // json holds the last reply that parsed, which may be a refused one rather than the
        // success. Its settings are applied whatever ret is.
        if (null != json) {
            // Out-of-range ratios reset to 0, which turns backoff off; for example 12000 becomes 0
            // while 500 stays 500.
            logResp.backoffRatio = json.optInt("backoff_ratio", 0);
            if (logResp.backoffRatio < 0 || logResp.backoffRatio > 10000) {
                logResp.backoffRatio = 0;
            }

            // The default request frequency is 1 while backing off and 27 otherwise, and a server
            // value outside 1..27 falls back to it. Example: ratio 500 with max_request_frequency
            // 40 gives 1; ratio 0 with no such field gives 27.
            int frequency = logResp.backoffRatio > 0 ? 1 : 27;
            logResp.maxRequestFrequency = json.optInt("max_request_frequency", frequency);
            if (logResp.maxRequestFrequency < 1 || logResp.maxRequestFrequency > 27) {
                logResp.maxRequestFrequency = frequency;
            }

            // A backoff window opens only when none is running, and the current send counts as the
            // first. A ratio of 0 closes it. A positive ratio with an open window leaves the start
            // time and count untouched.
            if (logResp.backoffRatio > 0 && logResp.backoffWindowStartTime == 0) {
                logResp.backoffWindowStartTime = System.currentTimeMillis();
                logResp.backoffWindowSendCount = 1;
            } else if (logResp.backoffRatio == 0) {
                logResp.backoffWindowStartTime = 0;
                logResp.backoffWindowSendCount = 0;
            }

            // 时间间隔
            logResp.eventIntervalFromLogResp = json.optLong("batch_event_interval", 0) * 1000;
            // batch_event_interval arrives in seconds and is kept in milliseconds, so 30 becomes
            // 30000 and a missing field gives 0.
            Logger.info("updateLogRespConfig mBackoffRatio: " + logResp.backoffRatio + ", mMaxRequestFrequency: " + logResp.maxRequestFrequency + ", mBackoffWindowStartTime: "
                    + logResp.backoffWindowStartTime + ", mBackoffWindowSendCount: " + logResp.backoffWindowSendCount + ", mEventIntervalFromLogResp: " + logResp.eventIntervalFromLogResp);

            // Entries from v1 and v3 are gathered separately, skipping null and empty strings,
            // then added to the existing sets. This method only adds blocklist entries and never
            // removes any.
            JSONObject blocklist = json.optJSONObject("blocklist");
            if (null != blocklist) {
                HashSet<String> oldBlockList = new HashSet<>();
                JSONArray jsonArray = blocklist.optJSONArray("v1");
                int length = jsonArray != null ? jsonArray.length() : 0;
                for (int i = 0; i < length; i++) {
                    String string = jsonArray.optString(i, null);
                    if (!TextUtils.isEmpty(string)) {
                        oldBlockList.add(string);
                    }
                }

                HashSet<String> newBlockList = new HashSet<>();
                jsonArray = blocklist.optJSONArray("v3");
                length = jsonArray != null ? jsonArray.length() : 0;
                for (int i = 0; i < length; i++) {
                    String string = jsonArray.optString(i, null);
                    if (!TextUtils.isEmpty(string)) {
                        newBlockList.add(string);
                    }
                }

                logResp.blockSetV1.addAll(oldBlockList);
                logResp.blockSetV3.addAll(newBlockList);
            }
        }
        return ret;
    }

    /**
     * Opens a connection, sends an optional body, and returns the text of a 200 reply with
     * Set-Cookie merged in as a JSON field. A non-200 status is thrown as ResponseException
     * carrying the status and message. Every other failure is logged and yields null: a bad URL,
     * an I/O error, a non-JSON body, or a method index other than 0 or 1 at the HTTP_METHODS
     * lookup. A 200 reply whose declared length is 10240 or more also yields null.
     */
    public static String httpRequest(int method, String urlStr, HashMap headers, byte[] data) throws ResponseException {
        // Only header names are logged, never their values, and only for entries whose name and
        // value are both non-empty.
        if (Logger.debugEnabled) {
            Logger.debug("http: " + urlStr, null);
            if (headers != null) {
                Set<Map.Entry> entries = headers.entrySet();
                for (Map.Entry entry : entries) {
                    if (!TextUtils.isEmpty((CharSequence) entry.getKey())
                            && !TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        Logger.debug("http headers key:" + entry.getKey(), null);
                    }
                }
            }
            if (data != null) {
                Logger.debug("http data length:" + data.length, null);
            }
        }
        DataOutputStream dos = null;
        BufferedReader reader = null;
        InputStream in = null;
        String content = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            NetworkUtils.j(connection);
            if (method == HTTP_GET) {
                connection.setDoOutput(false);
            } else if (method == HTTP_POST) {
                connection.setDoOutput(true);
            } else {
                Logger.error(null);
            }
            connection.setRequestMethod(HTTP_METHODS[method]);

            // Entries with an empty name or value are dropped rather than sent as blank headers.
            // Accept-Encoding is set after them, so it replaces any caller value for that key.
            if (headers != null && !headers.isEmpty()) {
                Set<Map.Entry> entries = headers.entrySet();
                for (Map.Entry entry : entries) {
                    if (!TextUtils.isEmpty((CharSequence) entry.getKey())
                            && !TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }
            }
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // For a null or empty body no output stream is opened, so nothing is written.
            if (data != null && data.length > 0) {
                dos = new DataOutputStream(connection.getOutputStream());
                dos.write(data);
                dos.flush();
                dos.close();
            }

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                int contentLength = connection.getContentLength();
                // getContentLength returns -1 when the length is unknown, so replies without a
                // declared length pass this check at any size. A declared length of 10240 or more
                // skips reading, and the method returns null.
                if (contentLength < 10240) {
                    in = connection.getInputStream();
                    // Bodies marked gzip are unpacked before reading. Each line is appended with a
                    // trailing newline, so a one-line body {} is read as {} followed by a newline.
                    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(in)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(in));
                    }
                    StringBuilder builder = new StringBuilder(in.available());
                    String s = "";
                    while (null != (s = reader.readLine())) {
                        builder.append(s);
                        builder.append("\n");
                    }
                    content = builder.toString();

                    // 服务端返回的 headers 中的 set-cookie 放置于 json 中返回给业务层
                    JSONObject jsonObject = new JSONObject(content);
                    // The header may be absent; JSONObject.put with a null value removes the key
                    // instead of storing it.
                    String setCookie = connection.getHeaderField("Set-Cookie");
                    jsonObject.put("Set-Cookie", setCookie);
                    content = jsonObject.toString();
                } else {
                    Logger.error(null);
                }
                // The X-Auth-Block header is only logged at debug level and does not change the
                // returned content.
                String header = connection.getHeaderField("X-Auth-Block");
                if (!TextUtils.isEmpty(header)) {
                    Logger.debug("Http repose has X-Auth-Block : " + header, null);
                }
            } else {
                // Thrown inside the try, this is caught below, logged and rethrown unchanged; the
                // finally block still closes the streams.
                throw new ResponseException(responseCode, connection.getResponseMessage());
            }
        } catch (Throwable e) {
            Logger.error(e);
            // a body read before the failure, such as one that is not JSON, is not returned
            content = null;
            if (e instanceof ResponseException) {
                throw (ResponseException) e;
            }
        } finally {
            IoUtils.closeQuietly(dos);
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(null);
        }
        return content;
    }

    /**
     * Returns the URL unchanged when it is empty or when encrypt-and-compress is off. Otherwise
     * only the ENCRYPT_PARAMS keys with non-empty values stay in plain text. The whole original
     * query is encrypted, Base64-encoded in URL-safe form and appended as tt_info. Example:
     * aid=1&foo=2&device_id=3 becomes aid=1&device_id=3&tt_info= followed by the encoded form of
     * the full original query.
     */
    public static String encryptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        boolean encrypt = AppLog.getEncryptAndCompress();
        if (!encrypt) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Read from the parsed Uri, which the builder below does not alter, so the encrypted part
        // still holds every parameter, including those also kept in plain text.
        String query = uri.getQuery();

        List<Pair<String, String>> argList = new ArrayList();
        for (String key : ENCRYPT_PARAMS) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                argList.add(new Pair(key, value));
            }
        }

        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        for (Pair<String, String> pair : argList) {
            builder.appendQueryParameter(pair.first, pair.second);
        }

        byte[] data = LogEncryptor.encrypt(query);
        data = android.util.Base64.encode(data, Base64.URL_SAFE);
        String tt_info = new String(data);
        builder.appendQueryParameter("tt_info", tt_info);
        return builder.build().toString();
    }

    /**
     * Returns a new mutable map on each call, so callers can add their own headers without
     * affecting one another. The content type and gzip encoding follow the same flag that
     * encryptUrl checks.
     */
    public static HashMap buildHeaders() {
        HashMap headers = new HashMap(4);
        boolean compress = AppLog.getEncryptAndCompress();
        if (compress) {
            headers.put("Content-Type", "application/octet-stream;tt-data=a");
            headers.put("Content-Encoding", "gzip");
        } else {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
        return headers;
    }

    /**
     * optLong gives 0 for a missing or non-numeric field, so only a positive server_time replaces
     * serverTimeInfo. The local time is paired with it in seconds (milliseconds divided by 1000).
     * Any exception is swallowed and leaves the previous value.
     */
    public static void updateServerTime(JSONObject json) {
        try {
            long serverTime = json.optLong("server_time");
            if (serverTime > 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("server_time", serverTime);
                jsonObject.put("local_time", System.currentTimeMillis() / 1000);
                serverTimeInfo = jsonObject;
            }
        } catch (Exception e) {
        }
    }

    /**
     * True for 500 through 599: 503 counts as a server error, while 499 and 600 do not.
     */
    public static boolean isServerError(int code) {
        return code >= 500 && code < 600;
    }

    /**
     * Posts one event with the device header as event_v3; a null event sends an empty array, and a
     * JSONException while building is ignored. The body always goes through LogEncryptor.encrypt,
     * while the content headers follow the encrypt-and-compress flag. Any failure in the request
     * or in parsing returns false and leaves the verify setting alone, including a null result or
     * a missing data.keep. Otherwise it returns true and turns event verification off for this app
     * id when keep is false.
     */
    public static boolean sendVerifyEvent(LogEngine logEngine, JSONObject event, String cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("header", logEngine.deviceManager.getHeader());

            JSONArray jsonArray = new JSONArray();
            if (event != null) {
                jsonArray.put(event);
            }
            json.put("event_v3", jsonArray);
        } catch (JSONException e) {
        }

        HashMap headers = buildHeaders();
        headers.put("Cookie", cookie);
        boolean keep = false;
        try {
            String result = httpRequest(HTTP_POST, "https://databyterangers.com.cn" + "/simulator/mobile/log", headers, LogEncryptor.encrypt(json.toString()));
            json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            keep = data.getBoolean("keep");
        } catch (Exception e) {
            return false;
        }

        // 关闭Log Verify
        if (!keep) {
            AppLog.getInstance(logEngine.deviceManager.getAppId()).setRangersEventVerifyEnable(false, cookie);
        }
        return true;
    }
}
