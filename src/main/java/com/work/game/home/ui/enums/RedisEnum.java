/*
 * Lists the Redis key names the app uses for configuration, one constant per entry. Neighbouring
 * declarations cover app and ad settings, the eight sign-in steps, risk-control parameters, and
 * login and notice settings. Every constant is built with its key and value set to the same
 * string, so getKey and getValue return identical text unless a setter changes one.
 * getAllRedisEnums returns every constant in declaration order as a fresh array, which lets
 * callers walk the whole set. Most keys share their exact spelling with a field of ConfigInfo.
 */
package com.work.game.home.ui.enums;

/**
 * 描述: redis 值枚举 <br>
 **/
public enum RedisEnum {

    /**
     *  应用id
     */
    APP_ID("app_id", "app_id"),

    /**
     *  塔酷应用key
     */
    TA_KU_APP_KEY("ta_ku_app_key", "ta_ku_app_key"),

    /**
     *  激励视频回调
     */
    INCENTIVE_VIDEO_CALLBACK("incentive_video_callback", "incentive_video_callback"),

    /**
     *  时间间隔
     */
    TIME_INTERVAL("time_interval", "time_interval"),

    /**
     *  横幅广告位ID
     */
    BANNER("banner", "banner"),

    /**
     *  信息流广告
     */
    AD_INFORMATION_FLOW("ad_information_flow", "ad_information_flow"),

    /**
     *  聚合全屏广告
     */
    MEDIATION_FULL_AD("mediation_full_ad", "mediation_full_ad"),

    /**
     *  banner广告位ID
     */
    BANNER_TWO("banner_two", "banner_two"),

    /**
     * The key spread_its_tail is also the name of a ConfigInfo field. As with every constant here,
     * key and value are the same literal.
     */
    SPREAD_ITS_TAIL("spread_its_tail", "spread_its_tail"),

    /**
     *  半屏插屏广告
     */
    AD_INSERT_HALF_SCREEN("ad_insert_half_screen", "ad_insert_half_screen"),

    /**
     *  每日任务次数
     */
    DAILY_TASK_FREQUENCY("daily_task_frequency", "daily_task_frequency"),

    /**
     *  签到 第一次
     */
    SIGN_IN_ONE("sign_in_one", "sign_in_one"),

    /**
     *  签到 第二次
     */
    SIGN_IN_TWO("sign_in_two", "sign_in_two"),

    /**
     *  签到 第三次
     */
    SIGN_IN_THREE("sign_in_three", "sign_in_three"),

    /**
     *  签到 第四次
     */
    SIGN_IN_FOUR("sign_in_four", "sign_in_four"),

    /**
     *  签到 第五次
     */
    SIGN_IN_FIVE("sign_in_five", "sign_in_five"),

    /**
     *  签到 第六次
     */
    SIGN_IN_SIX("sign_in_six", "sign_in_six"),

    /**
     *  签到 第七次
     */
    SIGN_IN_SEVEN("sign_in_seven", "sign_in_seven"),

    /**
     *  签到 第八次
     */
    SIGN_IN_EIGHT("sign_in_eight", "sign_in_eight"),

    /**
     *  短剧设置
     */
    PLAYLET_FREE_SET("playlet_free_set", "playlet_free_set"),

    /**
     *  QQ交流群
     */
    APP_QQ_COMMUNICATION_GROUP("app_qq_communication_group", "app_qq_communication_group"),

    /**
     * 双开app关键参数
     */
    RISK_DOUBLE_OPEN_APP("risk_double_open_app", "risk_double_open_app"),

    /**
     * 模拟器app关键参数
     */
    RISK_SIMULATOR_APP("risk_simulator_app", "risk_simulator_app"),

    /**
     * 开发者模式app关键参数
     */
    RISK_DEVELOPER_MODE_APP("risk_developer_mode_app", "risk_developer_mode_app"),

    /**
     * 调试模式app关键参数
     */
    RISK_DEBUG_MODE_APP("risk_debug_mode_app", "risk_debug_mode_app"),

    /**
     * root模式app关键参数
     */
    RISK_ROOT_APP("risk_root_app", "risk_root_app"),

    /**
     * 无障碍app关键参数
     */
    RISK_ACCESSIBILITY_APP("risk_accessibility_app", "risk_accessibility_app"),

    /**
     * id代理app关键参数
     */
    RISK_ID_PROXY_APP("risk_id_proxy_app", "risk_id_proxy_app"),

    /**
     * 广告风险金币关键参数
     */
    RISK_ADVERTISING_COINS("risk_advertising_coins", "risk_advertising_coins"),

    /**
     * 广告风险金币关键参数 -- 大于等于
     */
    RISK_ADVERTISING_COINS_THAN_EQUAL("risk_advertising_coins_than_equal", "risk_advertising_coins_than_equal"),

