/*
 * Lists thirteen attribute handles for the ntb_ tab bar options, each a constant int. R$styleable
 * copies the same values in the same order into NavigationTabBarAttrs.
 */
package com.work.game;

public final class R$attr {
    /**
     * Values rise by one from 2130969303 here to 2130969315 for ntb_typeface, matching slots 0 to
     * 12 of NavigationTabBarAttrs.
     */
    public static final int ntb_active_color = 2130969303;
    public static final int ntb_animation_duration = 2130969304;
    public static final int ntb_badge_gravity = 2130969305;
    public static final int ntb_badge_position = 2130969306;
    public static final int ntb_badge_use_typeface = 2130969307;
    public static final int ntb_badged = 2130969308;
    public static final int ntb_corners_radius = 2130969309;
    public static final int ntb_inactive_color = 2130969310;
    public static final int ntb_preview_colors = 2130969311;
    public static final int ntb_scaled = 2130969312;
    public static final int ntb_title_mode = 2130969313;
    public static final int ntb_titled = 2130969314;
    public static final int ntb_typeface = 2130969315;

    public R$attr() {
    }
}
