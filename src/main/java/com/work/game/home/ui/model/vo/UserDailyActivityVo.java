/*
 * Carries one report of device, app and environment readings, every one a String, plus a token
 * that is transformed on the way in. All members are plain getters and setters except setToken,
 * which passes any value StringUtil.isNotEmpty accepts through RsaEncrypt.encrypt before storing
 * it, so getToken returns that result and not the caller's input. No field is checked or parsed
 * here. Each flag field and its detail field are set independently, and a field that is never set
 * stays null.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

/**
 * Serializable, so every field travels with the object when it is serialized; a field of a
 * non-serializable type added here would break that.
 */
public class UserDailyActivityVo implements Serializable{
    private String token;// 授权令牌
    private String udaPackage; // app包名
    private String udaAppName; // app名称
    private String udaVersionCode; // app版本号
    private String udaAndroid; // 安卓版本
    private String udaSystemVersionCode; // 系统版本
    private String udaBrand; // 品牌
    private String udaMac; // mac地址
    private String udaRoot; // 是否root
    private String udaSimulator; // 是否模拟器
    private String udaSeparation; // 是否分身
    private String udaSimOperator; // 运营商
    /**
     * Kept as text; no unit, range or number format is enforced here, so readers must parse and
     * check it themselves.
     */
    private String udaBattery; // 电量
    private String umToken;
    private String udaAllApp; // 是否获取全部app
    /**
     * Nothing here ties this to udaAllApp, so a detail list can be present whatever the flag says,
     * and the reverse.
     */
    private String udaAllAppDetail; // 获取的全部app
    private String udaSystemAllApp; // 是否获取系统应用
    private String udaSystemAllAppDetail; // 获取的手机系统应用
    private String udaSimStatus; // sim卡状态
    private String udaNetWork; // 网络环境
    private String udaAccessibility; // 无障碍权限
    private String udaVpnProxy; // 是否开启vpn
    private String udaUsbMode; // usb调试模式
    private String udaDebugMode; // 开发者模式

    /**
     * Returns the stored, already transformed value; passing it back into setToken would run
     * RsaEncrypt.encrypt on it a second time, so copy tokens between objects from the original
     * input.
     */
    public String getToken() {
        return token;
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

    public String getUdaAndroid() {
        return udaAndroid;
    }

    public String getUdaAppName() {
        return udaAppName;
    }

    public String getUdaBattery() {
        return udaBattery;
    }

    public String getUdaBrand() {
        return udaBrand;
    }

    public String getUdaDebugMode() {
        return udaDebugMode;
    }

    public String getUdaMac() {
        return udaMac;
    }

    public String getUdaNetWork() {
        return udaNetWork;
    }

    public String getUdaPackage() {
        return udaPackage;
    }

    public String getUdaRoot() {
        return udaRoot;
    }

    public String getUdaSeparation() {
        return udaSeparation;
    }

    public String getUdaSimOperator() {
        return udaSimOperator;
    }

    public String getUdaSimStatus() {
        return udaSimStatus;
    }

    public String getUdaSimulator() {
        return udaSimulator;
    }

    public String getUdaSystemAllApp() {
        return udaSystemAllApp;
    }

    public String getUdaSystemAllAppDetail() {
        return udaSystemAllAppDetail;
    }

    public String getUdaSystemVersionCode() {
        return udaSystemVersionCode;
    }

    public String getUdaUsbMode() {
        return udaUsbMode;
    }

    public String getUdaVersionCode() {
        return udaVersionCode;
    }

    public String getUdaVpnProxy() {
        return udaVpnProxy;
    }

    public String getUmToken() {
        return umToken;
    }

    public void setToken(String token) {
        if (StringUtil.isNotEmpty(token)) {
            // If RsaEncrypt.encrypt throws, the exception leaves this setter before the
            // assignment, so the previous token stays in place.
            this.token = RsaEncrypt.encrypt(token);
        } else {
            // Null or empty input is stored untouched, so getToken can hand back null or an empty
            // string.
            this.token = token;
        }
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

    public void setUdaAndroid(String udaAndroid) {
        this.udaAndroid = udaAndroid;
    }

    public void setUdaAppName(String udaAppName) {
        this.udaAppName = udaAppName;
    }

    public void setUdaBattery(String udaBattery) {
        this.udaBattery = udaBattery;
    }

    public void setUdaBrand(String udaBrand) {
        this.udaBrand = udaBrand;
    }

    public void setUdaDebugMode(String udaDebugMode) {
        this.udaDebugMode = udaDebugMode;
    }

    public void setUdaMac(String udaMac) {
        this.udaMac = udaMac;
    }

    public void setUdaNetWork(String udaNetWork) {
        this.udaNetWork = udaNetWork;
    }

    public void setUdaPackage(String udaPackage) {
        this.udaPackage = udaPackage;
    }

    public void setUdaRoot(String udaRoot) {
        this.udaRoot = udaRoot;
    }

    public void setUdaSeparation(String udaSeparation) {
        this.udaSeparation = udaSeparation;
    }

    public void setUdaSimOperator(String udaSimOperator) {
        this.udaSimOperator = udaSimOperator;
    }

    public void setUdaSimStatus(String udaSimStatus) {
        this.udaSimStatus = udaSimStatus;
    }

    public void setUdaSimulator(String udaSimulator) {
        this.udaSimulator = udaSimulator;
    }

    public void setUdaSystemAllApp(String udaSystemAllApp) {
        this.udaSystemAllApp = udaSystemAllApp;
    }

    public void setUdaSystemAllAppDetail(String udaSystemAllAppDetail) {
        this.udaSystemAllAppDetail = udaSystemAllAppDetail;
    }

    public void setUdaSystemVersionCode(String udaSystemVersionCode) {
        this.udaSystemVersionCode = udaSystemVersionCode;
    }

    public void setUdaUsbMode(String udaUsbMode) {
        this.udaUsbMode = udaUsbMode;
    }

    public void setUdaVersionCode(String udaVersionCode) {
        this.udaVersionCode = udaVersionCode;
    }

    public void setUdaVpnProxy(String udaVpnProxy) {
        this.udaVpnProxy = udaVpnProxy;
    }

    /**
     * Stored as given, without the RsaEncrypt.encrypt step that setToken applies to token.
     */
    public void setUmToken(String umToken) {
        this.umToken = umToken;
    }
}
