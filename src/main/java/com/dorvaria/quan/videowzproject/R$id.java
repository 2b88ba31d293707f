/*
 * Collects the integer identifiers of views declared in layout resources. Code passes them to
 * findViewById on an inflated view or activity to reach a widget, and View.getId returns the same
 * numbers, so click handlers compare against these fields. An identifier finds a view only when
 * the inflated hierarchy contains it; otherwise findViewById returns null. Values rise with the
 * alphabetical order of the names and, in the range shown, stay apart from every other resource
 * class here.
 */
package com.dorvaria.quan.videowzproject;

/**
 * The fields are public static ints without final, so they are not constant expressions: a switch
 * over view identifiers cannot use them as case labels, and if/else comparisons are needed.
 */
public final class R$id {
    public static int abl_drama = 2131230743;
    public static int about_us_title = 2131230744;
    public static int add_yj = 2131230803;
    public static int answer_tx = 2131230811;
    public static int author_1 = 2131230817;
    public static int author_bj = 2131230818;
    public static int author_sy = 2131230819;
    public static int author_tx = 2131230820;
    public static int back = 2131230826;
    public static int back_black_de = 2131230827;
    public static int bg = 2131230833;
    /**
     * cancel is a view identifier (2131230843); R$mipmap.cancel (2131492874) is an image of the
     * same name, and passing the wrong one to findViewById or setImageResource does not reach the
     * intended resource.
     */
    public static int cancel = 2131230843;
    public static int cancel_iv = 2131230846;
    public static int cardview = 2131230847;
    public static int cl_push_xq = 2131230863;
    public static int cl_tv = 2131230864;
    public static int content = 2131230874;
    public static int content_tx1 = 2131230876;
    public static int content_tx3 = 2131230877;
    public static int cp_rv = 2131230883;
    public static int date = 2131230888;
    public static int date_text_view = 2131230890;
    public static int date_tv = 2131230891;
    /**
     * de (2131230892) is likewise distinct from R$mipmap.de (2131492877); only this value locates
     * the widget.
     */
    public static int de = 2131230892;
    public static int delete_iv = 2131230897;
    public static int feedback_content = 2131230937;
    public static int feedback_deal = 2131230938;
    public static int feedback_progress_bar = 2131230939;
    public static int fl_drama_container = 2131230946;
    public static int fl_frag_container = 2131230947;
    public static int fl_progress_container = 2131230948;
    public static int g_start = 2131230954;
    public static int grad_view = 2131230959;
    /**
     * guess_answer_et, guess_answer_et2 and guess_answer_et3 are 2131230965, 2131230966 and
     * 2131230967 only because their names sort next to each other, so they are looked up as three
     * separate fields rather than by adding to the first.
     */
    public static int guess_answer_et = 2131230965;
    public static int guess_answer_et2 = 2131230966;
    public static int guess_answer_et3 = 2131230967;
    public static int gw_back = 2131230969;
    public static int high = 2131230973;
    /**
     * img (2131230984) names a view, not the image R$mipmap.img (2131492895).
     */
    public static int img = 2131230984;
    public static int item_image = 2131230992;
    public static int iv_1 = 2131230994;
    public static int iv_2 = 2131230995;
    public static int iv_add_jl = 2131230996;
    /**
     * iv_back (2131230997) is a view, while R$drawable.iv_back (2131165314) is an image; a call
     * must take the class that matches the resource kind it expects.
     */
    public static int iv_back = 2131230997;
    public static int iv_bg = 2131230998;
    public static int iv_close = 2131230999;
    public static int iv_cp = 2131231000;
    public static int iv_gw = 2131231001;
    public static int iv_img = 2131231002;
    public static int iv_logo = 2131231003;
    public static int iv_null_jl = 2131231004;
    public static int iv_policy_agree = 2131231005;
    public static int iv_push = 2131231006;
    public static int iv_tab_home = 2131231007;
    public static int iv_title_decor = 2131231008;
    public static int iv_view = 2131231009;
    public static int iv_xq = 2131231010;
    public static int list = 2131231021;
    public static int ll = 2131231024;
    public static int ll1 = 2131231025;
    public static int ll2 = 2131231026;
    public static int ll3 = 2131231027;
    public static int ll_1 = 2131231028;
    public static int loading_tx = 2131231035;
    public static int low = 2131231037;
    public static int ly1 = 2131231038;
    public static int ly2 = 2131231039;
    public static int ly3 = 2131231040;
    public static int message = 2131231064;
    public static int message_iv = 2131231065;
    public static int message_iv1 = 2131231066;
    public static int message_iv2 = 2131231067;
    public static int message_iv3 = 2131231068;
    /**
     * nav_back also exists as the image R$mipmap.nav_back (2131492917); this one is the view.
     */
    public static int nav_back = 2131231102;
    public static int normal = 2131231114;
    public static int number = 2131231119;
    public static int progress_circular = 2131231141;
    public static int rl = 2131231153;
    public static int rl_title = 2131231154;
    public static int rl_video = 2131231155;
    public static int root = 2131231156;
    public static int rv = 2131231159;
    public static int rv_drama_by_label = 2131231160;
    public static int rv_drama_detail = 2131231161;
    public static int rv_jl = 2131231162;
    public static int rv_xh = 2131231163;
    public static int select = 2131231184;
    public static int set_w = 2131231188;
    public static int siv_wechat_login = 2131231196;
    public static int time = 2131231264;
    public static int title = 2131231265;
    public static int title_name = 2131231267;
    public static int title_tx = 2131231269;
    public static int tl_home = 2131231270;
    public static int tl_interested_home = 2131231271;
    public static int tl_title = 2131231272;
    public static int top_status_view = 2131231276;
    public static int tv_1 = 2131231286;
    public static int tv_action = 2131231287;
    public static int tv_buts = 2131231288;
    public static int tv_cl = 2131231289;
    public static int tv_content = 2131231290;
    public static int tv_content_1 = 2131231291;
    public static int tv_desc = 2131231292;
    public static int tv_label_title = 2131231293;
    public static int tv_message = 2131231294;
    public static int tv_privacy_policy = 2131231295;
    public static int tv_protocol_agree = 2131231297;
    public static int tv_protocol_quit = 2131231298;
    public static int tv_protocol_refuse = 2131231299;
    public static int tv_protocol_review = 2131231300;
    public static int tv_tab_content = 2131231301;
    public static int tv_term_of_use = 2131231302;
    public static int tv_term_of_use_1 = 2131231303;
    public static int tv_update = 2131231304;
    public static int tv_zuozhe = 2131231305;
    public static int v_animated = 2131231311;
    public static int v_bg_holder = 2131231312;
    public static int v_status_holder = 2131231313;
    /**
     * Names compare by character code, so videoView sorts after v_status_holder, since '_' is
     * below 'i', and before video_back, since 'V' is below '_'; that places 2131231315 between
     * 2131231313 and 2131231316.
     */
    public static int videoView = 2131231315;
    public static int video_back = 2131231316;
    public static int vp2_home = 2131231324;
    public static int vp2_interested = 2131231325;
    public static int vp_drama_content = 2131231326;
    public static int webview = 2131231327;
    public static int xbanner = 2131231336;
    public static int yh_wc_tx = 2131231338;
    public static int ys_wc_tx = 2131231339;
    public static int zf_tv = 2131231341;
}
