/*
 * Holds four dimension resource ids as non-final static ints, which callers read at runtime.
 */
package com.yandex.mobile.ads;

public abstract class R$dimen {
    public static int debug_panel_space_medium_large = 2131166685;
    public static int debug_panel_space_small = 2131166687;
    public static int monetization_instream_internal_mute_height_v2 = 2131168141;
    public static int monetization_instream_internal_mute_width_v2 = 2131168143;
}
