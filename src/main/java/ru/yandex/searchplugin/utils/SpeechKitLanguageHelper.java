package ru.yandex.searchplugin.utils;

import android.text.TextUtils;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

/**
 * Picks the language that speech is recognised in.
 */
public abstract class SpeechKitLanguageHelper {

    /**
     * The language last chosen for voice input, else the app's locale (for example "ru-RU").
     */
    public static String getRecognitionLanguageCode(AppPreferencesManagerImpl appPreferencesManager, StartupManagerImpl startupManager) {
        String chosen = appPreferencesManager.mSharedPreferences.mSharedPreferences.getString("speechkit_language", null);
        return TextUtils.isEmpty(chosen) ? startupManager.getLocaleSync() : chosen;
    }
}
