/*
 * Defines five money types, each pairing a snake_case string key with a unique integer code from 1
 * to 5. getAllMoneyTypes hands callers every constant in declaration order.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: 分配金额类型枚举类 <br>
 **/
public enum MoneyTypeEnum {

    /**
     * 金币
     */
    MONEY_GOLD_COINS("money_gold_coins", 1),

    /**
     * 红包
     */
    MONEY_RED_ENVELOPE("money_red_envelope", 2),

    /**
     * 提成金币
     */
    MONEY_COMMISSION_GOLD_COINS("money_commission_gold_coins", 3),

    /**
     * 提成红包
     */
    MONEY_COMMISSION_RED_ENVELOPE("money_commission_red_envelope", 4),

    /**
     * 拓展红包
     */
    MONEY_EXTENSION_RED_ENVELOPE("money_extension_red_envelope", 5);

    /**
     * 参数
     */
    private String key;

    /**
     * 值
     */
    private Integer value;

    /**
     * Each constant passes its key and code here, so a code such as 2 picks out MONEY_RED_ENVELOPE
     * alone.
     */
    MoneyTypeEnum(String key, Integer value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so setKey and setValue change the pair for every
     * caller in the JVM.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * 描述：获取全部金额类型枚举 <br>
     **/
    public static MoneyTypeEnum[] getAllMoneyTypes() {
        // Builds a new array on each call, so callers may overwrite it freely. A constant added
        // above must also be added here by hand.
        return new MoneyTypeEnum[]{
                MONEY_GOLD_COINS,
                MONEY_RED_ENVELOPE,
                MONEY_COMMISSION_GOLD_COINS,
                MONEY_COMMISSION_RED_ENVELOPE,
                MONEY_EXTENSION_RED_ENVELOPE
        };
    }
}
