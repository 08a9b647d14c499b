package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import com.yandex.suggest.model.DataForLog;

import java.util.Locale;

/**
 * Builds the logging descriptor for ad suggests once, at class initialisation.
 */
public abstract class AdsInZeroSuggestKt {
    public static final DataForLog dataForLog;

    static {
        String type = "Ad_zero";
        // Locale.ROOT keeps the lowercase result "ad_zero" the same on every device locale.
        dataForLog = new DataForLog("nav", type.toLowerCase(Locale.ROOT), "external");
    }
}
