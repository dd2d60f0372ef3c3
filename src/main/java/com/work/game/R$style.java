/*
 * Holds three style handles, DialogTheme, MyDialogStyle and Theme_MyApplication, as constant ints.
 */
package com.work.game;

public final class R$style {
    public static final int DialogTheme = 2131820770;
    public static final int MyDialogStyle = 2131820797;
    public static final int Theme_MyApplication = 2131821027;

    public R$style() {
    }
}
