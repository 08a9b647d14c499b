/*
 * Holds a constant four-entry map from two-letter codes to two-letter codes, stored as Object and
 * built at class load.
 */
package ru.yandex.searchplugin.utils;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class FeedbackLinkHelper {
    public static final Object COUNTRIES_WITH_NO_TRANSLATIONS;

    static {
        Object countries = MapsKt.mapOf(new Pair("et", "ee"), new Pair("fi", "fi"), new Pair("lt", "lt"), new Pair("lv", "lv"));
        COUNTRIES_WITH_NO_TRANSLATIONS = countries;
    }
}
