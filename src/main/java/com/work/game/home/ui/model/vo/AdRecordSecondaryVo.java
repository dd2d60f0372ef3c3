/*
 * Builds a request describing one ad display: channel, mediation and programmatic slot ids, show
 * id, slot type, platform, an amount, a sign value and the user token. Every setter stores its
 * input directly except setToken, which runs a non-empty token through RsaEncrypt.encrypt before
 * keeping it. toString prints only the six ad identifiers.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class AdRecordSecondaryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * After a non-empty setToken call this holds the output of RsaEncrypt.encrypt, not the token
     * the caller passed.
     */
    private String token; // token
    private String arsChannel; // 渠道id
    private String arsMediationRit; // 广告位id (中介)
    private String arsShowId; // 展示id
    private String arsPrimeRit; // 程序化展示id
    private String arsPosition; // 广告位类型
    private String arsPositionCode; // 广告位id (程序化)
    private String arsPlatform;
    private String arsRealityMoney;
    /**
     * Stored exactly as set; no method here computes or checks it from the other fields.
     */
    private String sign;

    public String getArsChannel() {
        return arsChannel;
    }

    public String getArsMediationRit() {
        return arsMediationRit;
    }

    public String getArsPlatform() {
        return arsPlatform;
    }

    public String getArsPosition() {
        return arsPosition;
    }

    public String getArsPositionCode() {
        return arsPositionCode;
    }

    public String getArsPrimeRit() {
        return arsPrimeRit;
    }

    public String getArsRealityMoney() {
        return arsRealityMoney;
    }

    public String getArsShowId() {
        return arsShowId;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public void setArsChannel(String arsChannel) {
        this.arsChannel = arsChannel;
    }

    public void setArsMediationRit(String arsMediationRit) {
        this.arsMediationRit = arsMediationRit;
    }

    public void setArsPlatform(String arsPlatform) {
        this.arsPlatform = arsPlatform;
    }

    public void setArsPosition(String arsPosition) {
        this.arsPosition = arsPosition;
    }

    public void setArsPositionCode(String arsPositionCode) {
        this.arsPositionCode = arsPositionCode;
    }

    public void setArsPrimeRit(String arsPrimeRit) {
        this.arsPrimeRit = arsPrimeRit;
    }

    public void setArsRealityMoney(String arsRealityMoney) {
        this.arsRealityMoney = arsRealityMoney;
    }

    public void setArsShowId(String arsShowId) {
        this.arsShowId = arsShowId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        // Only tokens that StringUtil.isNotEmpty accepts reach RsaEncrypt.encrypt; any other value
        // is kept as is. Passing getToken's result back into setToken would encrypt it a second
        // time.
        if (StringUtil.isNotEmpty(token)){
            this.token = RsaEncrypt.encrypt(token);
        }else{
            this.token=token;
        }
    }

    @Override
    public String toString() {
        return "AdRecordSecondaryVo{" +
                "arsChannel='" + arsChannel + '\'' +
                ", arsMediationRit='" + arsMediationRit + '\'' +
                ", arsPositionCode='" + arsPositionCode + '\'' +
                ", arsPrimeRit='" + arsPrimeRit + '\'' +
                ", arsPosition='" + arsPosition + '\'' +
                ", arsShowId='" + arsShowId + '\'' +
                '}';
    }
}
