/*
 * Maps each color name to a fixed int handle. Every entry is a constant variable, so the code that
 * reads a name gets the number folded in when it is compiled.
 */
package com.work.game;

/**
 * Only static fields live here, so an instance carries no state, and each field can serve as a
 * switch case label.
 */
public final class R$color {
    public static final int bg_cate = 2131099700;
    public static final int black = 2131099701;
    /**
     * default_font_size is declared among the colors, so its handle belongs to this color set
     * whatever its name says.
     */
    public static final int default_font_size = 2131099737;
    public static final int font_color_0 = 2131099849;
    public static final int font_color_1 = 2131099850;
    public static final int font_color_2 = 2131099851;
    public static final int font_color_3 = 2131099852;
    public static final int font_color_4 = 2131099853;
    public static final int font_color_5 = 2131099854;
    public static final int home = 2131099859;
    public static final int home2 = 2131099860;
    public static final int home4 = 2131099861;
    public static final int home5 = 2131099862;
    public static final int home6 = 2131099863;
    public static final int home7 = 2131099864;
    public static final int home8 = 2131099865;
    /**
     * home_3 sorts after home8 by name and takes the next value, 2131099866 after 2131099865, so
     * the numbered home entries do not form a run in numeric suffix order.
     */
    public static final int home_3 = 2131099866;
    public static final int home_bg = 2131099867;
    public static final int home_font = 2131099868;
    public static final int home_my = 2131099869;
    public static final int home_rank = 2131099870;
    public static final int home_rank_bg1 = 2131099871;
    public static final int home_rank_bg2 = 2131099872;
    public static final int home_share = 2131099873;
    public static final int home_share_btn = 2131099874;
    public static final int home_test = 2131099875;
    public static final int orange = 2131099995;
    public static final int purple_200 = 2131100006;
    public static final int purple_500 = 2131100007;
    public static final int teal_200 = 2131100024;
    public static final int teal_700 = 2131100025;
    public static final int transparent = 2131100030;
    public static final int transparent_bg_actionbar = 2131100031;
    public static final int transparent_home = 2131100032;
    public static final int white = 2131100112;
    public static final int white_hui = 2131100113;

    public R$color() {
    }
}
