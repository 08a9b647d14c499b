/*
 * Holds the application's default SharedPreferences for the given context, which the push value
 * getter reads directly.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PushPreferencesManagerImpl {
    public final SharedPreferences mSharedPreferences;
    
    public PushPreferencesManagerImpl(final Context context) {
        super();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
