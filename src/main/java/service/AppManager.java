/*
 * Creates one JsonSerializer when the class loads and shares it; HttpClient converts every
 * successful reply's data through it.
 */
package service;

import network.JsonSerializer;

/**
 * The app's one JsonSerializer.
 */
public final class AppManager {
    private static final JsonSerializer INSTANCE = new JsonSerializer();

    private AppManager() {
    }

    public static JsonSerializer getInstance() {
        return INSTANCE;
    }
}
