/*
 * Opens the private "start_prefs" shared preferences file and wraps it in
 * TransactionableSharedPreferences for StartAppPreferencesManager to read and edit.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;

import ru.yandex.common.util.TransactionableSharedPreferences;

public final class StartCorePreferencesManager {

    public final TransactionableSharedPreferences mSharedPreferences;

    public StartCorePreferencesManager(Context context) {
        mSharedPreferences = new TransactionableSharedPreferences(
                context.getSharedPreferences("start_prefs", Context.MODE_PRIVATE));
    }
}
