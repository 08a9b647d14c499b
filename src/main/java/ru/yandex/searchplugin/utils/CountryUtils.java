/*
 * Holds a fixed set of two-letter country codes, named GDPR_COUNTRIES and built once at class
 * load.
 */
package ru.yandex.searchplugin.utils;

import androidx.collection.ArraySet;

import java.util.Arrays;

public abstract class CountryUtils {
    public static final ArraySet GDPR_COUNTRIES;

    static {
        // The codes are uppercase and contains is case-sensitive, so callers must pass uppercase
        // codes.
        ArraySet arraySet = new ArraySet(Arrays.asList(new String[]{"SK", "GB", "HU", "FI", "PT", "EE", "CZ", "FR", "RS", "ME", "LT", "ES", "RO", "BA", "AD", "SM", "SI", "IT", "NL", "BE", "SE", "DE", "GR", "MK", "BG", "MT", "LV", "IS", "LU", "NO", "AT", "IE", "HR", "PL", "DK", "LI", "GI", "VA", "MC", "CH", "CY", "AL"}));
        GDPR_COUNTRIES = arraySet;
    }
}
