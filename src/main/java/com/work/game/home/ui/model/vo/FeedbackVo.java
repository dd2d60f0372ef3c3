/*
 * Carries one feedback submission: contact details, message text and the user's token. Contact and
 * content are stored as given. setToken keeps RsaEncrypt.encrypt output for a non-empty token and
 * the raw value otherwise.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class FeedbackVo implements Serializable {

	private String token; // token
	
	private String contact; // 联系方式
	private String content; // 反馈内容

	public String getContact() {
		return contact;
	}

	public String getContent() {
		return content;
	}

	public String getToken() {
		return token;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setToken(String token) {
		if (StringUtil.isNotEmpty(token)){
			this.token = RsaEncrypt.encrypt(token);
		}else{
			this.token=token;
		}
	}

}
