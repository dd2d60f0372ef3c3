/*
 * Robolectric test that a request through HttpClientHolder keeps the host written in its URL when
 * HttpClient.API_BASE_URL is cleared. The callback keeps the VolleyError, and the test expects a
 * failure with no HTTP response whose cause names that host.
 */
package network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.HttpClientHolder;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void withoutTheApiHostSettingARequestGoesToTheHostInTheCode() {
        // An earlier test or server may have left the property set; clearing it makes the request
        // use its own host.
        System.clearProperty(HttpClient.API_BASE_URL);
        // A one-element array lets the anonymous callback hand the error back to the test method.
        VolleyError[] error = new VolleyError[1];
        HttpClientHolder.getInstance().request(new ResponseCallback() {
            public void onResult(int tag, Object obj) { }
            public void onSuccess(Object result) { }
            public void onFailure(int tag, Object obj) { }
            public void onError(int tag, Object obj) { }
            public void onVolleyError(int tag, VolleyError e) { error[0] = e; }
        }, null, 2, 1, "https://api.example/user/separation", "{\"info\":\"b\"}", true);

        // The return value is ignored; if the wait times out, the null check below reports it.
        Idle.until(() -> error[0] != null);
        assertNotNull(error[0]);
        // A null networkResponse means no HTTP response came back at all.
        assertNull(error[0].networkResponse);
        // The cause text is also the failure message, so a wrong host shows in the report.
        assertTrue(String.valueOf(error[0].getCause()), String.valueOf(error[0].getCause()).contains("api.example"));
    }
}
