/*
 * Requests one item by pgId along with the user's token. setToken stores RsaEncrypt.encrypt output
 * for a non-empty token and the value unchanged otherwise.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class CollectVo implements Serializable {

	private String token; // token

	private String pgId; // id

	public String getPgId() {
		return pgId;
	}

	public String getToken() {
		return token;
	}

	public void setPgId(String pgId) {
		this.pgId = pgId;
	}

	public void setToken(String token) {
		if (StringUtil.isNotEmpty(token)){
			this.token = RsaEncrypt.encrypt(token);
		}else{
			this.token=token;
		}
	}

}
