/*
 * Holds the single string handle app_name, distinct from the R$id constant of the same name.
 */
package com.work.game;

public final class R$string {
    public static final int app_name = 2131755150;

    public R$string() {
    }
}
