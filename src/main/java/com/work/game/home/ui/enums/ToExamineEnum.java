/*
 * Withdrawal review states keyed by Integer code: 0 under review, 1 passed and 2 rejected, as the
 * constant comments give them. Unlike the other status enums here, the values are Integer, not
 * String.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: 提现审核状态枚举类 <br>
 **/
public enum ToExamineEnum {
    /**
     * 审核中
     */
    TO_EXAMINE_GOLD_COINS("to_examine_gold_coins", 0),

    /**
     * 通过
     */
    TO_EXAMINE_RED_ENVELOPE("to_examine_red_envelope", 1),

    /**
     * 拒绝
     */
    TO_EXAMINE_FAIL("to_examine_fail", 2);

    /**
     * 参数
     */
    private String key;

    /**
     * 值
     */
    private Integer value;

    ToExamineEnum(String key, Integer value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Integer getValue() {
        return value;
    }
}
