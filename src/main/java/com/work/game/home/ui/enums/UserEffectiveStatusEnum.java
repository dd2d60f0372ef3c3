/*
 * Validity codes for an apprentice: "1" for normal and "2" for violation, both strings. "0", which
 * means all, has no constant here, so a filter for every status must pass it directly.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: 徒弟有效状态枚举类（"0" 为全部） <br>
 **/
public enum UserEffectiveStatusEnum {
    /**
     * 正常
     */
    USER_EFFECTIVE_STATUS_NORMAL("user_effective_status_normal", "1"),

    /**
     * 违规
     */
    USER_EFFECTIVE_STATUS_VIOLATION("user_effective_status_violation", "2");

    /**
     * 参数
     */
    private String key;

    /**
     * 值
     */
    private String value;

    UserEffectiveStatusEnum(String key, String value) {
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
