/*
 * Builds one Volley request queue from the application context, so the queue holds no Activity;
 * HttpClient reaches it through GameApplication.
 */
package net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app-wide Volley request queue.
 */
public class NetHelper {
    private final RequestQueue requestQueue;

    public NetHelper(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
