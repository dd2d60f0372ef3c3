/*
 * Holds one flat snapshot of app configuration as String properties, most of them spelled exactly
 * like a RedisEnum key, with one getter and one setter per field and no other behaviour. Every
 * field stays null until its setter runs. Values that read as numbers, flags or times are kept as
 * text for callers to convert. Because the accessors are get or set followed by the field name,
 * bean introspection reports property names identical to the fields. Renaming a field or its
 * accessor therefore also ends its match with the RedisEnum key.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the runtime derives one from the fields. Adding or
 * removing any of the fields changes that id, and copies serialized earlier then stop
 * deserializing.
 */
public class ConfigInfo implements Serializable
{
    /**
     * From app_notice down to allocation_money_gold_coin, every field has the spelling of a
     * RedisEnum key except isOpen, withdrawal_number_sign, daily_task_frequency_two and
     * logoutTime. No RedisEnum constant names those four.
     */
    private String app_notice;
    private String app_qq_communication_group;
    private String app_qq_customer_service;
    /**
     * banner has a field here, but the RedisEnum keys banner_two and mediation_full_ad have none,
     * so those values cannot be carried by this class.
     */
    private String banner;
    /**
     * isOpen and logoutTime use camelCase, unlike the snake_case fields around them. Their
     * property names are therefore isOpen and logoutTime.
     */
    private String isOpen;
    private String sign_in_eight;
    private String sign_in_five;
    private String sign_in_four;
    private String sign_in_one;
    private String sign_in_three;
    private String sign_in_two;
    /**
     * withdrawal_number_sign and daily_task_frequency_two follow the snake_case style but are not
     * among the keys listed by getAllRedisEnums.
     */
    private String withdrawal_number_sign;
    private String daily_task_frequency;
    private String daily_task_frequency_two;
    private String sign_in_seven;
    private String sign_in_six;
    private String playlet_free_set;
    /**
     * The risk_*_app fields match the RISK_*_APP keys of RedisEnum one to one. RedisEnum's
     * risk_advertising_coins keys and risk_white_list have no field here.
     */
    private String risk_accessibility_app;
    private String risk_debug_mode_app;
    private String risk_developer_mode_app;
    private String risk_double_open_app;
    private String risk_id_proxy_app;
    private String risk_root_app;
    private String risk_simulator_app;
    private String ad_information_flow;
    private String ad_insert_half_screen;
    private String gm_short_play;
    private String gm_video;
    private String logoutTime;
    private String spread_its_tail;
    private String proxy_push_reward;
    private String allocation_money_gold_coin;

    /**
     * From incentive_video_callback through app_id, each field matches a RedisEnum key. app_key
     * does not: the closest RedisEnum key is ta_ku_app_key.
     */
    private String incentive_video_callback;
    private String time_interval;
    private String time_interval_answer;
    private String wx_login_app_id;
    private String wx_login_app_secret;
    private String app_id;
    private String app_key;

    /**
     * Getter names put an underscore after get, as in getAd_information_flow. Standard bean
     * introspection lowercases only the first letter, giving the property ad_information_flow, the
     * same as the field.
     */
    public String getAd_information_flow()
    {
        return this.ad_information_flow;
    }

    public String getAd_insert_half_screen()
    {
        return this.ad_insert_half_screen;
    }

    public String getApp_notice()
    {
        return this.app_notice;
    }

    public String getApp_qq_communication_group()
    {
        return this.app_qq_communication_group;
    }

    public String getApp_qq_customer_service()
    {
        return app_qq_customer_service;
    }

    public String getGm_short_play()
    {
        return this.gm_short_play;
    }

    public String getGm_video()
    {
        return this.gm_video;
    }

    public String getBanner()
    {
        return this.banner;
    }

    public String getDaily_task_frequency()
    {
        return this.daily_task_frequency;
    }

    public String getDaily_task_frequency_two()
    {
        return this.daily_task_frequency_two;
    }

    /**
     * Returns the stored text as is; this class never converts it to a boolean.
     */
    public String getIsOpen()
    {
        return this.isOpen;
    }

    /**
     * A plain String with no time parsing. Its format is whatever the setter received.
     */
    public String getLogoutTime()
    {
        return this.logoutTime;
    }

    public String getPlaylet_free_set()
    {
        return this.playlet_free_set;
    }

    public String getRisk_accessibility_app()
    {
        return this.risk_accessibility_app;
    }

    public String getRisk_debug_mode_app()
    {
        return this.risk_debug_mode_app;
    }

    public String getRisk_developer_mode_app()
    {
        return this.risk_developer_mode_app;
    }

    public String getRisk_double_open_app()
    {
        return this.risk_double_open_app;
    }

    public String getRisk_id_proxy_app()
    {
        return this.risk_id_proxy_app;
    }

    public String getRisk_root_app()
    {
        return this.risk_root_app;
    }

    public String getRisk_simulator_app()
    {
        return this.risk_simulator_app;
    }

    public String getSign_in_eight()
    {
        return this.sign_in_eight;
    }

    public String getSign_in_five()
    {
        return this.sign_in_five;
    }

    public String getSign_in_four()
    {
        return this.sign_in_four;
    }

    public String getSign_in_one()
    {
        return this.sign_in_one;
    }

    public String getSign_in_seven()
    {
        return this.sign_in_seven;
    }

    public String getSign_in_six()
    {
        return this.sign_in_six;
    }

    public String getSign_in_three()
    {
        return this.sign_in_three;
    }

    public String getSign_in_two()
    {
        return this.sign_in_two;
    }

    public String getSpread_its_tail()
    {
        return this.spread_its_tail;
    }

