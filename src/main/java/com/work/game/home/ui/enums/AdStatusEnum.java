/*
 * Ad status codes: the single constant, AD_STATUS_YES, pairs the key "ad_status_yes" with the
 * string value "1", meaning the ad is on.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: 广告状态枚举类 <br>
 **/
public enum AdStatusEnum {
    /**
     * 开启
     */
    AD_STATUS_YES("ad_status_yes", "1");

    /**
     * 参数
     */
    private String key;

    /**
     * 值
     */
    private String value;

    AdStatusEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
