/*
 * Acts as a Kotlin read-only property delegate on a Context that lazily builds one JSON-backed
 * file data store. The constructor only stores the name, deserializer, migration, crash reporter,
 * two error-handling flags and coroutine scope. The first getValue call passes them, with the
 * Context, to the store's constructor, and later calls return that same instance.
 */
package com.vk.push.core.filedatastore;

import android.content.Context;

import com.vk.push.core.data.repository.CrashReporterRepository;
import com.vk.push.core.filedatastore.migration.Migration;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class FileDataStoreDelegate<T extends JsonSerializer> implements ReadOnlyProperty<Context, FileDataStore<T>> {
    public final String name;
    public final JsonDeserializer deserializer;
    public final Migration migration;
    public final CrashReporterRepository crashReporterRepository;
    public final boolean cacheOnError;
    public final boolean clearOnCorruption;
    public final CoroutineScope scope;
    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully constructed store
     * written inside the lock.
     */
    public volatile JsonSerializableFileDataStoreImpl<T> INSTANCE;

    public FileDataStoreDelegate(
            String name,
            JsonDeserializer deserializer,
            Migration migration,
            CrashReporterRepository crashReporterRepository,
            boolean cacheOnError,
            boolean clearOnCorruption,
            CoroutineScope scope
    ) {
        this.name = name;
        this.deserializer = deserializer;
        this.migration = migration;
        this.crashReporterRepository = crashReporterRepository;
        this.cacheOnError = cacheOnError;
        this.clearOnCorruption = clearOnCorruption;
        this.scope = scope;
    }

    @Override
    public JsonSerializableFileDataStoreImpl<T> getValue(Context thisRef, KProperty<?> property) {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the second
        // check inside the lock stops two racing first callers from each building a store.
        if (INSTANCE == null) {
            synchronized (this) {
                if (INSTANCE == null) {
                    // Only the Context from the first call is used; thisRef values from later
                    // calls are ignored.
                    INSTANCE = new JsonSerializableFileDataStoreImpl<>(thisRef, name, deserializer, migration, crashReporterRepository, cacheOnError, clearOnCorruption, scope);
                }
            }
        }
        return INSTANCE;
    }
}
