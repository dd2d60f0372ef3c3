/*
 * Describes one withdrawal option: its id, its amount in yuan, a caption, and the list position
 * last clicked.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * 提现配置
 */
public class WithdrawalConfig implements Serializable {

	private String id; // id
	private String wcMoney; // 金额 (元)
	public String make; // 说明文字
	/**
	 * Starts at -1, below any zero-based index, so no row matches until setPosition runs.
	 */
	public int position= -1; // 当前点击位置
	
	public String getId() {
		return id;
	}
	
	public String getMake() {
		return make;
	}
	
	public int getPosition() {
		return position;
	}

	public String getWcMoney() {
		return wcMoney;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Takes no argument and writes one fixed caption. setWcMoney calls it, so every amount update
	 * also sets make.
	 */
	public void setMake() {
		this.make = "每日提现一次";
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setWcMoney(String wcMoney) {
		this.wcMoney = wcMoney;
		setMake();
	}

}
