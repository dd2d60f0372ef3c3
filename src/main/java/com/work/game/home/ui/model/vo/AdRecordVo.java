/*
 * Builds a request for one ad record: a transaction id, channel, mediation slot, position,
 * platform and ecpm, plus nine device-state values whose names start with uda. Every setter copies
 * its input except setToken, which passes a non-empty token through RsaEncrypt.encrypt first. No
 * toString override is declared, so printing an instance yields Object's default identity string.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class AdRecordVo implements Serializable {

    /**
     * After a non-empty setToken call this holds RsaEncrypt.encrypt output, so getToken does not
     * return the caller's token.
     */
    private String token; // token

    private String arTransId;
    private String arChannel;
    private String arMediationRit;
    private String arPosition;
    private String arPlatform;

    /**
     * Kept as text with no parsing or range check; readers must convert it before any calculation.
     */
    private String ecpm;

    /**
     * The nine device-state fields start here. Each is a free-form string set on its own, and
     * nothing enforces a format such as true/false.
     */
    private String udaDebugMode;
    private String udaVpnProxy;
    private String udaSeparation;
    private String udaSimulator;
    private String udaRoot;
    private String udaAccessibility;
    private String udaUsbMode;
    /**
     * udaAllApp and udaAllAppDetail are separate values; setting one neither fills nor checks the
     * other.
     */
    private String udaAllApp;
    private String udaAllAppDetail;

    public String getArChannel() {
        return arChannel;
    }

    public String getArMediationRit() {
        return arMediationRit;
    }

    public String getArPlatform() {
        return arPlatform;
    }

    public String getArPosition() {
        return arPosition;
    }

    public String getArTransId() {
        return arTransId;
    }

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

    public String getEcpm() {
        return ecpm;
    }

    public void setArChannel(String arChannel) {
        this.arChannel = arChannel;
    }

    public void setArMediationRit(String arMediationRit) {
        this.arMediationRit = arMediationRit;
    }

    public void setArPlatform(String arPlatform) {
        this.arPlatform = arPlatform;
    }

    public void setArPosition(String arPosition) {
        this.arPosition = arPosition;
    }

    public void setArTransId(String arTransId) {
        this.arTransId = arTransId;
    }

    public void setToken(String token) {
        // A token that StringUtil.isNotEmpty accepts is replaced by RsaEncrypt.encrypt output; any
        // other value is stored unchanged. Passing in an already encrypted token, such as
        // getToken's result, encrypts it again.
        if (StringUtil.isNotEmpty(token)){
            this.token = RsaEncrypt.encrypt(token);
        }else{
            this.token=token;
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

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
}
