/*
 * Groups R$attr identifiers per custom view: each int[] lists them in ascending order, and each
 * index field gives that attribute's slot in the TypedArray that obtainStyledAttributes returns
 * for the array.
 */
package com.dorvaria.quan.videowzproject;

public final class R$styleable {
    public static int[] BeamTextView = {2130903124, 2130903295, 2130903614, 2130903885, 2130903961, 2130903990};
    public static int BeamTextView_beamRadius = 0x00000000;
    public static int BeamTextView_contentTextSize = 0x00000001;
    public static int BeamTextView_lightColor = 0x00000002;
    /**
     * BeamTextView_speed is 3, and BeamTextView[3] is 2130903885, which is R$attr.speed; each
     * index field must match its position in the array.
     */
    public static int BeamTextView_speed = 0x00000003;
    public static int BeamTextView_text = 0x00000004;
    public static int BeamTextView_textColor = 0x00000005;
    public static int[] CustomToolBar = {2130903737, 2130903738, 2130903739, 2130903740};
    public static int CustomToolBar_myBarBackgroundColor = 0x00000000;
    public static int CustomToolBar_myBarTitleColor = 0x00000001;
    public static int CustomToolBar_myBarTitleIcon = 0x00000002;
    public static int CustomToolBar_myBarTitleText = 0x00000003;
}
