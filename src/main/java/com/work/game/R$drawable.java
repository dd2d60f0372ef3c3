/*
 * Assigns a fixed int handle to each drawable name, with values rising in the names' alphabetical
 * order, from 2131230817 for ad_cover_btn_bg to 2131231930 for unchecked. Each handle is a
 * constant variable copied into its users at compile time, so a changed value reaches only code
 * rebuilt against it.
 */
package com.work.game;

public final class R$drawable {
    public static final int ad_cover_btn_bg = 2131230817;
    public static final int bg_round_circle = 2131231015;
    public static final int bg_yuan = 2131231016;
    public static final int btn_bg_blue = 2131231018;
    public static final int btn_bg_creative = 2131231019;
    public static final int btn_bg_red = 2131231020;
    /**
     * checked and unchecked are separate handles, 2131231029 and 2131231930, that sit far apart
     * because values follow name order.
     */
    public static final int checked = 2131231029;
    public static final int cs_floatmenu_main = 2131231049;
    public static final int cs_floatmenu_main_1 = 2131231050;
    public static final int custom_checkbox = 2131231051;
    /**
     * R$layout also declares dialog_loading, as 2131493036. Both are plain ints, so passing this
     * drawable handle where a layout is expected still compiles.
     */
    public static final int dialog_loading = 2131231058;
    public static final int ic_launcher_background = 2131231220;
    public static final int ic_launcher_foreground = 2131231221;
    /**
     * R$mipmap also declares icon_logo, as 2131558451 against 2131231229 here. Only the class
     * prefix picks which image is meant.
     */
    public static final int icon_logo = 2131231229;
    public static final int loading_bg = 2131231478;
    public static final int mediation_btn_bg_creative = 2131231479;
    public static final int msg = 2131231520;
    /**
     * The radius entries from radius08 at 2131231598 to radius_white_select at 2131231626 form one
     * unbroken run of 29 values in name order.
     */
    public static final int radius08 = 2131231598;
    public static final int radius08_bg = 2131231599;
    public static final int radius40 = 2131231600;
    public static final int radius_bg_rank = 2131231601;
    public static final int radius_bg_rank1 = 2131231602;
    public static final int radius_black_1 = 2131231603;
    public static final int radius_black_20 = 2131231604;
    public static final int radius_black_top_20 = 2131231605;
    public static final int radius_black_wite = 2131231606;
    public static final int radius_black_wite_home = 2131231607;
    public static final int radius_blue_1 = 2131231608;
    public static final int radius_blue_2 = 2131231609;
    public static final int radius_blue_3 = 2131231610;
    public static final int radius_home = 2131231611;
    public static final int radius_home_08 = 2131231612;
    public static final int radius_home_8 = 2131231613;
    public static final int radius_home_two_corners = 2131231614;
    public static final int radius_huise_kong = 2131231615;
    public static final int radius_huise_kong_2 = 2131231616;
    public static final int radius_login = 2131231617;
    public static final int radius_orange = 2131231618;
    public static final int radius_orange_kong = 2131231619;
    public static final int radius_orange_kong_2 = 2131231620;
    public static final int radius_orange_left = 2131231621;
    public static final int radius_orange_rigth = 2131231622;
    public static final int radius_white = 2131231623;
    public static final int radius_white_2 = 2131231624;
    public static final int radius_white_40 = 2131231625;
    public static final int radius_white_select = 2131231626;
    public static final int sample_footer_loading_progress = 2131231627;
    public static final int shape_home = 2131231628;
    public static final int shape_home_sx = 2131231629;
    public static final int shape_itme_app = 2131231630;
    public static final int shape_itme_app_btu = 2131231631;
    public static final int shape_sahre_but = 2131231632;
    public static final int transparent_radius_baise = 2131231690;
    public static final int transparent_radius_baise_1 = 2131231691;
    public static final int tt_ad_cover_btn_begin_bg = 2131231692;
    public static final int unchecked = 2131231930;

    public R$drawable() {
    }
}
