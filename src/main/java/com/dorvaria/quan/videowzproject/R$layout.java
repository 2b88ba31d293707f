/*
 * Identifies each layout resource by an integer passed to setContentView or
 * LayoutInflater.inflate, including from adapters that inflate one layout per row; the widgets
 * inside are then reached with R$id values.
 */
package com.dorvaria.quan.videowzproject;

/**
 * Layout values occupy their own range, so handing one of these to findViewById, or an R$id value
 * to inflate, does not reach the intended resource.
 */
public final class R$layout {
    public static int activity_feedback = 2131427356;
    public static int activity_interested = 2131427357;
    public static int activity_start = 2131427358;
    public static int activity_web = 2131427359;
    public static int activity_white_detail = 2131427360;
    public static int activity_white_home = 2131427361;
    public static int cp_item = 2131427363;
    public static int fra_ci = 2131427380;
    public static int frag_cai_author = 2131427381;
    public static int frag_cai_info = 2131427382;
    public static int frag_discover_b = 2131427383;
    public static int frag_drama_by_label = 2131427384;
    public static int frag_eng = 2131427385;
    public static int frag_gw = 2131427386;
    public static int frag_jl = 2131427387;
    public static int frag_tylk_bz = 2131427388;
    public static int frag_video_home2 = 2131427389;
    public static int fragment_add_cp = 2131427390;
    public static int fragment_add_gw = 2131427391;
    public static int fragment_add_jl = 2131427392;
    public static int fragment_feed = 2131427393;
    public static int fragment_item = 2131427394;
    public static int fragment_item_list = 2131427395;
    public static int fragment_kx = 2131427396;
    public static int gw_item = 2131427397;
    public static int hw_cul_item = 2131427398;
    public static int item_date = 2131427399;
    public static int item_xh_view3 = 2131427400;
    public static int jl_item = 2131427401;
    public static int p3_fragment = 2131427460;
    public static int pop_login_hint = 2131427461;
    public static int pop_permission_hint = 2131427462;
    public static int pop_protocol_hint = 2131427463;
    public static int pop_protocol_push = 2131427464;
    public static int pop_protocol_v2 = 2131427465;
    public static int tab_b_lable_item = 2131427470;
    /**
     * tab_lable_item through tab_lable_item4 are four separate layouts, 2131427471 to 2131427474,
     * consecutive only through name order; tab_b_lable_item sorts just before them because 'b'
     * precedes 'l'.
     */
    public static int tab_lable_item = 2131427471;
    public static int tab_lable_item2 = 2131427472;
    public static int tab_lable_item3 = 2131427473;
    public static int tab_lable_item4 = 2131427474;
    public static int tl_interested = 2131427490;
    /**
     * tu_de is a layout, unrelated to the view R$id.de or the image R$mipmap.de.
     */
    public static int tu_de = 2131427491;
    public static int yj_item = 2131427493;
}
