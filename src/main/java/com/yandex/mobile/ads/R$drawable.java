/*
 * Holds drawable resource ids for debug panel icons and ad controls. Because the fields are not
 * final, they are not compile-time constants: they are read at runtime and cannot serve as switch
 * case labels.
 */
package com.yandex.mobile.ads;

public abstract class R$drawable {
    public static int debug_panel_icon_error = 2131233516;
    public static int debug_panel_icon_success = 2131233518;
    public static int monetization_ads_internal_circular_close_progress = 2131234708;
    public static int monetization_ads_internal_default_adtune_feedback_icon = 2131234711;
    public static int monetization_ads_internal_ic_sound_off_default = 2131234719;
    public static int monetization_ads_internal_ic_sound_on_default = 2131234725;
    public static int monetization_ads_video_ic_replay = 2131234768;
    public static int monetization_ads_video_progress_bar_background = 2131234769;
}
