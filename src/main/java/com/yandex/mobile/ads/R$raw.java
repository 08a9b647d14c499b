/*
 * Holds two raw resource ids as non-final static ints.
 */
package com.yandex.mobile.ads;

public abstract class R$raw {
    public static int monetization_ads_bundled_cert = 2132017203;
    public static int monetization_ads_sdkinternalca = 2132017205;
}
