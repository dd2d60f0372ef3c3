/*
 * Builds a new NetHelper, and with it a new Volley queue, on each call.
 */
package network;

import android.content.Context;

import net.NetHelper;

public final class NetHelperFactory {

    private NetHelperFactory() {
    }

    public static NetHelper create(Context context) {
        return new NetHelper(context);
    }
}
