/*
 * Persists one A/B config with its metadata as a JSON string under a single SharedPreferences key.
 * updateConfig encodes and stores it, getConfig reads and decodes it, and invalidate wipes the
 * preferences. Reads never throw: when nothing usable is stored, getConfig returns
 * AbConfigWithMeta.DEFAULT.
 */
package ru.yandex.video.ab.database.impl;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;

import ru.yandex.video.ab.config.AbConfigWithMeta;
import ru.yandex.video.ab.database.AbConfigDatabase;
import ru.yandex.video.util.ZhdunImpl;

public final class AbConfigDatabaseImpl implements AbConfigDatabase {
    /**
     * Volatile, so a value written by one thread is seen by other threads without locking.
     */
    public static volatile AbConfigDatabaseImpl INSTANCE;
    public static final ZhdunImpl Companion = new ZhdunImpl();
    public final SharedPreferences sharedPreferences;
    public final Json json;

    public AbConfigDatabaseImpl(SharedPreferences sharedPreferences, Json json) {
        this.sharedPreferences = sharedPreferences;
        this.json = json;
    }

    @Override
    public final AbConfigWithMeta getConfig() {
        AbConfigWithMeta abConfigWithMeta;
        try {
            // A missing key gives null, which skips decoding and ends in DEFAULT.
            String abConfigString = this.sharedPreferences.getString("AB_CONFIG_KEY", null);
            abConfigWithMeta = abConfigString != null
                    ? (AbConfigWithMeta) this.json.decodeFromString(AbConfigWithMeta.Companion.serializer(), abConfigString)
                    : null;
        } catch (Throwable th) {
            // An unreadable stored config falls back to the default one
            abConfigWithMeta = null;
        }
        return abConfigWithMeta != null ? abConfigWithMeta : AbConfigWithMeta.DEFAULT;
    }

    @Override
    public final void invalidate() {
        synchronized (this) {
            // clear removes every key in this preferences file, not only AB_CONFIG_KEY. apply
            // writes to disk asynchronously but updates the in-memory values at once, so a
            // following getConfig already sees the change.
            SharedPreferences.Editor editor = this.sharedPreferences.edit();
            editor.clear().apply();
        }
    }

    @Override
    public final void updateConfig(AbConfigWithMeta abConfig) {
        synchronized (this) {
            String configString;
            try {
                configString = this.json.encodeToString(AbConfigWithMeta.Companion.serializer(), abConfig);
            } catch (Throwable th) {
                // If encoding fails, null is stored. SharedPreferences treats a null string as
                // removing the key, so getConfig later returns DEFAULT.
                configString = null;
            }

            SharedPreferences.Editor edit = this.sharedPreferences.edit();
            edit.putString("AB_CONFIG_KEY", configString);
            edit.apply();
        }
    }
}
