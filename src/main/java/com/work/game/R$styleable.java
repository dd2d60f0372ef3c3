/*
 * Ties thirteen NavigationTabBar index constants to NavigationTabBarAttrs, whose slots hold the
 * R$attr ntb_ values in the same order. An index picks a slot: NavigationTabBar_ntb_scaled is 9,
 * and slot 9 holds 2130969312, which equals R$attr.ntb_scaled.
 */
package com.work.game;

public final class R$styleable {
    public static final int NavigationTabBar_ntb_active_color = 0;
    public static final int NavigationTabBar_ntb_animation_duration = 1;
    public static final int NavigationTabBar_ntb_badge_gravity = 2;
    public static final int NavigationTabBar_ntb_badge_position = 3;
    public static final int NavigationTabBar_ntb_badge_use_typeface = 4;
    public static final int NavigationTabBar_ntb_badged = 5;
    public static final int NavigationTabBar_ntb_corners_radius = 6;
    public static final int NavigationTabBar_ntb_inactive_color = 7;
    public static final int NavigationTabBar_ntb_preview_colors = 8;
    public static final int NavigationTabBar_ntb_scaled = 9;
    public static final int NavigationTabBar_ntb_title_mode = 10;
    public static final int NavigationTabBar_ntb_titled = 11;
    public static final int NavigationTabBar_ntb_typeface = 12;
    /**
     * The index constants are copied into callers at compile time, while this array is read at run
     * time. Inserting an attribute therefore means shifting every later index and rebuilding both
     * together.
     */
    public static final int[] NavigationTabBarAttrs = new int[]{2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315};

    public R$styleable() {
    }
}
