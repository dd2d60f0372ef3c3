/*
 * Shared fallback provider: its config is always null and process returns the given header
 * unchanged.
 */
package util.holder;

import config.ProviderConfig;
import header.ProviderHeader;

public class DefaultProvider {
    public static final DefaultProvider sInstance = new DefaultProvider();

    public static DefaultProvider getInstance() {
        return sInstance;
    }

    public ProviderConfig getConfig() {
        return null;
    }

    public ProviderHeader process(ProviderHeader header) {
        return header;
    }
}
