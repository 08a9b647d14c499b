/*
 * Serves a URL request from the stored raw response when one exists and otherwise hands the
 * request to the backup fetcher. start() takes the host of the URL found in the "text" query
 * parameter and asks the cache for it. On a hit, the response is stored and the delegate is
 * notified; on a miss, the backup fetcher starts instead. The body and header getters read the
 * stored response, while the response code and request status getters throw until those values are
 * set. cancel() stops both the pending cache lookup and the backup fetcher.
 */
package com.yandex.browser.lib.slidepanel.reviews.inside

import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.browser.lib.net.UrlFetcher
import com.yandex.browser.lib.net.UrlFetcherDelegate
import com.yandex.browser.net.UrlLoaderFetcherAdapter
import kotlinx.coroutines.Job
import melvirix.render.Measures

class InsideWrapUrlFetcher(
    @get:JvmName("url") val url: String,
    private val backupUrlFetcher: UrlLoaderFetcherAdapter,
    private val cache: InsideResponseCache,
) : UrlFetcher {
    var fetcherDelegate: UrlFetcherDelegate? = null

    private var responseCodeValue: Int? = null

    private var requestStatusValue: Measures? = null

    internal var insideRawResponse: InsideRawResponse? = null

    private var cacheJob: Job? = null

    override fun getResponse(): ByteArray? = insideRawResponse?.rawBody

    override fun getResponseHeaders(): Map<String, String> = insideRawResponse?.headers ?: emptyMap()

    /**
     * error() throws IllegalStateException while responseCodeValue is still null.
     */
    override fun getResponseCode(): Int = responseCodeValue ?: error("ResponseCode should not be called before set")

    override fun getRequestStatus(): Measures = requestStatusValue ?: error("RequestStatus should not be called before set")

    override fun getResponseStatusLine(): String? {
        DBUtilApp.assertsAreIgnored()
        return null
    }

    override fun getUrl(): String = url

    override fun start() {
        // Without a cached response the request goes through the backup fetcher.
        val callback: (InsideRawResponse?) -> Unit = { cached ->
            if (cached == null) {
                backupUrlFetcher.start()
                // The lookup has finished, so no job is kept; a later cancel() then only reaches
                // the backup fetcher.
                cacheJob = null
            } else {
                insideRawResponse = cached
                // On a hit the backup fetcher is never started.
                finish()
            }
        }
        val id = Uri.parse(url)
            .getQueryParameter("text")
            ?.let { Uri.parse(it) }
            ?.host

        // With no host, the callback runs synchronously on the calling thread, so the backup
        // fetcher has already started when start() returns.
        cacheJob = if (id == null) {
            callback(null)
            null
        } else {
            cache.getCachedResponse(id, callback)
        }
    }

    override fun cancel() {
        // Cancelling before the callback runs prevents both the backup start and finish().
        cacheJob?.cancel()
        backupUrlFetcher.cancel()
    }

    private fun finish() {
        DBUtilApp.assertsAreIgnored()

        // If no delegate has been set, completion is not reported.
        fetcherDelegate?.apply {
            onURLFetchComplete(this@InsideWrapUrlFetcher)
        }
    }
}
