/*
 * Lists identifiers of mipmap image resources, used like drawables with setImageResource or
 * ContextCompat.getDrawable. Several names repeat names in R$id, R$drawable or R$string, but each
 * class assigns its own number, so the class prefix decides which resource a call gets.
 */
package com.dorvaria.quan.videowzproject;

/**
 * Values increase by one per field in alphabetical name order, from add_img at 2131492864 to ys at
 * 2131492944, so the class holds 81 entries.
 */
public final class R$mipmap {
    public static int add_img = 2131492864;
    /**
     * appicon and appiconr are two distinct images, 2131492865 and 2131492866; the single trailing
     * letter switches the resource.
     */
    public static int appicon = 2131492865;
    public static int appiconr = 2131492866;
    public static int balance_insufficient_close = 2131492867;
    public static int bbg = 2131492868;
    public static int bg_cp1 = 2131492869;
    public static int bg_cp2 = 2131492870;
    public static int bg_cp3 = 2131492871;
    public static int bg_permission_btn = 2131492872;
    public static int bi = 2131492873;
    /**
     * cancel here is the image; R$id.cancel (2131230843) is a view with the same name.
     */
    public static int cancel = 2131492874;
    public static int cp_img1 = 2131492875;
    public static int cp_img2 = 2131492876;
    public static int de = 2131492877;
    public static int delete = 2131492878;
    public static int dengmi_s = 2131492879;
    public static int dengmi_s2 = 2131492880;
    public static int drama_detail_bottom = 2131492881;
    public static int fk = 2131492882;
    public static int fra_img1 = 2131492883;
    public static int fra_img2 = 2131492884;
    public static int fra_img3 = 2131492885;
    public static int frag_back = 2131492886;
    public static int gushi_s = 2131492887;
    public static int gushi_s2 = 2131492888;
    public static int gusi_s = 2131492889;
    public static int gusi_s2 = 2131492890;
    public static int gw_add = 2131492891;
    public static int gw_bg = 2131492892;
    public static int hw_bar = 2131492893;
    public static int image_sc2 = 2131492894;
    /**
     * img is 2131492895 and img_1 through img_9 run from 2131492896 to 2131492904, so img_n equals
     * img + n here, but only because no other name sorts between them.
     */
    public static int img = 2131492895;
    public static int img_1 = 2131492896;
    public static int img_2 = 2131492897;
    public static int img_3 = 2131492898;
    public static int img_4 = 2131492899;
    public static int img_5 = 2131492900;
    public static int img_6 = 2131492901;
    public static int img_7 = 2131492902;
    public static int img_8 = 2131492903;
    public static int img_9 = 2131492904;
    public static int interested_agreement = 2131492905;
    public static int interested_bg_top = 2131492906;
    public static int interested_dialogue = 2131492907;
    public static int interested_privacy = 2131492908;
    public static int interested_story_content = 2131492909;
    public static int interested_tab_shadow = 2131492910;
    public static int jl_add_img = 2131492911;
    public static int jl_bg = 2131492912;
    public static int jl_message = 2131492913;
    public static int jl_null = 2131492914;
    public static int jz_itme_bg = 2131492915;
    /**
     * mime_more here differs from R$drawable.mime_more (2131165326); both are images but different
     * resources.
     */
    public static int mime_more = 2131492916;
    public static int nav_back = 2131492917;
    public static int nav_back_b = 2131492918;
    public static int null_hw = 2131492919;
    public static int push = 2131492920;
    public static int qkxh_bg = 2131492921;
    public static int qkxh_content_bg = 2131492922;
    /**
     * refuse here is an image; R$string.refuse (2131624048) holds text, so getString needs the
     * string field and setImageResource needs this one.
     */
    public static int refuse = 2131492923;
    public static int s1 = 2131492924;
    public static int s2 = 2131492925;
    public static int sc_info_bg = 2131492926;
    public static int select_xq = 2131492927;
    public static int set_bg = 2131492928;
    public static int set_img = 2131492929;
    public static int splash_bg = 2131492930;
    public static int story_next = 2131492931;
    public static int tybz_bg_img = 2131492932;
    public static int tycp_bg = 2131492933;
    public static int wa_jz = 2131492934;
    public static int wa_rl_bg = 2131492935;
    public static int withdraw_suc_iv1 = 2131492936;
    public static int xuanzhong_off = 2131492937;
    public static int xuanzhong_on = 2131492938;
    public static int yanyu_s = 2131492939;
    public static int yanyu_s2 = 2131492940;
    public static int yh = 2131492941;
    public static int yj_add = 2131492942;
    public static int yj_null = 2131492943;
    public static int ys = 2131492944;
}
