/*
 * Holds fixed int handles for mipmap images, from answer_welfare_package at 2131558400 to
 * tt_mute_not at 2131558507, with values rising in name order. Each entry is a constant variable
 * that callers copy in at compile time, so a changed value reaches only rebuilt code.
 */
package com.work.game;

public final class R$mipmap {
    public static final int answer_welfare_package = 2131558400;
    public static final int app_notice = 2131558401;
    public static final int arrow_left = 2131558402;
    public static final int bg_hb = 2131558403;
    public static final int bg_home = 2131558404;
    public static final int bg_home_app = 2131558405;
    public static final int bg_home_tuiguang = 2131558406;
    public static final int bg_home_u = 2131558407;
    public static final int bg_image = 2131558408;
    public static final int bg_liaotian = 2131558409;
    public static final int bg_load = 2131558410;
    public static final int bg_login = 2131558411;
    public static final int bg_my_tixina = 2131558412;
    public static final int bg_promotion = 2131558413;
    public static final int bg_promotion_1 = 2131558414;
    public static final int bg_rank = 2131558415;
    public static final int bg_rank_lv = 2131558416;
    public static final int bg_wx_login = 2131558417;
    /**
     * collected_off, 2131558418, and icon_collected_off, 2131558435, are two different handles.
     */
    public static final int collected_off = 2131558418;
    public static final int collected_on = 2131558419;
    public static final int demo_mute = 2131558420;
    public static final int dialog_loading_img = 2131558421;
    public static final int dialog_taojin_bigger_package_coin = 2131558422;
    public static final int dialog_vip = 2131558423;
    public static final int dialog_vip_recevice = 2131558424;
    public static final int dialog_vip_yes = 2131558425;
    public static final int dislike_icon = 2131558426;
    public static final int duobao_main_top_jb = 2131558427;
    public static final int feed_live_icon_red = 2131558428;
    public static final int ic_kyj = 2131558429;
    /**
     * ic_launcher and ic_launcher_round live here, while R$drawable holds ic_launcher_background
     * and ic_launcher_foreground. The four names resolve through different classes.
     */
    public static final int ic_launcher = 2131558430;
    public static final int ic_launcher_round = 2131558431;
    public static final int icon_answer = 2131558432;
    public static final int icon_baoxiang = 2131558433;
    public static final int icon_cate = 2131558434;
    public static final int icon_collected_off = 2131558435;
    public static final int icon_data = 2131558436;
    public static final int icon_day = 2131558437;
    public static final int icon_delete = 2131558438;
    public static final int icon_delete_user = 2131558439;
    public static final int icon_detailed_list = 2131558440;
    public static final int icon_duju = 2131558441;
    public static final int icon_exit_2 = 2131558442;
    public static final int icon_feedback = 2131558443;
    public static final int icon_fuzhi = 2131558444;
    public static final int icon_hbq = 2131558445;
    public static final int icon_home = 2131558446;
    public static final int icon_hongbao = 2131558447;
    public static final int icon_jb_mx = 2131558448;
    public static final int icon_kefu = 2131558449;
    public static final int icon_ks = 2131558450;
    /**
     * Shares its name with R$drawable.icon_logo, which is 2131231229. This mipmap handle is
     * 2131558451, and since both are plain ints the compiler cannot tell them apart by type.
     */
    public static final int icon_logo = 2131558451;
    public static final int icon_money = 2131558452;
    public static final int icon_my = 2131558453;
    public static final int icon_my_td = 2131558454;
    public static final int icon_my_td_2 = 2131558455;
    public static final int icon_name = 2131558456;
    public static final int icon_not = 2131558457;
    public static final int icon_notice = 2131558458;
    public static final int icon_open_hb = 2131558459;
    public static final int icon_open_ylq = 2131558460;
    public static final int icon_permission_list = 2131558461;
    public static final int icon_phone = 2131558462;
    public static final int icon_privacy_policy = 2131558463;
    public static final int icon_promotion = 2131558464;
    public static final int icon_protecting_children = 2131558465;
    public static final int icon_pwd = 2131558466;
    public static final int icon_right = 2131558467;
    public static final int icon_sdk = 2131558468;
    public static final int icon_service = 2131558469;
    public static final int icon_setup = 2131558470;
    public static final int icon_sign = 2131558471;
    public static final int icon_tx_jl = 2131558472;
    public static final int icon_update = 2131558473;
    public static final int icon_user_agreement = 2131558474;
    /**
     * icon_vip1 to icon_vip3 hold consecutive values, 2131558475 to 2131558477, so icon_vip2 is
     * icon_vip1 plus 1 here. That holds only while no name sorts between them.
     */
    public static final int icon_vip1 = 2131558475;
    public static final int icon_vip2 = 2131558476;
    public static final int icon_vip3 = 2131558477;
    public static final int icon_withdraw = 2131558478;
    public static final int icon_wx = 2131558479;
    public static final int icon_xiaoshiping = 2131558480;
    public static final int icon_yaoqinghaoyou = 2131558481;
    public static final int icon_yqing = 2131558482;
    public static final int icon_yuanbao = 2131558483;
    public static final int icon_zfb = 2131558484;
    public static final int icon_zhifubao = 2131558485;
    public static final int left_defualt = 2131558486;
    public static final int liked_off = 2131558487;
    public static final int liked_on = 2131558488;
    /**
     * my_feeback at 2131558492 comes four above liked_on at 2131558488. The three numbers in
     * between are not declared in this class.
     */
    public static final int my_feeback = 2131558492;
    public static final int my_hezuo = 2131558493;
    public static final int my_rank = 2131558494;
    public static final int my_setup = 2131558495;
    public static final int my_tixian = 2131558496;
    public static final int my_tudi = 2131558497;
    public static final int my_vip = 2131558498;
    public static final int my_xieyi = 2131558499;
    public static final int my_yisizhengce = 2131558500;
    public static final int my_zichan = 2131558501;
    /**
     * sample_footer_error and sample_footer_loading are images here.
     * R$drawable.sample_footer_loading_progress, 2131231627, is a separate handle in another
     * class.
     */
    public static final int sample_footer_error = 2131558502;
    public static final int sample_footer_loading = 2131558503;
    public static final int sw = 2131558504;
    /**
     * tt_dislike, tt_mute and tt_mute_not close the class at 2131558505 to 2131558507.
     * dislike_icon at 2131558426 and demo_mute at 2131558420 are separate entries.
     */
    public static final int tt_dislike = 2131558505;
    public static final int tt_mute = 2131558506;
    public static final int tt_mute_not = 2131558507;

    /**
     * Builds an empty instance. Every handle is static and readable without one.
     */
    public R$mipmap() {
    }
}
