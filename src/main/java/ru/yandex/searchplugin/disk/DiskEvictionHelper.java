/*
 * Holds an Android Context and the app preferences manager, both set once at construction and
 * exposed as public final fields, with no behaviour of its own.
 */
package ru.yandex.searchplugin.disk;

import android.content.Context;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class DiskEvictionHelper {

    public final Context context;
    public final AppPreferencesManagerImpl appPreferencesManager;

    public DiskEvictionHelper(final Context context,
                              final AppPreferencesManagerImpl appPreferencesManager) {
        this.context = context;
        this.appPreferencesManager = appPreferencesManager;
    }
}
