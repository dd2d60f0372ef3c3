/*
 * Carries one release's version code, name, change notes and download address as text, with plain
 * accessors and no checks.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionUpdate implements Serializable {

	/**
	 * Stored as a string, so parse it before comparing versions: as text, "10" sorts before "9".
	 */
	private String vuVersionCode; // 版本号
	private String vuVersionName; // 版本名称
	private String vuContent; // 更新内容
	private String vuUrl; // 更新地址

	public String getVuContent() {
		return vuContent;
	}

	public String getVuUrl() {
		return vuUrl;
	}

	public String getVuVersionCode() {
		return vuVersionCode;
	}

	public String getVuVersionName() {
		return vuVersionName;
	}

	public void setVuContent(String vuContent) {
		this.vuContent = vuContent;
	}

	public void setVuUrl(String vuUrl) {
		this.vuUrl = vuUrl;
	}

	public void setVuVersionCode(String vuVersionCode) {
		this.vuVersionCode = vuVersionCode;
	}

	public void setVuVersionName(String vuVersionName) {
		this.vuVersionName = vuVersionName;
	}

}
