/*
 * Holds three style resource ids as non-final static ints read at runtime.
 */
package com.yandex.mobile.ads;

public abstract class R$style {
    public static int DebugPanelText_Body1 = 2132148891;
    public static int DebugPanelText_Body2 = 2132148892;
    public static int MonetizationAdsInternal_BottomAdtuneDialog = 2132149245;
}
