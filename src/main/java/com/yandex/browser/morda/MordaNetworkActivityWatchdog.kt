/*
 * Watches network requests for morda data and reports them to the realtime error log, along with
 * the time until the next request. The constructor subscribes to morda network request
 * notifications and to app foreground changes. A request that arrives while a one-minute check is
 * still active cancels that check and reports the previously stored request with the real elapsed
 * time. Every request schedules a new check, which reports any stored request with Long.MAX_VALUE
 * if no later request cancels it. Only requests made in the foreground, more than a minute after
 * the last foreground change, are logged.
 */
package com.yandex.browser.morda

import android.os.SystemClock

import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner

import com.yandex.alicekit.core.utils.Clock
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.ApplicationForegroundStateListenerImpl
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider
import ru.yandex.searchplugin.morda.datacontroller.v2.network.NetworkRequestNotifier

import ru.yandex.searchplugin.morda.datacontroller.v2.network.`NetworkRequestNotifier$RequestType`
import android.net.Uri

internal class MordaNetworkActivityWatchdog(
    private val clock: Clock,
    private val redirLogReporter: RedirLogReporterWrapper,
    mordaComponentProvider: YandexSearchMordaComponentProvider,
    dispatchers: ApplicationCoroutineDispatchersImpl,
) {
    /**
     * Written by the thread calling onMordaNetworkRequest and by coroutines in scope, so updates
     * must be visible across threads.
     */
    @Volatile
    private var scheduledCheck: Job? = null
    // Single-threaded scope keeps the watchdog state changes serialized.
    private val scope = CoroutineScope(dispatchers.background.limitedParallelism(1))
    /**
     * Set in init, so a request made before any state change is compared against construction
     * time.
     */
    private var appStateChangeTime: Long
    private var appInForeground = false

    /**
     * The request that is waiting to be reported, either by the next request or by the scheduled
     * check.
     */
    private var lastNetworkRequest: NetworkRequest? = null

    init {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val appForegroundStateListener = ApplicationForegroundStateListenerImpl()
        appStateChangeTime = SystemClock.uptimeMillis()
        lifecycle.addObserver(appForegroundStateListener)
        mordaComponentProvider.mordaComponent.cacheNetworkRequestNotifier().observers.addObserver(this::onMordaNetworkRequest)
        appForegroundStateListener.appIsInForegroundLiveData.observeForever { onAppStateChanged(it as Boolean) }
    }

    fun onMordaNetworkRequest(
        type: `NetworkRequestNotifier$RequestType`,
        url: Uri,
        cause: MordaUpdateCause?,
    ) {
        // The old job is captured here before the assignment below replaces scheduledCheck, so the
        // queued block inspects the previous check, not the new one.
        scheduledCheck?.let {
            scope.launch {
                // Still active means the previous check has not fired yet, so the earlier request
                // gets its real gap: stored at 10000 and now 25000 gives 15000.
                if (it.isActive) {
                    it.cancel()
                    val lastNetworkRequest = lastNetworkRequest
                    if (lastNetworkRequest != null) {
                        val timeToTrigger = clock.uptime() - lastNetworkRequest.uptimeMillis
                        reportNetworkActivity(lastNetworkRequest, timeToTrigger)
                    }
                }
                // Stored only when a check existed; this request is then reported by the next
                // request or by the check scheduled below.
                this@MordaNetworkActivityWatchdog.lastNetworkRequest =
                    NetworkRequest(clock.uptime(), type, url, cause)
            }
        }
        scheduledCheck = scope.launch {
            delay(NETWORK_ACTIVITY_TIME_TO_TRIGGER_MS)
            // Long.MAX_VALUE marks that no further request arrived within the delay.
            val timeToTrigger = Long.MAX_VALUE
            lastNetworkRequest?.let {
                reportNetworkActivity(it, timeToTrigger)
                lastNetworkRequest = null
            }
            // Once cleared, the next request skips the cancel-and-report block.
            scheduledCheck = null
        }
    }

    fun onAppStateChanged(inForeground: Boolean) {
        appInForeground = inForeground
        appStateChangeTime = clock.uptime()
    }

    // Reports only requests made while the app has been in the foreground long enough.
    private fun reportNetworkActivity(networkRequest: NetworkRequest, time: Long) {
        val reporter = if (appInForeground) {
            // Foreground since 1000 with a request at 62000 gives 61000 < 62000, so it is
            // reported; a request at 61000 is dropped.
            if (appStateChangeTime + REPORT_AFTER_FOREGROUND_DELAY_MS < networkRequest.uptimeMillis) {
                NetworkRequestReporter(networkRequest, time)
            } else null
        } else null
        // A null reporter means the request is silently skipped.
        reporter?.let { RedirLogReporter.logServiceError("MORDA", "mordaNetworkActivityWatchdog", "network_activity", null, it) }
    }

    private data class NetworkRequest(
        val uptimeMillis: Long,
        val type: `NetworkRequestNotifier$RequestType`,
        val url: Uri,
        val updateCause: MordaUpdateCause?,
    )

    private class NetworkRequestReporter(
        private val request: NetworkRequest,
        private val timeToTrigger: Long,
    ) : Consumer<RTErrorDelegate> {
        override fun accept(delegate: RTErrorDelegate) {
            val cause = request.updateCause!!
            val additional = delegate.additional
            additional.put(request.url, 0, "url")
            additional.put(request.type, 0, "request_type")
            additional.put(timeToTrigger, "time_to_trigger")
            val updateCause = cause.cause
            val outdatedInfo = cause.outdatedInfo
            additional.put(updateCause, 0, "update_cause")
            additional.put(cause.details, 0, "update_cause_details")
            // Outdated elements are joined with the default ", " separator, or null when there is
            // no outdated info.
            additional.put(outdatedInfo?.outdatedElements
                ?.joinToString(transform = { it.toString() }), 0, "outdated_cards")
            additional.put(outdatedInfo?.minTtl, 0, "outdated_cards_min_ttl")
            additional.put(outdatedInfo?.minTtlUpTo, 0, "outdated_cards_min_ttl_up_to")
            additional.put(null, 0, "region_change_info")
        }
    }

    private companion object {
        /**
         * Both windows are one minute of uptime.
         */
        const val NETWORK_ACTIVITY_TIME_TO_TRIGGER_MS = 60 * 1000L
        const val REPORT_AFTER_FOREGROUND_DELAY_MS = 60 * 1000L
    }
}