    public String getWithdrawal_number_sign()
    {
        return this.withdrawal_number_sign;
    }

    /**
     * Like every setter here, it stores the argument as given, with no trimming, validation or
     * null check. Null and empty strings pass straight through.
     */
    public void setAd_information_flow(String ad_information_flow)
    {
        this.ad_information_flow = ad_information_flow;
    }

    public void setAd_insert_half_screen(String ad_insert_half_screen)
    {
        this.ad_insert_half_screen = ad_insert_half_screen;
    }

    public void setApp_notice(String app_notice)
    {
        this.app_notice = app_notice;
    }

    public void setApp_qq_communication_group(String app_qq_communication_group)
    {
        this.app_qq_communication_group = app_qq_communication_group;
    }

    public void setApp_qq_customer_service(String app_qq_customer_service)
    {
        this.app_qq_customer_service = app_qq_customer_service;
    }

    public void setGm_short_play(String gm_short_play)
    {
        this.gm_short_play = gm_short_play;
    }

    public void setGm_video(String gm_video)
    {
        this.gm_video = gm_video;
    }

    public void setBanner(String banner)
    {
        this.banner = banner;
    }

    public void setDaily_task_frequency(String daily_task_frequency)
    {
        this.daily_task_frequency = daily_task_frequency;
    }

    public void setDaily_task_frequency_two(String daily_task_frequency_two)
    {
        this.daily_task_frequency_two = daily_task_frequency_two;
    }

    public void setIsOpen(String isOpen)
    {
        this.isOpen = isOpen;
    }

    public void setLogoutTime(String logoutTime)
    {
        this.logoutTime = logoutTime;
    }

    public void setPlaylet_free_set(String playlet_free_set)
    {
        this.playlet_free_set = playlet_free_set;
    }

    public void setRisk_accessibility_app(String risk_accessibility_app)
    {
        this.risk_accessibility_app = risk_accessibility_app;
    }

    public void setRisk_debug_mode_app(String risk_debug_mode_app)
    {
        this.risk_debug_mode_app = risk_debug_mode_app;
    }

    public void setRisk_developer_mode_app(String risk_developer_mode_app)
    {
        this.risk_developer_mode_app = risk_developer_mode_app;
    }

    public void setRisk_double_open_app(String risk_double_open_app)
    {
        this.risk_double_open_app = risk_double_open_app;
    }

    public void setRisk_id_proxy_app(String risk_id_proxy_app)
    {
        this.risk_id_proxy_app = risk_id_proxy_app;
    }

    public void setRisk_root_app(String risk_root_app)
    {
        this.risk_root_app = risk_root_app;
    }

    public void setRisk_simulator_app(String risk_simulator_app)
    {
        this.risk_simulator_app = risk_simulator_app;
    }

    public void setSign_in_eight(String sign_in_eight)
    {
        this.sign_in_eight = sign_in_eight;
    }

    public void setSign_in_five(String sign_in_five)
    {
        this.sign_in_five = sign_in_five;
    }

    public void setSign_in_four(String sign_in_four)
    {
        this.sign_in_four = sign_in_four;
    }

    public void setSign_in_one(String sign_in_one)
    {
        this.sign_in_one = sign_in_one;
    }

    public void setSign_in_seven(String sign_in_seven)
    {
        this.sign_in_seven = sign_in_seven;
    }

    public void setSign_in_six(String sign_in_six)
    {
        this.sign_in_six = sign_in_six;
    }

    public void setSign_in_three(String sign_in_three)
    {
        this.sign_in_three = sign_in_three;
    }

    public void setSign_in_two(String sign_in_two)
    {
        this.sign_in_two = sign_in_two;
    }

    public void setSpread_its_tail(String spread_its_tail)
    {
        this.spread_its_tail = spread_its_tail;
    }

    public void setWithdrawal_number_sign(String withdrawal_number_sign)
    {
        this.withdrawal_number_sign = withdrawal_number_sign;
    }

    /**
     * proxy_push_reward and allocation_money_gold_coin match the RedisEnum keys PROXY_PUSH_REWARD
     * and ALLOCATION_MONEY_GOLD_COIN.
     */
    public String getProxy_push_reward() {
        return proxy_push_reward;
    }

    public void setProxy_push_reward(String proxy_push_reward) {
        this.proxy_push_reward = proxy_push_reward;
    }

    public String getAllocation_money_gold_coin() {
        return allocation_money_gold_coin;
    }

    public void setAllocation_money_gold_coin(String allocation_money_gold_coin) {
        this.allocation_money_gold_coin = allocation_money_gold_coin;
    }

    public String getIncentive_video_callback() {
        return incentive_video_callback;
    }

    public void setIncentive_video_callback(String incentive_video_callback) {
        this.incentive_video_callback = incentive_video_callback;
    }

    public String getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(String time_interval) {
        this.time_interval = time_interval;
    }

    public String getTime_interval_answer() {
        return time_interval_answer;
    }

    public void setTime_interval_answer(String time_interval_answer) {
        this.time_interval_answer = time_interval_answer;
    }

    public String getWx_login_app_id() {
        return wx_login_app_id;
    }

    public void setWx_login_app_id(String wx_login_app_id) {
        this.wx_login_app_id = wx_login_app_id;
    }

    public String getWx_login_app_secret() {
        return wx_login_app_secret;
    }

    /**
     * Stores the text as given. Like every non-transient field, it is included when the object
     * goes through Java serialization.
     */
    public void setWx_login_app_secret(String wx_login_app_secret) {
        this.wx_login_app_secret = wx_login_app_secret;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    /**
     * The property is app_key, not ta_ku_app_key, so it does not share a name with any RedisEnum
     * key.
     */
    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }
}
