/*
 * Holds five attribute resource ids as public static ints that are not final, so callers read them
 * at runtime.
 */
package com.yandex.mobile.ads;

public abstract class R$attr {
    public static int debug_panel_color_green = 2130969233;
    public static int debug_panel_color_orange = 2130969234;
    public static int debug_panel_color_red = 2130969235;
    public static int debug_panel_label_primary = 2130969236;
    public static int debug_panel_label_secondary = 2130969237;
}
