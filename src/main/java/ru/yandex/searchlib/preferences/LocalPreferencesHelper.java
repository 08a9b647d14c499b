/*
 * Opens the local preferences, lazily running a one-time clid migration on them the first time
 * they are requested. A volatile flag with double-checked locking keeps the migration to a single
 * run across threads. The constructor also records whether "key_prefs_version" was absent or zero.
 */
package ru.yandex.searchlib.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import jason.statham.JasonCodeRunner;

import ru.yandex.common.clid.ClidChanger;

public final class LocalPreferencesHelper {
    public final Context mAppContext;
    public final boolean mWasNotMigrated;
    /**
     * Volatile so that the unlocked first check sees the true written inside the lock by another
     * thread.
     */
    public volatile boolean mMigrated = false;
    public final JasonCodeRunner mLocalPreferences;

    public LocalPreferencesHelper(Application context, JasonCodeRunner local) {
        mAppContext = context;
        mLocalPreferences = local;
        // This is read once at construction, before any migration, so later writes to the version
        // do not change it.
        mWasNotMigrated = ((SharedPreferences) mLocalPreferences.debugger).getInt("key_prefs_version", 0) == 0;
    }

    public JasonCodeRunner openPreferences() {
        if (!mMigrated) {
            synchronized (this) {
                // This is checked again under the lock because another thread may have finished
                // migrating while this one waited.
                if (!mMigrated) {
                    // migrate clid
                    ClidChanger migrator = new ClidChanger(mAppContext, false);
                    migrator.migrate(mLocalPreferences);
                    // The flag is set only after migrate returns, so if migrate throws, the next
                    // call tries again.
                    mMigrated = true;
                }
            }
        }
        return mLocalPreferences;
    }
}
