/*
 * Gives each id name a fixed int handle, one constant per name. Values rise with the names in
 * ASCII order, so an uppercase letter sorts first: tv_Level takes 2131298828, just below
 * tv_account_login at 2131298829. The ranges have gaps, as from iv_shangwu at 2131297036 to
 * lay_actionbar_left at 2131297700, so a neighbor's value cannot be found by adding one.
 */
package com.work.game;

/**
 * All fields are static constant variables, so their values are copied into every class that names
 * them when that class is compiled. Renumbering here has no effect on such classes until they are
 * rebuilt. The public constructor allows instances, but an instance holds nothing.
 */
public final class R$id {
    public static final int active = 2131296324;
    public static final int ad_contentPanel = 2131296327;
    public static final int ad_title_creative_btn_layout = 2131296328;
    public static final int all = 2131296335;
    /**
     * R$string also has app_name, 2131755150. This id handle, 2131296568, is a different number,
     * so the class qualifier decides which one a call receives.
     */
    public static final int app_info = 2131296567;
    public static final int app_name = 2131296568;
    public static final int appname = 2131296573;
    public static final int apprentice_count = 2131296574;
    public static final int apprentice_count_active = 2131296575;
    public static final int apprentice_count_insert = 2131296576;
    public static final int appversion = 2131296577;
    public static final int author_name = 2131296579;
    public static final int bg_ntb_horizontal = 2131296588;
    public static final int bottom = 2131296591;
    public static final int bt_confirm_login = 2131296592;
    public static final int bt_pwd = 2131296593;
    public static final int btn_listitem_creative = 2131296595;
    public static final int btn_listitem_remove = 2131296596;
    public static final int btn_listitem_stop = 2131296597;
    public static final int but_login = 2131296598;
    public static final int cb_ok = 2131296606;
    public static final int center = 2131296607;
    public static final int circleImageView = 2131296618;
    public static final int content = 2131296628;
    public static final int developername = 2131296653;
    /**
     * dialog_loading_view is an id handle. R$layout.dialog_loading and R$drawable.dialog_loading
     * are separate handles, 2131493036 and 2131231058.
     */
    public static final int dialog_loading_view = 2131296655;
    public static final int email = 2131296904;
    public static final int end_text = 2131296907;
    /**
     * end_viewstub, loading_viewstub, network_error_viewstub and nodata_viewstub share a suffix
     * but hold unrelated values, 2131296908, 2131297782, 2131298034 and 2131298040, because each
     * is placed by its full name.
     */
    public static final int end_viewstub = 2131296908;
    public static final int et_code = 2131296911;
    public static final int et_contact = 2131296912;
    public static final int et_content = 2131296913;
    public static final int et_name = 2131296915;
    public static final int et_nickname = 2131296916;
    public static final int et_phone = 2131296917;
    public static final int et_qrcode = 2131296918;
    public static final int fl_banner = 2131296936;
    public static final int fl_content = 2131296938;
    public static final int fl_content_top = 2131296939;
    public static final int function_desc_url = 2131296952;
    public static final int gift_floatview_right_button = 2131296955;
    public static final int gift_floatview_right_button_2 = 2131296956;
    public static final int goods = 2131296959;
    public static final int gv_money = 2131296962;
    public static final int icon_source_layout = 2131296970;
    public static final int imageView2 = 2131296974;
    public static final int img_head = 2131296975;
    public static final int img_logo = 2131296976;
    public static final int img_use_head = 2131296977;
    public static final int income = 2131296978;
    public static final int income_mgc = 2131296979;
    public static final int income_month_mrp = 2131296980;
    public static final int income_mrp = 2131296981;
    public static final int income_today_mgc = 2131296982;
    public static final int iv_actionbar_left = 2131296988;
    public static final int iv_click = 2131296990;
    public static final int iv_hb = 2131296992;
    public static final int iv_image = 2131296993;
    public static final int iv_invite_record = 2131296994;
    public static final int iv_listitem_dislike = 2131296995;
    public static final int iv_listitem_dislike_layout = 2131296996;
    public static final int iv_listitem_icon = 2131296997;
    public static final int iv_listitem_image = 2131296998;
    /**
     * iv_listitem_image1 to image3 hold the consecutive values 2131296999 to 2131297001, one above
     * iv_listitem_image at 2131296998. That sequence comes from name order and is not a promise,
     * so look each one up by its own constant.
     */
    public static final int iv_listitem_image1 = 2131296999;
    public static final int iv_listitem_image2 = 2131297000;
    public static final int iv_listitem_image3 = 2131297001;
    public static final int iv_listitem_video = 2131297002;
    public static final int iv_logo = 2131297003;
    public static final int iv_lv = 2131297004;
    public static final int iv_picture = 2131297032;
    public static final int iv_pwd = 2131297034;
    public static final int iv_qr_code = 2131297035;
    public static final int iv_shangwu = 2131297036;
    public static final int lay_actionbar_left = 2131297700;
    public static final int lay_actionbar_right = 2131297701;
    public static final int lay_transroot = 2131297702;
    public static final int layout_image_group = 2131297703;
    public static final int left = 2131297712;
    /**
     * Same name as R$layout.listitem_ad_compliance_layout, which is 2131493317, but this is a
     * separate id handle, 2131297721. Mixing the two still compiles because both are plain ints.
     */
    public static final int listitem_ad_compliance_layout = 2131297721;
    public static final int ll_ad = 2131297724;
    public static final int ll_add = 2131297725;
    public static final int ll_add_shangwu = 2131297726;
    public static final int ll_click = 2131297727;
    public static final int ll_click_bind = 2131297728;
    public static final int ll_click_kf = 2131297729;
    public static final int ll_count = 2131297731;
    public static final int ll_csfloat_hint = 2131297732;
    public static final int ll_csfloat_right_hint = 2131297733;
    public static final int ll_data = 2131297734;
    public static final int ll_day = 2131297735;
    /**
     * ll_day1 to ll_day7 run from 2131297736 to 2131297742, after ll_day at 2131297735. The tv_day
     * and tv_day_label groups below follow the same pattern: a bare name, then seven numbered
     * ones.
     */
    public static final int ll_day1 = 2131297736;
    public static final int ll_day2 = 2131297737;
    public static final int ll_day3 = 2131297738;
    public static final int ll_day4 = 2131297739;
    public static final int ll_day5 = 2131297740;
    public static final int ll_day6 = 2131297741;
    public static final int ll_day7 = 2131297742;
    public static final int ll_delete = 2131297743;
    public static final int ll_exit = 2131297745;
    public static final int ll_feedback = 2131297746;
    public static final int ll_floatview_left_extends = 2131297747;
    public static final int ll_gone = 2131297748;
    public static final int ll_hb = 2131297749;
    public static final int ll_ht = 2131297750;
    public static final int ll_invite_record = 2131297751;
    public static final int ll_jl = 2131297752;
    public static final int ll_login_pane = 2131297753;
    public static final int ll_month = 2131297754;
    public static final int ll_mx = 2131297755;
    public static final int ll_open_vip = 2131297762;
    public static final int ll_open_vip_kt = 2131297763;
    public static final int ll_pay_money = 2131297764;
    public static final int ll_privacy_policy = 2131297765;
    public static final int ll_qq_hao = 2131297766;
    public static final int ll_qq_qun = 2131297767;
    public static final int ll_qrcode = 2131297768;
    public static final int ll_reward = 2131297769;
    public static final int ll_save = 2131297770;
    public static final int ll_service = 2131297771;
    public static final int ll_setup = 2131297772;
    public static final int ll_show = 2131297773;
    public static final int ll_success_show = 2131297774;
    public static final int ll_update_nickname = 2131297775;
    public static final int ll_user_agreement = 2131297776;
    public static final int ll_visible = 2131297777;
    public static final int ll_withdraw = 2131297778;
    public static final int loading_progress = 2131297779;
    public static final int loading_text = 2131297780;
    public static final int loading_view = 2131297781;
    public static final int loading_viewstub = 2131297782;
    public static final int lv_income_list = 2131297783;
    public static final int lv_month_list = 2131297784;
    public static final int lv_today_list = 2131297785;
    public static final int name = 2131298032;
    public static final int network_error_viewstub = 2131298034;
    public static final int network_text = 2131298035;
    public static final int nodata_text = 2131298039;
    public static final int nodata_viewstub = 2131298040;
    /**
     * ntb_horizontal, bg_ntb_horizontal, vp_horizontal_ntb and wrapper_ntb_horizontal share words,
     * yet they sit at 2131298048, 2131296588, 2131299003 and 2131299008, because only the leading
     * characters decide their order.
     */
    public static final int ntb_horizontal = 2131298048;
    public static final int owl_view = 2131298054;
    public static final int package_size = 2131298055;
    public static final int password = 2131298061;
    public static final int pb_money = 2131298063;
    public static final int pb_number = 2131298064;
    public static final int pb_o = 2131298065;
    public static final int permissionlist = 2131298069;
    public static final int permissions_content = 2131298070;
    public static final int permissions_url = 2131298071;
    public static final int permissionurl = 2131298072;
    public static final int pic = 2131298073;
    public static final int privacy_agreement = 2131298075;
    public static final int privacyurl = 2131298077;
    public static final int progressBar1 = 2131298079;
    /**
     * recyclerView and xrecyclerView are distinct handles, 2131298084 and 2131299040.
     */
    public static final int recyclerView = 2131298084;
    public static final int refreshLayout = 2131298085;
    public static final int right = 2131298087;
    public static final int save = 2131298100;
    public static final int sig_ad_rl_1 = 2131298142;
    public static final int tipTextView = 2131298250;
    public static final int top = 2131298313;
    public static final int tt_ad_logo = 2131298321;
    /**
     * tv_Level and tv_lv are separate constants, 2131298828 and 2131298892, because Java names are
     * case sensitive.
     */
    public static final int tv_Level = 2131298828;
    public static final int tv_account_login = 2131298829;
    public static final int tv_actionbar_right = 2131298830;
    public static final int tv_actionbar_title = 2131298831;
    public static final int tv_all = 2131298832;
    public static final int tv_analysis = 2131298833;
    public static final int tv_app_name = 2131298836;
    public static final int tv_apprenticeCount = 2131298839;
    public static final int tv_apprenticeCountActive = 2131298840;
    public static final int tv_apprenticeCountInsert = 2131298841;
    public static final int tv_cancel = 2131298842;
    public static final int tv_card_tag = 2131298843;
    public static final int tv_channel = 2131298844;
    public static final int tv_click = 2131298845;
    public static final int tv_click_hb = 2131298846;
    public static final int tv_click_jb = 2131298847;
    public static final int tv_click_sign = 2131298848;
    public static final int tv_code = 2131298849;
    public static final int tv_consume = 2131298850;
    public static final int tv_content = 2131298851;
    public static final int tv_content_money = 2131298852;
    public static final int tv_count = 2131298853;
    public static final int tv_count_sum = 2131298854;
    public static final int tv_current_money = 2131298855;
    public static final int tv_current_yield = 2131298856;
    public static final int tv_day = 2131298857;
    /**
     * These seven run from 2131298858 to 2131298864, so tv_day1 plus 6 equals tv_day7 here. With
     * the name-ordered numbering seen here, a name such as tv_day10 would sort between tv_day1 and
     * tv_day2, so rely on the names, not on offsets.
     */
    public static final int tv_day1 = 2131298858;
    public static final int tv_day2 = 2131298859;
    public static final int tv_day3 = 2131298860;
    public static final int tv_day4 = 2131298861;
    public static final int tv_day5 = 2131298862;
    public static final int tv_day6 = 2131298863;
    public static final int tv_day7 = 2131298864;
    public static final int tv_day_label = 2131298865;
    /**
     * tv_day_label1 to tv_day_label7 span 2131298866 to 2131298872, directly after tv_day_label at
     * 2131298865.
     */
    public static final int tv_day_label1 = 2131298866;
    public static final int tv_day_label2 = 2131298867;
    public static final int tv_day_label3 = 2131298868;
    public static final int tv_day_label4 = 2131298869;
    public static final int tv_day_label5 = 2131298870;
    public static final int tv_day_label6 = 2131298871;
    public static final int tv_day_label7 = 2131298872;
    public static final int tv_describe = 2131298874;
    public static final int tv_diebao = 2131298877;
    public static final int tv_extension = 2131298880;
    public static final int tv_hongbao = 2131298882;
    public static final int tv_id = 2131298883;
    public static final int tv_income = 2131298884;
    public static final int tv_jb_fy = 2131298885;
    public static final int tv_jb_fy_record = 2131298886;
    public static final int tv_jinbi = 2131298887;
    public static final int tv_listitem_ad_desc = 2131298888;
    public static final int tv_listitem_ad_source = 2131298889;
    public static final int tv_listitem_ad_title = 2131298890;
    public static final int tv_login = 2131298891;
    public static final int tv_lv = 2131298892;
    /**
     * tv_lv, tv_lv1, tv_lv2 and tv_lv3 form a run of four values starting at 2131298892.
     */
    public static final int tv_lv1 = 2131298893;
    public static final int tv_lv2 = 2131298894;
    public static final int tv_lv3 = 2131298895;
    public static final int tv_make = 2131298896;
    public static final int tv_money = 2131298897;
    public static final int tv_moneyGoldCoin = 2131298898;
    public static final int tv_moneyRedPacket = 2131298899;
    public static final int tv_name = 2131298900;
    public static final int tv_new = 2131298901;
    public static final int tv_next = 2131298902;
    public static final int tv_nickname = 2131298903;
    public static final int tv_no = 2131298919;
    public static final int tv_notice = 2131298920;
    public static final int tv_number = 2131298921;
    public static final int tv_ok = 2131298922;
    public static final int tv_open = 2131298923;
    public static final int tv_open_vip = 2131298924;
    public static final int tv_order_id = 2131298925;
    public static final int tv_privacy_policy = 2131298928;
    public static final int tv_proxy = 2131298929;
    public static final int tv_pwd = 2131298930;
    public static final int tv_qq_hao = 2131298931;
    public static final int tv_qq_hao_content = 2131298932;
    public static final int tv_qq_qun = 2131298933;
    public static final int tv_qq_qun_content = 2131298934;
    public static final int tv_question = 2131298935;
    public static final int tv_red_envelope = 2131298936;
    public static final int tv_reward = 2131298937;
    public static final int tv_save = 2131298938;
    public static final int tv_share = 2131298939;
    public static final int tv_shengji = 2131298940;
    public static final int tv_signInNumber = 2131298941;
    public static final int tv_sj_id = 2131298942;
    public static final int tv_source_desc_layout = 2131298943;
    public static final int tv_task = 2131298944;
    public static final int tv_task_jianli = 2131298945;
    public static final int tv_term_login_time = 2131298946;
    public static final int tv_tg_hb = 2131298947;
    public static final int tv_tg_hb_record = 2131298948;
    public static final int tv_time = 2131298949;
    public static final int tv_title = 2131298950;
    public static final int tv_today = 2131298951;
    public static final int tv_today_coins = 2131298952;
    public static final int tv_today_promotion = 2131298953;
    public static final int tv_today_sum = 2131298954;
    public static final int tv_total = 2131298955;
    public static final int tv_tuiguang = 2131298956;
    public static final int tv_um = 2131298957;
    public static final int tv_us_id = 2131298958;
    public static final int tv_use_name = 2131298959;
    public static final int tv_user_agreement = 2131298960;
    public static final int tv_user_feedback = 2131298961;
    public static final int tv_user_name = 2131298962;
    /**
     * tv_value_a, tv_value_b and tv_value_c are consecutive, but tv_value_content sorts before
     * tv_value_d. So tv_value_d is 2131298967, not 2131298966.
     */
    public static final int tv_value_a = 2131298963;
    public static final int tv_value_b = 2131298964;
    public static final int tv_value_c = 2131298965;
    public static final int tv_value_content = 2131298966;
    public static final int tv_value_d = 2131298967;
    public static final int tv_value_number = 2131298968;
    public static final int tv_version = 2131298969;
    public static final int tv_version_name = 2131298970;
    public static final int tv_vip = 2131298971;
    public static final int tv_web = 2131298972;
    public static final int tv_wei_anzhuan = 2131298973;
    public static final int tv_withdrawal = 2131298974;
    public static final int tv_withdrawal_record = 2131298975;
    public static final int tv_withdrawal_status = 2131298976;
    public static final int tv_wy = 2131298977;
    public static final int tv_yes = 2131298978;
    public static final int tv_yi_anzhuan = 2131298979;
    public static final int tv_yongjin = 2131298980;
    /**
     * The four txt_floatmenu entries take 2131298981 to 2131298984, in the order account, game,
     * hide, service.
     */
    public static final int txt_floatmenu_account = 2131298981;
    public static final int txt_floatmenu_game = 2131298982;
    public static final int txt_floatmenu_hide = 2131298983;
    public static final int txt_floatmenu_service = 2131298984;
    /**
     * Three names end in actionbar_right: lay_actionbar_right at 2131297701, tv_actionbar_right at
     * 2131298830 and this one at 2131298991. Each needs its own constant.
     */
    public static final int v_actionbar_right = 2131298991;
    public static final int v_statusbar = 2131298992;
    public static final int version_name = 2131298993;
    public static final int vp_horizontal_ntb = 2131299003;
    public static final int wrapper_ntb_horizontal = 2131299008;
    public static final int wv_web = 2131299010;
    public static final int xrecyclerView = 2131299040;

    /**
     * Builds an empty instance. Every member is static, so reading a value never requires one.
     */
    public R$id() {
    }
}
