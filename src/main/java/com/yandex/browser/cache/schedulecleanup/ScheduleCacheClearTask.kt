/*
 * At deferred browser start, builds a cache-clear request from the stored schedule method and an
 * optional domain whitelist read from assets. The request is then put on the cache controller's
 * queue. The queue is driven directly: the request is appended, and if nothing is current, the
 * head is polled, made current, given the queue's callback and started.
 */
package com.yandex.browser.cache.schedulecleanup

import android.content.Context
import com.yandex.alice.quark.impl.ScheduleCacheClearCallback
import com.yandex.browser.cache.CacheController
import com.yandex.browser.cache.CacheRequest
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.cache.ClearCacheRequest
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.preferences.PreferencesManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.LinkedList

class ScheduleCacheClearTask(
    val preferencesManager: PreferencesManager,
    val cacheController: CacheController,
    val context: Context
) : DeferredActivityStart {

    override fun onDeferredBrowserStart() {
        // When preserve_domains is on, each line is cut at its first '#' and trimmed, and empty
        // results are dropped; e.g. "a.b # note" gives "a.b", and a comment-only line gives
        // nothing.
        val whitelist = if (ConfigCore.getParam(Features.SCHEDULE_CACHE_CLEAR, "preserve_domains", false)) {
            BufferedReader(InputStreamReader(context.assets.open("preserve_cache_whitelist.txt"), Charsets.UTF_8), 8192).use { reader ->
                reader.readLines()
                    .map { line ->
                        line.split("#")[0].trim()
                    }
                    .filter { it.length > 0 }
                    .toTypedArray()
            }
        } else {
            emptyArray<String>()
        }

        // valueOf throws IllegalArgumentException if the stored name matches no constant; NEVER
        // returns before anything is queued.
        val method = ScheduleCacheClearMethod.valueOf(preferencesManager.scheduleCacheClearMethod.retrieve())
        if (method == ScheduleCacheClearMethod.NEVER) return

        val interval = method.intervalMs
        val callback = ScheduleCacheClearCallback(method, 29)
        val requestsQueue: CacheRequestsQueue = cacheController.mRequestsQueue
        val request = ClearCacheRequest(cacheController.mDiskCacheMonitor, callback, interval, whitelist)
        // Queue the request and start it right away if nothing is running.
        val requests = requestsQueue.mRequests as LinkedList<CacheRequest>
        requests.add(request)
        // If a request is already running, the new one waits in the list; the polled head can be
        // an earlier queued request.
        if (requestsQueue.mCurrentRequest as CacheRequest? == null) {
            val next = requests.poll()
            requestsQueue.mCurrentRequest = next
            if (next != null) {
                next.mRequestCallback = requestsQueue.mCallback as Storage
                next.startProcessing()
            }
        }
    }
}
