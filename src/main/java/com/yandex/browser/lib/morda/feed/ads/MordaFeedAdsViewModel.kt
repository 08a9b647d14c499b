/*
 * Loads native ads for the feed through nativeAdsLoader and sorts any failure into a non-critical
 * or a full error report. It keeps two maps from native ad to ad unit id, one for unused and one
 * for used ads, which are internal so the feed can share them. This class only reads and clears
 * those maps, and detaching from the container empties both.
 */
package com.yandex.browser.lib.morda.feed.ads

import androidx.room.util.DBUtilApp
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.browser.ads.AdRequestException
import com.yandex.browser.ads.NativeAdsLoader
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.flexntp.FlexNtpCoroutineScope
import com.yandex.browser.flexntp.FlexNtpViewAttachListener
import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.report.ReportManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MordaFeedAdsViewModel(
    private val flexNtpCoroutineScope: FlexNtpCoroutineScope,
    private val mordaFeedAdsLogger: MergedHelpers,
    private val mordaFeedAdsErrorReporter: Storage,
    private val nativeAdsLoader: NativeAdsLoader
) : FlexNtpViewAttachListener {
    private val _loadingEventsFlow = MutableSharedFlow<MordaFeedAdLoadingState>()
    val loadingEventsFlow: SharedFlow<MordaFeedAdLoadingState> = _loadingEventsFlow.asSharedFlow()
    internal val unusedNativeAds = HashMap<NativeAd, String>()
    internal val usedNativeAds = HashMap<NativeAd, String>()

    /**
     * HashMap order is unspecified, so when several ads match, any one of them may be returned. A
     * null adUnitId matches every entry. The chosen ad stays in unusedNativeAds and is not moved
     * here.
     */
    fun getNextUnusedNativeAd(adUnitId: String?): NativeAd? {
        return unusedNativeAds.iterator()
            .asSequence()
            .firstOrNull { (_, id) -> adUnitId == null || id == adUnitId }
            ?.key
    }

    /**
     * Returns the loader's Result unchanged. A failure is only logged, so callers still receive
     * the exception.
     */
    suspend fun loadReadyAd(adUnitId: String, adPostId: String): Result<NativeAd> {
        val result = nativeAdsLoader.loadNativeAd(adUnitId, adPostId)
        result.exceptionOrNull()?.let { logError(it) }
        return result
    }

    private fun logError(throwable: Throwable) {
        // An AdRequestException with code 3 or 4 goes only to the main reporter as non critical.
        // Any other throwable also goes to the service error log with its stack trace.
        val retryStatusCodes = setOf(3, 4)
        if (throwable is AdRequestException && retryStatusCodes.contains(throwable.code)) {
            ReportManager.getReporter("main").logError("morda feed ads loading non critical error", throwable)
        } else {
            RedirLogReporter.logServiceError(
                "morda_feed_ads",
                "morda_feed_ads_error",
                "morda_feed_ads: ads loading failed",
                null
            ) {
                (it as RTErrorDelegate).stacktrace = throwable.stackTraceToString()
            }
            ReportManager.getReporter("main").logError("morda feed ads loading failed", throwable)
            DBUtilApp.assertsAreIgnored()
        }
    }

    /**
     * Both maps are cleared, so no ad reference is kept after the feed view detaches.
     */
    override fun onDetachFromContainer() {
        unusedNativeAds.clear()
        usedNativeAds.clear()
    }
}
