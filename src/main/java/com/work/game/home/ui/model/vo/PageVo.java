/*
 * Holds paged query parameters: a status filter, search text, page number and page size. It also
 * holds the user's token, which setToken passes through RsaEncrypt.encrypt when the token is
 * non-empty.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class PageVo implements Serializable {

	private String status; // 状态
	private String token; // token
	/**
	 * These defaults give page 1 with 10 rows when a caller sets neither. Both are text, so values
	 * such as setCurrent("0") or setSize("abc") are accepted without any check.
	 */
	private String current = "1"; // 当前页
	private String size = "10"; // 每页显示条数
	private String queryValue; // 搜索框的值

	public String getQueryValue() {
		return queryValue;
	}

	public String getCurrent() {
		return current;
	}

	public String getSize() {
		return size;
	}

	public String getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public void setQueryValue(String queryValue) {
		this.queryValue = queryValue;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setToken(String token) {
		if (StringUtil.isNotEmpty(token)){
			this.token = RsaEncrypt.encrypt(token);
		}else{
			this.token=token;
		}
	}

}
