package network;

import com.android.volley.VolleyError;

/**
 * What a caller of HttpClient.request hears back; tag is the caller's request id.
 */
public interface ResponseCallback {

    /**
     * A successful reply: the model, a List of models, JSON text or the server's message.
     */
    void onResult(int tag, Object obj);

    /**
     * The login has expired; result is the server's message.
     */
    void onSuccess(Object result);

    /**
     * The server refused the request; obj is its message.
     */
    void onFailure(int tag, Object obj);

    /**
     * An error the user must see and act on; obj is the server's message.
     */
    void onError(int tag, Object obj);

    /**
     * The request did not get a readable reply.
     */
    void onVolleyError(int tag, VolleyError error);
}
