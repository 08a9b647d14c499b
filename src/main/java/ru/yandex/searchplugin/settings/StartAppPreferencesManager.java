/*
 * Gives start-up code access to the core preferences and records which one-off migrations have
 * run, as a string set under migrated.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.yatagan.Lazy;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class StartAppPreferencesManager {
    public final StartCorePreferencesManager mStartCorePreferencesManager;
    public Boolean mIsFirstStart;
    public final Lazy mAppPreferencesManager;

    public StartAppPreferencesManager(StartCorePreferencesManager startCorePreferencesManager, Lazy appPreferencesManager) {
        mStartCorePreferencesManager = startCorePreferencesManager;
        mAppPreferencesManager = appPreferencesManager;
    }

    /**
     * Synchronized so two callers cannot both read the old set and lose one id. The set is copied
     * because the set returned by getStringSet must not be modified. Adding an id that is already
     * present changes nothing.
     */
    public final synchronized void markAsMigrated(String migrationId) {
        Set<String> migrated = new HashSet<>(mStartCorePreferencesManager.mSharedPreferences.mSharedPreferences.getStringSet("migrated", Collections.emptySet()));
        migrated.add(migrationId);
        mStartCorePreferencesManager.mSharedPreferences.edit().putStringSet("migrated", migrated).apply();
    }
}
