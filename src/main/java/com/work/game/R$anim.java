/*
 * Names two animation handles, in_from_top and out_from_top, as int constants.
 */
package com.work.game;

public final class R$anim {
    public static final int in_from_top = 2130772037;
    public static final int out_from_top = 2130772041;

    public R$anim() {
    }
}
