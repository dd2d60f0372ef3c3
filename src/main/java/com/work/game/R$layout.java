/*
 * Assigns a fixed int handle to each layout name. The names group by prefix, such as activity_,
 * item_, listitem_ad_, mediation_listitem_ad_, pop_, sample_common_list_footer and view_page_.
 * Values rise in name order with gaps, as from activity_sign_in at 2131492909 to activity_splash
 * at 2131492911. Each entry is a constant variable copied into its users at compile time.
 */
package com.work.game;

public final class R$layout {
    public static final int activity_account_login = 2131492892;
    public static final int activity_authorized_login = 2131492893;
    public static final int activity_collect = 2131492894;
    public static final int activity_data_center = 2131492895;
    public static final int activity_delete_user = 2131492896;
    public static final int activity_good_detail = 2131492897;
    public static final int activity_horizontal = 2131492898;
    public static final int activity_horizontal_ntb = 2131492899;
    public static final int activity_invite_record = 2131492900;
    public static final int activity_invite_user = 2131492901;
    public static final int activity_main = 2131492902;
    public static final int activity_problem_feedback = 2131492903;
    public static final int activity_promotion_center = 2131492904;
    public static final int activity_rank = 2131492905;
    public static final int activity_reward = 2131492906;
    public static final int activity_reward_record = 2131492907;
    public static final int activity_set_up = 2131492908;
    public static final int activity_sign_in = 2131492909;
    /**
     * activity_splash, activity_splash_gm and activity_splash_main are three separate layouts at
     * 2131492911 to 2131492913.
     */
    public static final int activity_splash = 2131492911;
    public static final int activity_splash_gm = 2131492912;
    public static final int activity_splash_main = 2131492913;
    public static final int activity_the_charts = 2131492914;
    public static final int activity_web_view = 2131492915;
    public static final int activity_withdrawal = 2131492916;
    public static final int activity_withdrawal_record = 2131492917;
    public static final int activity_xcx_task = 2131492918;
    public static final int cs_floatview_left = 2131493019;
    public static final int dialog_loading = 2131493036;
    public static final int giftbag_floatview_left = 2131493096;
    public static final int include_content = 2131493097;
    public static final int include_game = 2131493098;
    public static final int include_return = 2131493099;
    public static final int include_return_black = 2131493100;
    public static final int item_app_notice = 2131493101;
    public static final int item_cate = 2131493102;
    /**
     * The trailing underscore is part of the name, so item_download_ is the only spelling that
     * compiles.
     */
    public static final int item_download_ = 2131493103;
    public static final int item_goods = 2131493104;
    public static final int item_goods_list = 2131493105;
    public static final int item_goods_list_category = 2131493106;
    public static final int item_gv_money = 2131493107;
    public static final int item_home_app = 2131493108;
    public static final int item_home_content = 2131493109;
    public static final int item_home_hb = 2131493110;
    public static final int item_income = 2131493111;
    public static final int item_invite_record = 2131493112;
    public static final int item_notice_switcher = 2131493113;
    public static final int item_notice_white_switcher = 2131493114;
    public static final int item_playlet = 2131493115;
    public static final int item_playlet_search = 2131493116;
    public static final int item_reward_record = 2131493117;
    public static final int item_scx_task = 2131493118;
    public static final int item_sign_in = 2131493119;
    public static final int item_version = 2131493120;
    public static final int item_withdrawal_record = 2131493121;
    public static final int layout_floating = 2131493298;
    /**
     * Nine listitem_ad_ layouts exist against eight mediation_listitem_ad_ ones. Only this
     * compliance layout has no mediation_ name beside it, so swapping the prefix finds no match
     * for it.
     */
    public static final int listitem_ad_compliance_layout = 2131493317;
    public static final int listitem_ad_download_btn_layout = 2131493318;
    public static final int listitem_ad_group_pic = 2131493319;
    public static final int listitem_ad_icon_source_layout = 2131493320;
    public static final int listitem_ad_large_pic = 2131493321;
    public static final int listitem_ad_large_video = 2131493322;
    public static final int listitem_ad_small_pic = 2131493323;
    public static final int listitem_ad_title_creative_btn_layout = 2131493324;
    public static final int listitem_ad_vertical_pic = 2131493325;
    /**
     * Each mediation_ layout mirrors a listitem_ad_ name but has its own value. For example,
     * mediation_listitem_ad_large_pic is 2131493330 and listitem_ad_large_pic is 2131493321.
     */
    public static final int mediation_listitem_ad_download_btn_layout = 2131493327;
    public static final int mediation_listitem_ad_group_pic = 2131493328;
    public static final int mediation_listitem_ad_icon_source_layout = 2131493329;
    public static final int mediation_listitem_ad_large_pic = 2131493330;
    public static final int mediation_listitem_ad_large_video = 2131493331;
    public static final int mediation_listitem_ad_small_pic = 2131493332;
    public static final int mediation_listitem_ad_title_creative_btn_layout = 2131493333;
    public static final int mediation_listitem_ad_vertical_pic = 2131493334;
    /**
     * pop_advertisemen_no, pop_advertisemen_task and pop_advertisemen_yes sort before every
     * pop_advertisement_ name and hold 2131493414 to 2131493416, so each spelling needs its own
     * reference.
     */
    public static final int pop_advertisemen_no = 2131493414;
    public static final int pop_advertisemen_task = 2131493415;
    public static final int pop_advertisemen_yes = 2131493416;
    public static final int pop_advertisement_reward = 2131493417;
    public static final int pop_advertisement_reward_record = 2131493418;
    public static final int pop_advertisement_task_over = 2131493419;
    public static final int pop_delete = 2131493420;
    public static final int pop_describe = 2131493421;
    public static final int pop_friend = 2131493422;
    public static final int pop_good_dateil = 2131493423;
    public static final int pop_logout_time = 2131493424;
    public static final int pop_pay_info = 2131493425;
    public static final int pop_privacy_protection = 2131493426;
    public static final int pop_qq_qun = 2131493427;
    public static final int pop_reset_pwd = 2131493428;
    public static final int pop_risk = 2131493429;
    public static final int pop_service = 2131493430;
    public static final int pop_update_nickname = 2131493431;
    public static final int pop_vip = 2131493432;
    public static final int pop_vip_recevice = 2131493433;
    public static final int pop_vip_shangwu = 2131493434;
    public static final int pop_vip_yes = 2131493435;
    public static final int pop_withdraw = 2131493436;
    public static final int pop_withdraw_sure = 2131493437;
    public static final int refresh_view_layout = 2131493438;
    /**
     * The footer base and its four variants (end, loading, network_error and nodata) take five
     * consecutive values, 2131493439 to 2131493443. R$id has end_viewstub, loading_viewstub,
     * network_error_viewstub and nodata_viewstub with different values.
     */
    public static final int sample_common_list_footer = 2131493439;
    public static final int sample_common_list_footer_end = 2131493440;
    public static final int sample_common_list_footer_loading = 2131493441;
    public static final int sample_common_list_footer_network_error = 2131493442;
    public static final int sample_common_list_footer_nodata = 2131493443;
    /**
     * view_page_home, view_page_my and view_page_share run from 2131493647 to 2131493649.
     */
    public static final int view_page_home = 2131493647;
    public static final int view_page_my = 2131493648;
    public static final int view_page_share = 2131493649;

    /**
     * Builds an empty instance. All handles are static, so no instance is needed to read them.
     */
    public R$layout() {
    }
}
