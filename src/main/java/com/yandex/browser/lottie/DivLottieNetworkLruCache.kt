/*
 * Caches Lottie composition JSON fetched over HTTP in three layers: an in-memory map, one file per
 * url hash in cacheDir, and an ordered list of hashes in shared preferences used to evict the
 * oldest files once capacity is exceeded. cacheComposition starts a background download on the io
 * dispatcher. preloadComposition skips urls that loadCached already finds, then writes successful
 * responses to disk and memory. loadCached checks memory first, then disk, and fills memory from
 * the file.
 */
package com.yandex.browser.lottie

import com.yandex.android.websearch.util.HashUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.div.lottie.DivLottieNetworkCache
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request

public class DivLottieNetworkLruCache(
    private val cacheDir: File,
    private val cacheCapacity: Int,
    private val okHttpClientFactory: Provider<OkHttpClient>,
    internal val coroutineScope: CoroutineScope,
    internal val dispatchers: CoroutineDispatchers,
) : DivLottieNetworkCache {

    private val localCache =
        ConcurrentHashMap<String, String>() // map: Lottie url - downloaded Lottie

    /**
     * Built on first download, so the provider is never called if every url is already cached.
     */
    private val okHttpClient: OkHttpClient by lazy {
        okHttpClientFactory.get()
    }

    override fun cacheComposition(url: String) {
        coroutineScope.async(dispatchers.io) { // Это делает prefetch в несколько потоков
            preloadComposition(url, forced = false)
        }
    }

    /**
     * Downloads the composition at [url] and caches it. Unless [forced], a url already cached is
     * not downloaded again. A failed download caches nothing.
     */
    private fun preloadComposition(url: String, forced: Boolean) {
        if (!forced && loadCached(url) != null) return
        try {
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val json = response.body?.string()
                if (response.isSuccessful && json != null) {
                    cache(url, json)
                    // Memory is updated only after cache() returns, so an IOException from the
                    // file write (caught below) leaves memory unchanged.
                    localCache[url] = json
                }
            }
        } catch (e: IOException) {
        }
    }

    // Writes the composition to disk and evicts the oldest entries beyond the capacity.
    private fun cache(url: String, json: String) {
        val urlHash = HashUtils.getHash(url)
        val cacheFile = getFileByUrlHash(urlHash)
        cacheFile.parentFile?.mkdirs()
        cacheFile.createNewFile()
        cacheFile.writeText(json)

        val lastUrls = getLastUrls()
        // A hash already listed keeps its position, so re-caching does not refresh its age. New
        // hashes go to the end, which leaves the oldest at the front.
        val updatedUrls = if (!lastUrls.contains(urlHash)) lastUrls + urlHash else lastUrls
        CommonPreferences.edit()
            .putString(LAST_APPLIED_LOTTIE_URLS, updatedUrls.joinToString(LAST_APPLIED_URLS_SEPARATOR))
            .commit()

        // Re-read after the commit so eviction works on the stored list.
        val savedUrls = getLastUrls()
        if (savedUrls.size > cacheCapacity) {
            // Example: with capacity 2 and stored hashes a:b:c, only a is removed, the first 3 - 2
            // entries.
            for (urlHashToRemove in savedUrls.take(savedUrls.size - cacheCapacity)) {
                val fileToRemove = getFileByUrlHash(urlHashToRemove)
                if (fileToRemove.exists()) {
                    fileToRemove.delete()
                }
                // The list is read again for each removal, so each commit drops one hash from the
                // latest stored value.
                val remainingUrls = getLastUrls() - urlHashToRemove
                CommonPreferences.edit()
                    .putString(LAST_APPLIED_LOTTIE_URLS, remainingUrls.joinToString(LAST_APPLIED_URLS_SEPARATOR))
                    .commit()
            }
        }
    }

    /**
     * Files are named by the url's hash, the same key kept in the preference list.
     */
    public fun getFileByUrlHash(urlHash: String): File = File(cacheDir, "$urlHash.json")

    override fun loadCached(url: String): String? {
        localCache[url]?.let { return it }

        val cacheFile = getFileByUrlHash(HashUtils.getHash(url))
        // A disk hit is copied into memory so later lookups skip the file read.
        if (!cacheFile.exists()) return null

        val fileText = cacheFile.readText()
        localCache[url] = fileText
        return fileText
    }

    public companion object {
        private const val LAST_APPLIED_LOTTIE_URLS = "last_cached_lottie_urls"
        private const val LAST_APPLIED_URLS_SEPARATOR = ":"
        /**
         * Splitting an empty preference yields one empty string, which the filter drops, so with
         * nothing stored the list is empty.
         */
        public fun getLastUrls(): List<String> {
            return CommonPreferences.getStringOrEmpty(LAST_APPLIED_LOTTIE_URLS)
                .split(LAST_APPLIED_URLS_SEPARATOR)
                .filter { it.isNotEmpty() }
        }
    }
}
