/*
 * Names view ids for adtune containers, debug panel list items, toolbar parts, scroll buttons and
 * video controls. They are non-final static ints, so callers read them at runtime and cannot use
 * them as switch case labels.
 */
package com.yandex.mobile.ads;

public abstract class R$id {
    public static int adtune_background_view = 2131427523;
    public static int adtune_content_container = 2131427524;
    public static int adtune_drag_view_container = 2131427525;
    public static int adtune_webview_container = 2131427526;
    public static int dot_indicator = 2131429794;
    /**
     * The item_ ids run from 2131430601 to 2131430618 with some values skipped, for example
     * 2131430604 between item_button and item_divider.
     */
    public static int item_ad_unit_format = 2131430601;
    public static int item_ad_unit_id = 2131430602;
    public static int item_button = 2131430603;
    public static int item_divider = 2131430605;
    public static int item_info_first = 2131430607;
    public static int item_info_second = 2131430609;
    public static int item_logo = 2131430610;
    public static int item_mediation_adapter = 2131430611;
    public static int item_name = 2131430612;
    public static int item_subtitle = 2131430613;
    public static int item_switch = 2131430614;
    public static int item_text = 2131430615;
    public static int item_title = 2131430616;
    public static int item_warning_button = 2131430618;
    /**
     * Values rise with the alphabetical order of the names, for example left_scroll_control_button
     * at 2131430705 before loading_view at 2131430748.
     */
    public static int left_scroll_control_button = 2131430705;
    public static int loading_view = 2131430748;
    public static int navigation_icon = 2131431287;
    public static int recycler_view = 2131431950;
    public static int right_scroll_control_button = 2131432006;
    public static int toolbar_navigation_button = 2131432995;
    public static int toolbar_share_button = 2131432996;
    public static int toolbar_title = 2131432997;
    public static int video_count_down_control = 2131433171;
    public static int video_mute_control = 2131433174;
    public static int video_progress_control = 2131433179;
}
