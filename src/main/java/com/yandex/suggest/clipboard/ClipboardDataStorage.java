/*
 * Wraps optional SharedPreferences together with a lock object that the clipboard counters
 * synchronize on. updateDataByTimestamp resets the per-clip state whenever the stored clipboard
 * timestamp changes.
 */
package com.yandex.suggest.clipboard;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ClipboardDataStorage {

    @NonNull
    public final Object mPrefsLock = new Object();
    @Nullable
    public final SharedPreferences mSharedPreferences;

    public ClipboardDataStorage(@Nullable SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public final void updateDataByTimestamp(int clipboardDataHashCode, long dataUpdateTimestamp) {
        // Without preferences the update is ignored entirely.
        if (mSharedPreferences == null) {
            return;
        }
        long lastKnownDataTimestamp;

        synchronized (mPrefsLock) {
            lastKnownDataTimestamp = getLongSP(
                    "com.yandex.suggest_sdk.paste.last_known_data_timestamp", 0L);

            // An unchanged timestamp leaves the stored flag, count and hash as they are.
            if (lastKnownDataTimestamp == dataUpdateTimestamp) {
                return;
            }

            // A new timestamp clears the deleted flag, resets the show count to 0 and stores both
            // the new timestamp and the data hash, all while holding the lock.
            mSharedPreferences.edit().putBoolean("com.yandex.suggest_sdk.paste_is_deleted", false).apply();
            mSharedPreferences.edit().putInt("com.yandex.suggest_sdk.paste_shown_count", 0).apply();
            mSharedPreferences.edit()
                    .putLong("com.yandex.suggest_sdk.paste.last_known_data_timestamp", dataUpdateTimestamp).apply();
            mSharedPreferences.edit()
                    .putInt("com.yandex.suggest_sdk.paste.last_known_data", clipboardDataHashCode).apply();
        }
    }

    private long getLongSP(@NonNull String key, long defaultValue) {
        if (mSharedPreferences == null) {
            return defaultValue;
        }
        // Java monitors are reentrant, so this lock can be taken again while updateDataByTimestamp
        // already holds it.
        synchronized (mPrefsLock) {
            return mSharedPreferences.getLong(key, defaultValue);
        }
    }
}
