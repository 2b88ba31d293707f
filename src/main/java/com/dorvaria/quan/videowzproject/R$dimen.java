/*
 * Lists dimension resource identifiers that code passes to Resources.getDimension or
 * getDimensionPixelSize, which convert the stored value to pixels for the current screen density.
 */
package com.dorvaria.quan.videowzproject;

public final class R$dimen {
    /**
     * Values follow alphabetical name order, so cat_left is 2131099734 and cat_right, next by
     * name, is 2131099735; drama_title_size (2131099799) and drma_l_all_size (2131099800) are
     * separate entries despite their similar names.
     */
    public static int cat_left = 2131099734;
    public static int cat_right = 2131099735;
    public static int drama_title_ji_size = 2131099798;
    public static int drama_title_size = 2131099799;
    public static int drma_l_all_size = 2131099800;
    public static int drma_l_title_size = 2131099801;
    public static int fragment_elevation = 2131099805;
    public static int his_title_ji_size = 2131099813;
    public static int his_title_more_size = 2131099814;
    public static int his_title_size = 2131099815;
    public static int pay_hint_pop_size = 2131100064;
    public static int pay_hint_pop_title_size = 2131100065;
    public static int pay_one_size = 2131100066;
    public static int pay_two_size = 2131100067;
    public static int show_detail_tx_size = 2131100068;
    public static int tab_tx_size = 2131100074;
    public static int text_margin = 2131100087;
    public static int vip_content_size = 2131100096;
    public static int vip_name_size = 2131100097;
    public static int vip_rv_title = 2131100098;
}