    /**
     * 广告风险金币关键参数 -- 大于等于(二)
     */
    RISK_ADVERTISING_COINS_THAN_EQUAL_TWO("risk_advertising_coins_than_equal_two", "risk_advertising_coins_than_equal_two"),

    /**
     * 风控白名单关键参数
     */
    RISK_WHITE_LIST("risk_white_list", "risk_white_list"),

    /**
     * gro_more
     */
    GRO_MORE("gro_more", "gro_more"),

    /**
     * ta_ku
     */
    TA_KU("ta_ku", "ta_ku"),

    /**
     * gm_video
     */
    GM_VIDEO("gm_video", "gm_video"),

    /**
     * gm_short_play
     */
    GM_SHORT_PLAY("gm_short_play", "gm_short_play"),

    /**
     * 答题时间间隔
     */
    TIME_INTERVAL_ANSWER("time_interval_answer", "time_interval_answer"),

    /**
     * QQ客服
     */
    APP_QQ_CUSTOMER_SERVICE("app_qq_customer_service", "app_qq_customer_service"),

    /**
     * 微信登录ID
     */
    WX_LOGIN_APP_ID("wx_login_app_id", "wx_login_app_id"),


    /**
     * The key bidding_deputy_guang is one of the RedisEnum keys that has no ConfigInfo field of
     * the same spelling.
     */
    BIDDING_DEPUTY_GUANG("bidding_deputy_guang", "bidding_deputy_guang"),

    /**
     * 代理推广奖励
     */
    PROXY_PUSH_REWARD("proxy_push_reward", "proxy_push_reward"),

    /**
     * 微信登录密钥key
     */
    WX_LOGIN_APP_SECRET("wx_login_app_secret", "wx_login_app_secret"),


    /**
     * 应用公告
     */
    APP_NOTICE("app_notice", "app_notice"),

    /**
     * 金币分配
     */
    ALLOCATION_MONEY_GOLD_COIN("allocation_money_gold_coin", "allocation_money_gold_coin");


    /**
     * redis中对应的key
     */
    private String key;

    /**
     * redis中对应的value
     */
    private String value;

    /**
     * Runs once per constant during class initialisation. Both arguments are the same literal in
     * every declaration, so key and value start out equal.
     */
    RedisEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the key string, for example "sign_in_three" for SIGN_IN_THREE.
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns the value string. It matches getKey() for every constant until one of the setters
     * runs.
     */
    public String getValue() {
        return value;
    }

    /**
     * Changes the key on the shared singleton constant, so every later getKey caller in the same
     * JVM sees the new string. The change does not persist: after a restart the constructor
     * arguments apply again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Has the same JVM-wide effect as setKey. Once it runs, key and value may differ.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 描述：获取全部枚举 <br>
     **/
    public static RedisEnum[] getAllRedisEnums() {
        // Returns a new array listing every constant in declaration order, the same content
        // values() would give. Because the list is written out by hand, a constant added above
        // must also be added here, or callers iterating this array will skip it.
        return new RedisEnum[]{
                APP_ID,
                TA_KU_APP_KEY,
                INCENTIVE_VIDEO_CALLBACK,
                TIME_INTERVAL,
                BANNER,
                AD_INFORMATION_FLOW,
                MEDIATION_FULL_AD,
                BANNER_TWO,
                SPREAD_ITS_TAIL,
                AD_INSERT_HALF_SCREEN,
                DAILY_TASK_FREQUENCY,
                SIGN_IN_ONE,
                SIGN_IN_TWO,
                SIGN_IN_THREE,
                SIGN_IN_FOUR,
                SIGN_IN_FIVE,
                SIGN_IN_SIX,
                SIGN_IN_SEVEN,
                SIGN_IN_EIGHT,
                PLAYLET_FREE_SET,
                APP_QQ_COMMUNICATION_GROUP,
                RISK_DOUBLE_OPEN_APP,
                RISK_SIMULATOR_APP,
                RISK_DEVELOPER_MODE_APP,
                RISK_DEBUG_MODE_APP,
                RISK_ROOT_APP,
                RISK_ACCESSIBILITY_APP,
                RISK_ID_PROXY_APP,
                RISK_ADVERTISING_COINS,
                RISK_ADVERTISING_COINS_THAN_EQUAL,
                RISK_ADVERTISING_COINS_THAN_EQUAL_TWO,
                RISK_WHITE_LIST,
                GRO_MORE,
                TA_KU,
                GM_VIDEO,
                GM_SHORT_PLAY,
                TIME_INTERVAL_ANSWER,
                APP_QQ_CUSTOMER_SERVICE,
                WX_LOGIN_APP_ID,
                BIDDING_DEPUTY_GUANG,
                PROXY_PUSH_REWARD,
                WX_LOGIN_APP_SECRET,
                APP_NOTICE,
                ALLOCATION_MONEY_GOLD_COIN
        };
    }
}
