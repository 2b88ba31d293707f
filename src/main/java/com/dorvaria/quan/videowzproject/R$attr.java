/*
 * Holds integer identifiers for custom attributes; each value reappears inside an R$styleable
 * array, e.g. speed, 2130903885, sits at BeamTextView index 3.
 */
package com.dorvaria.quan.videowzproject;

public final class R$attr {
    public static int beamRadius = 2130903124;
    public static int contentTextSize = 2130903295;
    public static int lightColor = 2130903614;
    public static int myBarBackgroundColor = 2130903737;
    public static int myBarTitleColor = 2130903738;
    public static int myBarTitleIcon = 2130903739;
    public static int myBarTitleText = 2130903740;
    public static int speed = 2130903885;
    public static int text = 2130903961;
    public static int textColor = 2130903990;
}
