/*
 * Holds identifiers of style and theme resources, applied through calls such as setTheme or
 * through constructors and dialogs that take a style resource.
 */
package com.dorvaria.quan.videowzproject;

/**
 * Names are ordered by character code with uppercase before lowercase, so anim_popupWindow
 * (2131690213) comes last, after WeChat_Login (2131690006).
 */
public final class R$style {
    public static int Adapter_News = 2131689472;
    public static int CalendarDateTextStyle = 2131689701;
    public static int Drama_Detail = 2131689705;
    public static int Drama_Item_Normal = 2131689706;
    public static int Drama_Item_a1 = 2131689707;
    public static int EditTextNoUnderline = 2131689708;
    public static int Interested_Mine = 2131689710;
    public static int RoundedImageViewStyle = 2131689735;
    public static int Style_Mime_Level_Pb = 2131689774;
    public static int Tab1_Cover = 2131689775;
    public static int Tab2_Cover = 2131689776;
    public static int Theme_White = 2131689954;
    public static int Vp_dis = 2131690004;
    public static int Vp_small_dis = 2131690005;
    public static int WeChat_Login = 2131690006;
    public static int anim_popupWindow = 2131690213;
}
