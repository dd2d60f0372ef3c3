/*
 * Carries one registration request: account, password, invitation code, WeChat code, and device
 * details such as first install time, SIM status, brand, device id and oaid. Every setter stores
 * its input exactly as given. Unlike the token setters elsewhere in this package, none here calls
 * RsaEncrypt.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

public class RegisterVo implements Serializable {

	private String account; // 账号
	private String code; // 邀请码
	private String password; // 密码

	/**
	 * Kept as text with no time format enforced, so the reader must parse it.
	 */
	private String firstInstallTime; // 首次安装时间
	private String udaSimStatus; //运营商状态
	private String udaBrand; //手机品牌
	/**
	 * A plain device id with no normalization, stored independently of oaid.
	 */
	private String deviceId;
	private String oaid;   //oaid
	private String wxCode; // 微信code

	public String getAccount() {
		return account;
	}

	public String getCode() {
		return code;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getFirstInstallTime() {
		return firstInstallTime;
	}

	public String getOaid() {
		return oaid;
	}

	public String getPassword() {
		return password;
	}

	public String getUdaBrand() {
		return udaBrand;
	}

	public String getUdaSimStatus() {
		return udaSimStatus;
	}

	public String getWxCode() {
		return wxCode;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setFirstInstallTime(String firstInstallTime) {
		this.firstInstallTime = firstInstallTime;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUdaBrand(String udaBrand) {
		this.udaBrand = udaBrand;
	}

	public void setUdaSimStatus(String udaSimStatus) {
		this.udaSimStatus = udaSimStatus;
	}

	public void setWxCode(String wxCode) {
		this.wxCode = wxCode;
	}

}
