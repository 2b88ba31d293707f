/*
 * Identifies XML resources, readable through Resources.getXml, with values following name order.
 */
package com.dorvaria.quan.videowzproject;

public final class R$xml {
    public static int backup_rules = 2131820544;
    public static int data_extraction_rules = 2131820545;
    public static int network_security_config = 2131820546;
}
