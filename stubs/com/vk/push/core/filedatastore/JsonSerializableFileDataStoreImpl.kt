// Stand-in for the VK push SDK: a file data store that keeps its value as JSON in the app's files folder.
package com.vk.push.core.filedatastore

import android.content.Context
import com.vk.push.core.data.repository.CrashReporterRepository
import com.vk.push.core.filedatastore.migration.Migration
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The value is cached after the first read. A file that cannot be parsed is reported, then deleted
 * when [clearOnCorruption] is set; a failed read gives the cached value when [cacheOnError] is set,
 * and throws [ReadException] otherwise. With no file, [migration] may supply the first value.
 */
class JsonSerializableFileDataStoreImpl<T : JsonSerializer>(
    private val context: Context,
    name: String,
    private val deserializer: JsonDeserializer<T>,
    private val migration: Migration<T>,
    private val crashReporterRepository: CrashReporterRepository,
    private val cacheOnError: Boolean,
    private val clearOnCorruption: Boolean,
    @Suppress("unused") private val scope: CoroutineScope,
) : FileDataStore<T> {

    private val file = File(context.filesDir, "$name.json")
    private val mutex = Mutex()
    private var cache: T? = null
    private var loaded = false

    override suspend fun read(): T? = withContext(Dispatchers.IO) {
        mutex.withLock { readLocked() }
    }

    override suspend fun write(data: T): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock { writeLocked(data) }
    }

    override suspend fun edit(transform: (T) -> T): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock {
            val current = readLocked() ?: throw NoValueException()
            writeLocked(transform(current))
        }
    }

    override suspend fun clear(): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock {
            cache = null
            loaded = true
            !file.exists() || file.delete()
        }
    }

    private suspend fun readLocked(): T? {
        if (loaded) return cache
        if (!file.exists()) {
            val migrated = migration.migrate(context)
            if (migrated != null) writeLocked(migrated)
            loaded = true
            cache = migrated
            return migrated
        }
        return try {
            deserializer.fromJson(JSONObject(file.readText())).also {
                cache = it
                loaded = true
            }
        } catch (e: Exception) {
            crashReporterRepository.report(e)
            if (clearOnCorruption) file.delete()
            if (cacheOnError) cache else throw ReadException(e)
        }
    }

    private fun writeLocked(data: T): Boolean = try {
        file.writeText(data.toJson().toString())
        cache = data
        loaded = true
        true
    } catch (e: Exception) {
        crashReporterRepository.report(WriteException(e))
        false
    }
}
