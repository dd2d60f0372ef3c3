/*
 * Each call to request builds a one-off Volley Request, and its body, content type and parsing are
 * all set here. Volley parses the reply into JSON on its worker thread. deliverResponse then sends
 * it, by its code field, to one of the callback's methods on the main thread. Network and parse
 * failures go to onVolleyError with the caller's tag. Every request is tagged with this client, so
 * cancelAll drops them all together.
 */
package network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.work.game.refresh.init.GameApplication;

import java.nio.charset.StandardCharsets;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import service.AppManager;

/**
 * Sends the app's requests through the app-wide Volley queue and hands each reply to its callback.
 * Replies are {"code":..,"msg":..,"data":..}: 200 succeeds, 401 is an expired login, 403 an error
 * the user must act on, anything else a refusal.
 */
public class HttpClient {

    /**
     * System property: a base URL such as http://127.0.0.1:8080 that replaces the code's API hosts.
     * Unset, URLs go out as written.
     */
    public static final String API_BASE_URL = "api.base.url";

    public static final int CODE_OK = 200;
    public static final int CODE_LOGIN_EXPIRED = 401;
    public static final int CODE_ERROR = 403;

    public void request(final ResponseCallback callback, final Class<?> type, final int tag, int method,
                        String url, final String body, boolean shouldCache) {
        // resolve may rewrite the host before Volley sees the URL; the error listener gets both
        // network failures and the ParseError raised below.
        Request<JSONObject> request = new Request<JSONObject>(method, resolve(url), error -> callback.onVolleyError(tag, error)) {
            @Override
            public byte[] getBody() {
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                // A body that starts with { is sent as JSON. Any other body, or no body, is
                // labelled as a form, like the text JsonSerializer.toParams builds.
                return body != null && body.startsWith("{")
                        ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=utf-8";
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // parseObj throws on text that is not a JSON object; turning that into a
                    // ParseError sends it to onVolleyError instead of crashing the worker.
                    return Response.success(JSONUtil.parseObj(new String(response.data, StandardCharsets.UTF_8)),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(JSONObject reply) {
                deliver(callback, type, tag, reply);
            }
        };
        request.setShouldCache(shouldCache);
        // The queue is shared app-wide, so this tag is how cancelAll finds only the requests this
        // client added.
        request.setTag(this);
        queue().add(request);
    }

    /**
     * Cancels this client's pending requests.
     */
    public void cancelAll() {
        queue().cancelAll(this);
    }

    public static String resolve(String url) {
        String base = System.getProperty(API_BASE_URL);
        if (base == null || base.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https?://api(\\.[a-z]+)?\\.example", base);
    }

    private static void deliver(ResponseCallback callback, Class<?> type, int tag, JSONObject reply) {
        String msg = reply.getStr("msg");
        // A reply with no code reads as -1 and so goes to onFailure.
        switch (reply.getInt("code", -1)) {
            case CODE_OK:
                // fromData converts data to type; when data is missing or null, the result passed
                // on is msg itself.
                callback.onResult(tag, AppManager.getInstance().fromData(reply.get("data"), type, msg));
                break;
            case CODE_LOGIN_EXPIRED:
                // An expired login goes to onSuccess with only the message and no tag.
                callback.onSuccess(msg);
                break;
            case CODE_ERROR:
                callback.onError(tag, msg);
                break;
            default:
                callback.onFailure(tag, msg);
                break;
        }
    }

    private static RequestQueue queue() {
        return GameApplication.getInstance().getNetHelper().getRequestQueue();
    }
}
