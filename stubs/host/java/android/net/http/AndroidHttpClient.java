package android.net.http;

/**
 * Stand-in for Android's optional org.apache.http.legacy library, which android-all lacks: the JVM
 * verifier must load it (and org.apache.http.client.HttpClient, from httpclient in the pom) to link
 * com.android.volley.toolbox.Volley, whose pre-API-9 branch names it. Never called on API 9+.
 */
public abstract class AndroidHttpClient implements org.apache.http.client.HttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("org.apache.http.legacy is not available");
    }
}
