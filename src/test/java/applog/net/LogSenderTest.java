/*
 * Exercises LogSender against a JDK HttpServer that runs in-process on a free loopback port.
 * Before each test the server is built with fixed paths that answer with a throttle JSON, a busy
 * message, a 503, a 404 or a plain JSON body. Every handler counts its hits and keeps the last
 * x-auth-token it saw, and the server is stopped after each test. The tests drive sendLogs over
 * lists of URLs and read back the LogUploadState it fills in. They also call httpRequest directly,
 * check how encryptUrl rewrites a query and check the 5xx range of isServerError.
 */
package applog.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.net.api.error.ResponseException;
import upload.LogUploadState;

@RunWith(RobolectricTestRunner.class)
public class LogSenderTest {
    /**
     * Success reply carrying throttle settings. sendLogs is expected to keep backoff_ratio 500 as
     * is and cap max_request_frequency 99 down to 1. It should also turn batch_event_interval 30
     * seconds into 30000 ms and drop the empty string from the v1 blocklist.
     */
    private static final String THROTTLE = "{\"magic_tag\":\"ss_app_log\",\"message\":\"success\",\"backoff_ratio\":500,"
            + "\"max_request_frequency\":99,\"batch_event_interval\":30,\"blocklist\":{\"v1\":[\"e1\",\"\"],\"v3\":[\"e3\"]}}";

    private HttpServer server;
    private String base;
    /**
     * These maps are concurrent because the handlers run on the server's dispatcher thread while
     * the test thread reads them. A path that was never requested stays absent, which is why the
     * tests use assertNull rather than checking for zero.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back after start to build
        // base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/ok", 200, THROTTLE);
        reply("/ok2", 200, THROTTLE);
        reply("/busy", 200, "{\"magic_tag\":\"ss_app_log\",\"message\":\"busy\"}");
        reply("/down", 503, "");
        reply("/missing", 404, "");
        reply("/cookie", 200, "{\"a\":1}");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void reply(String path, int status, String body) {
        server.createContext(path, exchange -> {
            hits.merge(path, 1, Integer::sum);
            String token = exchange.getRequestHeaders().getFirst("x-auth-token");
            if (token != null) {
                tokens.put(path, token);
            }
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Every response carries this cookie. The /cookie test expects httpRequest to fold it
            // into the JSON it returns.
            exchange.getResponseHeaders().add("Set-Cookie", "sid=abc");
            // A length of 0 would make HttpServer use chunked encoding, so an empty body is
            // announced as -1, which means no body at all.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds a fresh state from the fixed values 13 and tok. congestionControl decides whether a
     * 5xx answer ends the URL loop.
     */
    private static LogUploadState state(boolean congestionControl) {
        return new LogUploadState("13", new LogUploadState.Config("tok", congestionControl));
    }

    @Test
    public void sendLogsStopsAtTheFirstGoodUrlAndAppliesBackoffAndBlocklist() {
        LogUploadState state = state(false);
        // Trace: /busy answers 200, but its message is busy, so the loop moves on. /ok answers
        // success, so the loop stops there and /ok2 is never requested.
        int ret = LogSender.sendLogs(new String[]{base + "/busy", base + "/ok", base + "/ok2"}, "{}".getBytes(), state);

        assertEquals(200, ret);
        assertEquals(Integer.valueOf(1), hits.get("/busy"));
        assertNull(hits.get("/ok2"));
        // The token from the state's config must travel as the x-auth-token header.
        assertEquals("tok", tokens.get("/ok"));
        assertEquals(500, state.backoffRatio);
        assertEquals(1, state.maxRequestFrequency);
        // A successful send opens a backoff window and counts this one request in it.
        assertTrue(state.backoffWindowStartTime > 0);
        assertEquals(1, state.backoffWindowSendCount);
        assertEquals(30000, state.eventIntervalFromLogResp);
        assertEquals(Set.of("e1"), state.blockSetV1);
        assertEquals(Set.of("e3"), state.blockSetV3);
    }

    @Test
    public void sendLogsStopsAtA5xxOnlyWithCongestionControl() {
        // With congestion control on, the 503 from /down is returned at once and /ok is never
        // tried. With it off, the loop carries on to /ok and returns its 200.
        assertEquals(503, LogSender.sendLogs(new String[]{base + "/down", base + "/ok"}, "{}".getBytes(), state(true)));
        assertNull(hits.get("/ok"));

        assertEquals(200, LogSender.sendLogs(new String[]{base + "/down", base + "/ok"}, "{}".getBytes(), state(false)));
        assertEquals(Integer.valueOf(1), hits.get("/ok"));
    }

    @Test
    public void httpRequestAddsSetCookieToA200BodyAndThrowsOnOtherCodes() throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Cookie", "c=1");
        // A 200 body comes back as a string, and the response's Set-Cookie value is added to it as
        // a JSON field beside the server's own field a.
        JSONObject body = new JSONObject(LogSender.httpRequest(1, base + "/cookie", headers, "{}".getBytes()));
        assertEquals(1, body.getInt("a"));
        assertEquals("sid=abc", body.getString("Set-Cookie"));

        try {
            LogSender.httpRequest(1, base + "/missing", headers, "{}".getBytes());
            // Reaching this line means no exception was thrown. A 404 must instead surface as a
            // ResponseException that carries the status.
            throw new AssertionError("404 must throw");
        } catch (ResponseException e) {
            assertEquals(404, e.responseCode);
        }
    }

    @Test
    public void encryptUrlKeepsOnlyTheListedParamsPlusTheEncryptedQuery() throws Exception {
        String query = "aid=13&x=2&device_id=7&app_version=1.0";
        // encryptUrl keeps only aid, device_id and app_version in clear, and x survives only
        // inside tt_info.
        Uri uri = Uri.parse(LogSender.encryptUrl("https://log.example/service/2/app_log/?" + query));

        // The names come out in the order aid, app_version, device_id, tt_info, which is not the
        // order of the input query.
        assertEquals(Arrays.asList("aid", "app_version", "device_id", "tt_info"), List.copyOf(uri.getQueryParameterNames()));
        assertEquals("13", uri.getQueryParameter("aid"));
        // Decoding undoes the packing: URL-safe Base64 decoding, then gunzip, must give back the
        // exact original query string.
        byte[] packed = Base64.decode(uri.getQueryParameter("tt_info"), Base64.URL_SAFE);
        assertEquals(query, new String(new GZIPInputStream(new ByteArrayInputStream(packed)).readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void serverErrorsAre500To599() {
        // Both edges are probed: 499 and 600 fall outside the range, 500 and 599 inside it.
        assertFalse(LogSender.isServerError(499));
        assertTrue(LogSender.isServerError(500));
        assertTrue(LogSender.isServerError(599));
        assertFalse(LogSender.isServerError(600));
    }
}
