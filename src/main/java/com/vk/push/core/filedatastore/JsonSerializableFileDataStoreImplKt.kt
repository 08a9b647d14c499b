/*
 * Builds a read-only property delegate, keyed on a Context, that yields a FileDataStore for the
 * named file. It passes every argument unchanged to FileDataStoreDelegate.
 */
@file:JvmName("JsonSerializableFileDataStoreImplKt")

package com.vk.push.core.filedatastore

import android.content.Context
import com.vk.push.core.data.repository.CrashReporterRepository
import com.vk.push.core.filedatastore.migration.Migration
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Defaults are no migration, a crash reporter with an empty body, cacheOnError off and
 * clearOnCorruption on. Each call without a scope gets its own new IO-dispatcher scope.
 */
fun <T : JsonSerializer> fileDataStore(
    name: String,
    deserializer: JsonDeserializer<T>,
    migration: Migration<T> = Migration.noMigration(),
    crashReporterRepository: CrashReporterRepository = CrashReporterRepository {},
    cacheOnError: Boolean = false,
    clearOnCorruption: Boolean = true,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
): ReadOnlyProperty<Context, FileDataStore<T>> = FileDataStoreDelegate<T>(
    name, deserializer, migration, crashReporterRepository, cacheOnError, clearOnCorruption, scope
)
