/*
 * Maps each color resource name to the integer identifier that color lookups such as
 * ContextCompat.getColor or Resources.getColor take.
 */
package com.dorvaria.quan.videowzproject;

public final class R$color {
    public static int black = 2131034145;
    public static int green = 2131034205;
    public static int main_color = 2131034208;
    /**
     * Values rise with name order, so purple_200, purple_500 and purple_700 are 2131034305 to
     * 2131034307; each is still a separate resource looked up by its own field.
     */
    public static int purple_200 = 2131034305;
    public static int purple_500 = 2131034306;
    public static int purple_700 = 2131034307;
    public static int selector_drama_category = 2131034315;
    public static int selector_hw_home = 2131034316;
    public static int selector_tl_interested = 2131034317;
    public static int selector_white_home = 2131034318;
    public static int teal_200 = 2131034325;
    public static int teal_700 = 2131034326;
    public static int title_bar_dark_text = 2131034329;
    public static int title_bar_grey_background = 2131034330;
    public static int white = 2131034333;
}
