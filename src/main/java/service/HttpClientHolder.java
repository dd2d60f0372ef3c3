/*
 * Holds one HttpClient for the whole app, so cancelAll on it cancels every request sent through
 * it.
 */
package service;

import network.HttpClient;

/**
 * The app's one HttpClient.
 */
public final class HttpClientHolder {
    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClientHolder() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }
}
