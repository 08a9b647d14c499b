/*
 * Holds layout resource ids for a debug activity, its panel items and ad containers and controls,
 * as non-final static ints.
 */
package com.yandex.mobile.ads;

public abstract class R$layout {
    public static int activity_debug = 2131623970;
    public static int debug_panel_item_action_button = 2131624700;
    public static int debug_panel_item_ad_unit = 2131624701;
    public static int debug_panel_item_ad_units = 2131624702;
    public static int debug_panel_item_divider = 2131624703;
    public static int debug_panel_item_mediation_adapter = 2131624704;
    public static int debug_panel_item_switch = 2131624705;
    /**
     * deubg_panel_item_header, at 2131624733, sorts after every debug_panel_ entry because b
     * precedes u, and its value follows theirs.
     */
    public static int deubg_panel_item_header = 2131624733;
    public static int deubg_panel_item_key_value = 2131624734;
    public static int monetization_ads_internal_adtune_container = 2131624966;
    public static int monetization_ads_internal_divkit = 2131624967;
    public static int monetization_ads_internal_multibanner_controls = 2131624972;
    public static int monetization_ads_internal_outstream_controls_default = 2131624981;
}
