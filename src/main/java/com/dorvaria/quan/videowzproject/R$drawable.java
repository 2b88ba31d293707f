/*
 * Gives each drawable resource name the integer identifier that ContextCompat.getDrawable or
 * setImageResource take; values rise with the string order of the names.
 */
package com.dorvaria.quan.videowzproject;

public final class R$drawable {
    public static int a1_bg_dra = 2131165190;
    public static int a2_bg_dra = 2131165191;
    public static int add_drawable_bg = 2131165271;
    public static int banner_point_select = 2131165274;
    public static int bg_adapter_news = 2131165275;
    public static int bg_b1_corner_8 = 2131165276;
    public static int bg_b2_corner_8 = 2131165277;
    public static int bg_balance_insufficient = 2131165278;
    public static int bg_black_kxw = 2131165279;
    public static int cp_info_bg = 2131165290;
    /**
     * String order puts ds10 to ds12 between ds1 and ds2: ds1 is 2131165296, ds10 is 2131165297
     * and ds2 is 2131165300, so ds1 + 1 gives ds10, not ds2, and code that picks one of the twelve
     * images by number needs an explicit list of fields.
     */
    public static int ds1 = 2131165296;
    public static int ds10 = 2131165297;
    public static int ds11 = 2131165298;
    public static int ds12 = 2131165299;
    public static int ds2 = 2131165300;
    public static int ds3 = 2131165301;
    public static int ds4 = 2131165302;
    public static int ds5 = 2131165303;
    public static int ds6 = 2131165304;
    public static int ds7 = 2131165305;
    public static int ds8 = 2131165306;
    public static int ds9 = 2131165307;
    /**
     * iv_back here is an image; R$id.iv_back (2131230997) is a view with the same name.
     */
    public static int iv_back = 2131165314;
    public static int mime_bg = 2131165325;
    public static int mime_more = 2131165326;
    public static int pop_push_s = 2131165350;
    public static int riector = 2131165351;
    public static int rounded_white_background = 2131165352;
    public static int selector_a1 = 2131165353;
    public static int selector_a2 = 2131165354;
    public static int selector_a3 = 2131165355;
    public static int selector_a4 = 2131165356;
    public static int white_black_img = 2131165362;
}
