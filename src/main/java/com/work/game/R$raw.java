/*
 * Holds one raw resource handle, ad_config, as a constant int.
 */
package com.work.game;

public final class R$raw {
    public static final int ad_config = 2131689472;

    public R$raw() {
    }
}
