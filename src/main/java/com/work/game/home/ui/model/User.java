/*
 * Holds one account's profile, balances, sign-in counters, VIP and daily-reward values, and four
 * risk-control settings, all as text. Every accessor is a plain field read or write except
 * getOpenid. When StringUtil.isEmpty reports the openid as empty, getOpenid returns null, so
 * callers can test it with a single null check. No setter parses or checks its input, so whoever
 * reads amounts, counts and times must parse them.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

import util.StringUtil;

/**
 * 用户
 */
public class User implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay loadable while this value is unchanged; changing it
	 * makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String id; // id
	private String openid; // 登录后返回id
	private String nickname; // 昵称
	private String picture; // 头像
	private String lv; // 身份
	private String loginTime; // 登陆更新时间
	private String type; // 账号类型
	private String deviceId; // 设备id
	/**
	 * Balances are strings, so parse them before doing arithmetic: "1.5" + "2" concatenates to
	 * "1.52" instead of adding.
	 */
	private String moneyRedPacket; // 可提现金额
	private String moneyGoldCoin; // 金币
	private String signInNumber; // 签到次数
	private String code; // 邀请码
	private String usParentId; //父级id
	private String ksNickname; //快手昵称
	private String afbName; //afb 昵称
	private String afbPhone; //afb 手机号
	/**
	 * Kept as text with no format enforced here, so any expiry check must parse it first.
	 */
	private String termLoginTime; //登陆有效期
	private String signIdDayNumber; //签到天数
	private String vipTime; //vip过期时间
	private String todayPromotion; //今日升级
	private String todayCoins; //今日领币
	private String todayVip; //今日领vip

	public String getAfbName() {
		return afbName;
	}

	public String getAfbPhone() {
		return afbPhone;
	}

	/**
	 * 今日累计收益
	 */
	private String todaySum;

	/**
	 * 当前收益
	 */
	private String currentYield;

	/**
	 * 今日vip奖励是否已领取
	 */
	private String todayVipReceive;

	/**
	 * The getter sits above its field; Java resolves fields anywhere in the class body, so the
	 * order has no effect.
	 */
	public String getTodayVipStatus() {
		return todayVipStatus;
	}

	private String todayVipStatus;

	/**
	 * These four use snake_case, so their accessors are named getRisk_advertising_coins and so on.
	 * Renaming a field or accessor changes the JavaBeans property name that reflection-based tools
	 * derive. TrandsName keeps the same four values under camelCase names.
	 */
	private String risk_advertising_coins;           // 风控-广告 刷金币次数
	private String risk_advertising_coins_than_equal;  // 风控-广告 刷金币时间间隔 >=
	private String risk_advertising_coins_than_equal_two;  // 风控-广告 刷金币时间间隔 <
	private String risk_white_list;      // 风控无限制用户名额

	public String getRisk_advertising_coins() {
		return risk_advertising_coins;
	}

	public String getRisk_advertising_coins_than_equal() {
		return risk_advertising_coins_than_equal;
	}

	public String getRisk_advertising_coins_than_equal_two() {
		return risk_advertising_coins_than_equal_two;
	}

	public String getRisk_white_list() {
		return risk_white_list;
	}

	public void setRisk_advertising_coins(String risk_advertising_coins) {
		this.risk_advertising_coins = risk_advertising_coins;
	}

	public void setRisk_advertising_coins_than_equal(String risk_advertising_coins_than_equal) {
		this.risk_advertising_coins_than_equal = risk_advertising_coins_than_equal;
	}

	public void setRisk_advertising_coins_than_equal_two(String risk_advertising_coins_than_equal_two) {
		this.risk_advertising_coins_than_equal_two = risk_advertising_coins_than_equal_two;
	}

	public void setRisk_white_list(String risk_white_list) {
		this.risk_white_list = risk_white_list;
	}

	public String getId() {
		return id;
	}

	public String getVipTime() {
		return vipTime;
	}

	public String getTodayPromotion() {
		return todayPromotion;
	}

	public String getTodayCoins() {
		return todayCoins;
	}

	public String getTodayVip() {
		return todayVip;
	}

	public String getSignIdDayNumber() {
		return signIdDayNumber;
	}

	public String getTermLoginTime() {
		return termLoginTime;
	}

	public String getOpenid() {
		// Whatever StringUtil.isEmpty treats as empty reads back as null; the stored field itself
		// is left unchanged.
		if (StringUtil.isEmpty(openid)){
			return null;
		}
		return openid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPicture() {
		return picture;
	}

	public String getLv() {
		return lv;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getType() {
		return type;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getMoneyRedPacket() {
		return moneyRedPacket;
	}

	public String getMoneyGoldCoin() {
		return moneyGoldCoin;
	}

	public String getSignInNumber() {
		return signInNumber;
	}

	public String getCode() {
		return code;
	}

	public String getUsParentId() {
		return usParentId;
	}

	public String getKsNickname() {
		return ksNickname;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Stores the value as given; the empty-to-null mapping happens only when getOpenid reads it.
	 */
	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setLv(String lv) {
		this.lv = lv;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMoneyRedPacket(String moneyRedPacket) {
		this.moneyRedPacket = moneyRedPacket;
	}

	public void setMoneyGoldCoin(String moneyGoldCoin) {
		this.moneyGoldCoin = moneyGoldCoin;
	}

	public void setSignInNumber(String signInNumber) {
		this.signInNumber = signInNumber;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setUsParentId(String usParentId) {
		this.usParentId = usParentId;
	}

	public void setKsNickname(String ksNickname) {
		this.ksNickname = ksNickname;
	}

	public void setAfbName(String afbName) {
		this.afbName = afbName;
	}

	public void setAfbPhone(String afbPhone) {
		this.afbPhone = afbPhone;
	}

	public void setTermLoginTime(String termLoginTime) {
		this.termLoginTime = termLoginTime;
	}

	public void setSignIdDayNumber(String signIdDayNumber) {
		this.signIdDayNumber = signIdDayNumber;
	}

	public void setVipTime(String vipTime) {
		this.vipTime = vipTime;
	}

	public void setTodayPromotion(String todayPromotion) {
		this.todayPromotion = todayPromotion;
	}

	public void setTodayCoins(String todayCoins) {
		this.todayCoins = todayCoins;
	}

	public void setTodayVip(String todayVip) {
		this.todayVip = todayVip;
	}


	public String getTodaySum() {
		return todaySum;
	}


	public String getCurrentYield() {
		return currentYield;
	}

	public void setTodaySum(String todaySum) {
		this.todaySum = todaySum;
	}

	public void setCurrentYield(String currentYield) {
		this.currentYield = currentYield;
	}

	public void setTodayVipStatus(String todayVipStatus) {
		this.todayVipStatus = todayVipStatus;
	}

	public String getTodayVipReceive() {
		return todayVipReceive;
	}

	public void setTodayVipReceive(String todayVipReceive) {
		this.todayVipReceive = todayVipReceive;
	}

	/**
	 * Static accessor for the constant above; it reports the class's declared version, not
	 * anything stored per user.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
