/*
 * Maps text resources to identifiers for getString or TextView.setText; agree and refuse here are
 * text, unlike the image R$mipmap.refuse.
 */
package com.dorvaria.quan.videowzproject;

public final class R$string {
    public static int agree = 2131623963;
    public static int app_name = 2131623964;
    public static int protocol_content = 2131624044;
    public static int protocol_content1 = 2131624045;
    public static int protocol_hint = 2131624046;
    public static int protocol_title = 2131624047;
    public static int refuse = 2131624048;
}
