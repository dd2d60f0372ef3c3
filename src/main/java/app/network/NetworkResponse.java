/*
 * Holds an HTTP-style response: status code, header map and raw body bytes. The constructor stores
 * the references it is given, and all fields stay public and mutable.
 */
package app.network;

import java.util.Map;

public class NetworkResponse {
    public int statusCode;
    public Map  headers;
    public byte[] data;

    public NetworkResponse(int statusCode,Map headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public Map getHeaders() {
        return headers;
    }
}
