/*
 * Risk switch codes: RISK_YES pairs "risk_yes" with the string value "1" for on, and RISK_NO pairs
 * "risk_no" with "0" for off.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: 风险开关枚举类 <br>
 **/
public enum RiskEnum {
    /**
     * 开启
     */
    RISK_YES("risk_yes", "1"),

    /**
     * 关闭
     */
    RISK_NO("risk_no", "0");

    /**
     * 参数
     */
    private String key;

    /**
     * 值
     */
    private String value;

    RiskEnum(String key, String value) {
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
