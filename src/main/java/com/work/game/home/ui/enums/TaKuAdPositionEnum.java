/*
 * Lists the key names for six ad placement kinds: banner, rewarded video, splash, interstitial,
 * full-screen interstitial and native. Each constant holds identical key and value strings, and
 * getAllTaKuAdPositions returns all of them in declaration order.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: 塔酷key 枚举 <br>
 **/
public enum TaKuAdPositionEnum {

    /**
     * banner广告 key
     */
    AD_BANNER_POSITION("ad_banner_position", "ad_banner_position"),

    /**
     * 激励视频广告 key
     */
    AD_REWARD_POSITION("ad_reward_position", "ad_reward_position"),

    /**
     * 开屏广告 key
     */
    AD_SPLASH_POSITION("ad_splash_position", "ad_splash_position"),

    /**
     * 插屏广告 key
     */
    AD_INTERSTITIAL_POSITION("ad_interstitial_position", "ad_interstitial_position"),

    /**
     * 全屏插屏广告 key
     */
    AD_INTERSTITIAL_FULL_POSITION("ad_interstitial_full_position", "ad_interstitial_full_position"),

    /**
     * 原生广告 key
     */
    AD_NATIVE_POSITION("ad_native_position", "ad_native_position");

    /**
     * redis中对应的key
     */
    private String key;

    /**
     * redis中对应的value
     */
    private String value;

    /**
     * Both arguments are the same literal for every constant, so key and value start out equal.
     */
    TaKuAdPositionEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Mutates the shared constant for the whole JVM, not a copy.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 描述：获取全部塔酷枚举 <br>
     **/
    public static TaKuAdPositionEnum[] getAllTaKuAdPositions() {
        // Returns a fresh array on each call. A new constant must be listed here by hand to be
        // included.
        return new TaKuAdPositionEnum[]{
                AD_BANNER_POSITION,
                AD_REWARD_POSITION,
                AD_SPLASH_POSITION,
                AD_INTERSTITIAL_POSITION,
                AD_INTERSTITIAL_FULL_POSITION,
                AD_NATIVE_POSITION
        };
    }
}
