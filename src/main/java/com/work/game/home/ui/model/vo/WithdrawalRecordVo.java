/*
 * Bundles an amount, a usage duration, app and user identifiers, and a subset of the device
 * readings that UserDailyActivityVo also carries, all as Strings. Every accessor is a plain getter
 * or setter except setToken, which stores the RsaEncrypt.encrypt result for any value
 * StringUtil.isNotEmpty accepts and the input unchanged otherwise. channel is the only field that
 * starts with a value; all others start as null.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

/**
 * Serializable like UserDailyActivityVo, so any field type added here must stay serializable too.
 */
public class WithdrawalRecordVo implements Serializable{
    private String token;
    /**
     * Kept as text; no sign, precision or number format is checked, so a malformed amount only
     * shows up wherever the value is read.
     */
    private String wcMoney;
    private String oaid;
    private String appName;
    private String wrDurationOfUse;// 有效使用时长
    private String id;// 用户id
    private String type;
    /**
     * Starts as "1", so an object built without setChannel still reports that channel;
     * setChannel(null) replaces it with null.
     */
    private String channel = "1";// 下载渠道
    private String appPackage;// 应用包名
    private String appUsrTime;
    /* 用户操作数据 */
    private String udaAllAppDetail; // 获取的全部app
    /**
     * These fields share names and comments with UserDailyActivityVo but are separate copies;
     * filling one object does not fill the other.
     */
    private String udaRoot; // 是否root
    private String udaSimulator; // 是否模拟器
    private String udaSeparation; // 是否分身
    private String udaDebugMode; // 开发者模式
    private String udaAccessibility; // 无障碍权限
    private String udaVpnProxy; // 是否开启vpn
    private String udaUsbMode; // usb调试模式
    private String udaAllApp; // 是否获取全部app

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppUsrTime() {
        return appUsrTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * Returns the transformed token, so copying it into another object's setToken would transform
     * it again.
     */
    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUdaAccessibility() {
        return udaAccessibility;
    }

    public String getUdaAllApp() {
        return udaAllApp;
    }

    public String getUdaAllAppDetail() {
        return udaAllAppDetail;
    }

    public String getUdaDebugMode() {
        return udaDebugMode;
    }

    public String getUdaRoot() {
        return udaRoot;
    }

    public String getUdaSeparation() {
        return udaSeparation;
    }

    public String getUdaSimulator() {
        return udaSimulator;
    }

    public String getUdaUsbMode() {
        return udaUsbMode;
    }

    public String getUdaVpnProxy() {
        return udaVpnProxy;
    }

    public String getWcMoney() {
        return wcMoney;
    }

    public String getWrDurationOfUse() {
        return wrDurationOfUse;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppUsrTime(String appUsrTime) {
        this.appUsrTime = appUsrTime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setToken(String token) {
        if (StringUtil.isNotEmpty(token)) {
            // If RsaEncrypt.encrypt throws, the exception leaves this setter and the previous
            // token stays.
            this.token = RsaEncrypt.encrypt(token);
        } else {
            // Null and empty input is kept as is, so getToken may return either.
            this.token = token;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUdaAccessibility(String udaAccessibility) {
        this.udaAccessibility = udaAccessibility;
    }

    public void setUdaAllApp(String udaAllApp) {
        this.udaAllApp = udaAllApp;
    }

    public void setUdaAllAppDetail(String udaAllAppDetail) {
        this.udaAllAppDetail = udaAllAppDetail;
    }

    public void setUdaDebugMode(String udaDebugMode) {
        this.udaDebugMode = udaDebugMode;
    }

    public void setUdaRoot(String udaRoot) {
        this.udaRoot = udaRoot;
    }

    public void setUdaSeparation(String udaSeparation) {
        this.udaSeparation = udaSeparation;
    }

    public void setUdaSimulator(String udaSimulator) {
        this.udaSimulator = udaSimulator;
    }

    public void setUdaUsbMode(String udaUsbMode) {
        this.udaUsbMode = udaUsbMode;
    }

    public void setUdaVpnProxy(String udaVpnProxy) {
        this.udaVpnProxy = udaVpnProxy;
    }

    public void setWcMoney(String wcMoney) {
        this.wcMoney = wcMoney;
    }

    public void setWrDurationOfUse(String wrDurationOfUse) {
        this.wrDurationOfUse = wrDurationOfUse;
    }
}
