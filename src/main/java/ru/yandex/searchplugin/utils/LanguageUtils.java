package ru.yandex.searchplugin.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The language the app shows its texts in.
 */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** The language code (such as "ru" or "en") of the first locale of the app's configuration. */
    @NonNull
    public static String getLanguage(@NonNull final Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
