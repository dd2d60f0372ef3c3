/*
 * Holds a single array handle, default_preview, as a constant int.
 */
package com.work.game;

public final class R$array {
    public static final int default_preview = 2130903040;

    public R$array() {
    }
}
