/*
 * Holds four font resource ids, one per weight, as non-final static ints read at runtime.
 */
package com.yandex.mobile.ads;

public abstract class R$font {
    public static int monetization_ads_internal_font_bold = 2131296260;
    public static int monetization_ads_internal_font_light = 2131296261;
    public static int monetization_ads_internal_font_medium = 2131296262;
    public static int monetization_ads_internal_font_regular = 2131296263;
}
