/*
 * Loads a stored raw response for a host and delivers it through a callback, doing the storage
 * read on the IO dispatcher and calling the callback on the main dispatcher. Each lookup is a
 * coroutine in the tab's scope, and the returned Job lets the caller cancel a lookup that has not
 * finished.
 */
package com.yandex.browser.lib.slidepanel.reviews.inside

import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.reviews.localstorage.readRaw
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.utils.SystemClock
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsideResponseCache(
    val clock: SystemClock,
    val scope: TabCoroutineScope,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    val storage: MapiClientImpl,
    errorReporterResolver: ErrorReporterResolver,
) {
    val dispatchers: CoroutineDispatchers = dispatchers

    val reporter: ErrorReporter = errorReporterResolver.resolve(ContentContext.Reviews)

    val cacheMap: ConcurrentHashMap<String, InsideRawResponse> = ConcurrentHashMap()

    // Looks up the stored response for the host on the IO dispatcher and hands it, or null, to the callback.
    fun getCachedResponse(host: String, callback: (InsideRawResponse?) -> Unit): Job =
        scope.launch(dispatchers.io) {
            // getOrNull turns a failed read, such as an entry that would not decode, into null, so
            // the caller sees it the same as a cache miss.
            val rawResponse = storage.readRaw(host).getOrNull() as InsideRawResponse?
            if (rawResponse != null) {
                // Both branches switch to the main dispatcher before the callback runs, so callers
                // can update fetcher state without locking.
                withContext(dispatchers.main) { callback(rawResponse) }
            } else {
                withContext(dispatchers.main) { callback(null) }
            }
        }
}
