/*
 * Holds one withdrawal entry: order number, status, remark, amount and creation time. All are
 * text, read and written through plain accessors with no checks.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawalRecord implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay loadable while this value is unchanged; changing it
	 * makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String wrOrderId; // 订单号
	private String wrStatus; // 状态
	private String wrMark; // 备注
	private String wrMoney; // 提现金额
	private String createTime; // 时间

	public String getCreateTime() {
		return createTime;
	}

	public String getWrMark() {
		return wrMark;
	}

	public String getWrMoney() {
		return wrMoney;
	}

	public String getWrOrderId() {
		return wrOrderId;
	}

	public String getWrStatus() {
		return wrStatus;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setWrMark(String wrMark) {
		this.wrMark = wrMark;
	}

	public void setWrMoney(String wrMoney) {
		this.wrMoney = wrMoney;
	}

	public void setWrOrderId(String wrOrderId) {
		this.wrOrderId = wrOrderId;
	}

	public void setWrStatus(String wrStatus) {
		this.wrStatus = wrStatus;
	}

}
