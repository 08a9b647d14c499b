package com.yandex.smartcamera.promo.impl.remote

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

class RemoteDivCache(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {

    private val cacheDir by lazy { File(context.cacheDir, "remote-promo") }

    suspend fun cacheExists(url: String): Boolean {
        return withContext(ioDispatcher) {
            getCacheFile(url).exists()
        }
    }

    suspend fun readCachedJson(url: String): String {
        return withContext(ioDispatcher) {
            // readText throws if no file exists for this url, so check cacheExists first. The text
            // is decoded as UTF-8.
            getCacheFile(url).readText()
        }
    }

    /** Writes the div JSON for [url] as UTF-8, replacing an earlier copy. */
    suspend fun put(url: String, json: String) {
        withContext(ioDispatcher) {
            cacheDir.mkdirs()
            getCacheFile(url).writeText(json)
        }
    }

    /** Drops the cached copy for [url], if any. */
    suspend fun remove(url: String) {
        withContext(ioDispatcher) {
            getCacheFile(url).delete()
        }
    }

    // The cache file is named after the MD5 hex digest of the url.
    @OptIn(ExperimentalStdlibApi::class)
    private fun getCacheFile(url: String): File {
        // Each digest byte becomes two lowercase hex digits, so every url maps to a fixed
        // 32-character name that is safe in a path.
        val name = MessageDigest
            .getInstance("MD5")
            .digest(url.toByteArray())
            .joinToString(separator = "") { byte -> "%02x".format(byte) }
        return File(cacheDir, "$name.json")
    }
}
