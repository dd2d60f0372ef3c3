/*
 * Carries six server-provided settings as text: the ad coin-farming count limit, the two interval
 * bounds, the unlimited-user quota, and the red-packet and gold-coin conversion values. Each field
 * has only a plain getter and setter, with no validation, defaults or derived values.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

public class TrandsName implements Serializable {

    private String riskAdvertisingCoins; // 风控-广告 刷金币次数
    /**
     * Paired with the field below. Both bounds are strings, so parse them before comparing: as
     * text, "10".compareTo("9") is negative, which would put 10 below 9.
     */
    private String riskAdvertisingCoinsThanEqual; // 风控-广告 刷金币时间间隔 >=
    private String riskAdvertisingCoinsThanEqualTwo; // 风控-广告 刷金币时间间隔 <
    private String riskWhiteList; // 风控无限制用户名额
    private String valueHongBao; // 红包转换
    private String valueJingBi;  // 金币转换

    public String getRiskAdvertisingCoins() {
        return riskAdvertisingCoins;
    }

    public String getRiskAdvertisingCoinsThanEqual() {
        return riskAdvertisingCoinsThanEqual;
    }

    public String getRiskAdvertisingCoinsThanEqualTwo() {
        return riskAdvertisingCoinsThanEqualTwo;
    }

    public String getRiskWhiteList() {
        return riskWhiteList;
    }

    public String getValueHongBao() {
        return valueHongBao;
    }

    public String getValueJingBi() {
        return valueJingBi;
    }

    public void setRiskAdvertisingCoins(String riskAdvertisingCoins) {
        this.riskAdvertisingCoins = riskAdvertisingCoins;
    }

    public void setRiskAdvertisingCoinsThanEqual(String riskAdvertisingCoinsThanEqual) {
        this.riskAdvertisingCoinsThanEqual = riskAdvertisingCoinsThanEqual;
    }

    public void setRiskAdvertisingCoinsThanEqualTwo(String riskAdvertisingCoinsThanEqualTwo) {
        this.riskAdvertisingCoinsThanEqualTwo = riskAdvertisingCoinsThanEqualTwo;
    }

    public void setRiskWhiteList(String riskWhiteList) {
        this.riskWhiteList = riskWhiteList;
    }

    public void setValueHongBao(String valueHongBao) {
        this.valueHongBao = valueHongBao;
    }

    public void setValueJingBi(String valueJingBi) {
        this.valueJingBi = valueJingBi;
    }
}
