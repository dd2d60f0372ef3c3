/*
 * Carries one sign-in request: a money value, a separate actual amount and the user's token. Both
 * amounts are text copied unchanged. setToken keeps RsaEncrypt.encrypt output for a non-empty
 * token.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class SignInVo implements Serializable {

	private String token; // token
	
	private String money; // 金额
	private String realityMoney; // 实际金额

	public String getMoney() {
		return money;
	}

	public String getRealityMoney() {
		return realityMoney;
	}

	public String getToken() {
		return token;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setRealityMoney(String realityMoney) {
		this.realityMoney = realityMoney;
	}

	public void setToken(String token) {
		if (StringUtil.isNotEmpty(token)){
			this.token = RsaEncrypt.encrypt(token);
		}else{
			this.token=token;
		}
	}

}
