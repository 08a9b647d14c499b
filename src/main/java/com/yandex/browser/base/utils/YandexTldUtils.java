/*
 * Holds TLD settings read by UrlUtils: a country-code map, a current config built from a TLD
 * regex, "com" and that map, and an AtomicBoolean flag starting false. The config is volatile so a
 * replacement is seen by other threads.
 */
package com.yandex.browser.base.utils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class YandexTldUtils {
    public static final Object defaultCountryTlds = MapsKt.mapOf(new Pair("RU", "ru"), new Pair("TR", "com.tr"), new Pair("BY", "by"), new Pair("KZ", "kz"), new Pair("UZ", "uz"));
    public static volatile YandexTldConfig tldConfig = new YandexTldConfig("(az|by|co\\.il|com|com\\.(?:am|ge|tr)|ee|eu|fi|fr|kg|kz|lt|lv|md|net|pl|ru|tj|tm|uz)", "com", (Map) defaultCountryTlds);
    public static final AtomicBoolean tldConfigInitialized = new AtomicBoolean(false);
}
