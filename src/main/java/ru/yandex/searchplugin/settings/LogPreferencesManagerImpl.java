/*
 * Holds log-related settings in a TransactionableSharedPreferences wrapper built around the given
 * SharedPreferences.
 */
package ru.yandex.searchplugin.settings;

import android.content.SharedPreferences;

import ru.yandex.common.util.TransactionableSharedPreferences;

public final class LogPreferencesManagerImpl {
    public final TransactionableSharedPreferences mSharedPreferences;

    public LogPreferencesManagerImpl(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = new TransactionableSharedPreferences(sharedPreferences);
    }
}
