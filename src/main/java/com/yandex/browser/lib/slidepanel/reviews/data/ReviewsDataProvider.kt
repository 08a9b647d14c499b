/*
 * Keeps a per-host map of review metadata that follows a tab's active host. On construction it
 * launches a collector that reads the reviews user setting for each new, non-repeated host and
 * calls addHostIfNeeded. That method returns early for cached hosts and tries
 * reviewsLocalDataStorage first. It calls reviewsApi only on a miss or a read failure, then caches
 * and persists the result. Observers read the map through reviewByHost, which is replaced with a
 * new map on each addition.
 */
package com.yandex.browser.lib.slidepanel.reviews.data

import com.yandex.android.common.logger.Log
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.reviews.network.ReviewRequestData
import com.yandex.browser.lib.slidepanel.reviews.network.ReviewsNetworkLayerException
import com.yandex.browser.lib.slidepanel.reviews.network.ReviewsNetworkLayerException.ReviewsNotSupportedException
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.longtap.WebSearcher
import flex.utils.android.isNetworkError
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.json.JSONException

internal class ReviewsDataProvider(
    scope: TabCoroutineScope,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    private val activeHostProvider: ActiveHostProvider,
    private val reviewsLocalDataStorage: MapiClientImpl,
    private val reviewsApi: WebSearcher,
    errorReporterResolver: ErrorReporterResolver,
    private val hostSafeBrowsingDataProvider: UpdatedTabFactory
) {
    private val reporter: ErrorReporter = errorReporterResolver.resolve(ContentContext.Reviews)
    /**
     * Keyed by host. Entries are only added, never replaced or removed, so the first metadata
     * stored for a host stays.
     */
    private val _reviewByHost = MutableStateFlow<Map<String, ReviewMetadata>>(emptyMap())
    val reviewByHost = _reviewByHost.asStateFlow()

    init {
        // A single-slot view of the io dispatcher, so collector steps run one at a time.
        scope.launch(dispatchers.io.limitedParallelism(1)) {
            activeHostProvider.activeHost
                .mapLatest { dto -> dto?.host }
                .distinctUntilChanged()
                .map { host ->
                    host to hostSafeBrowsingDataProvider.getReviewDataResolver()
                        .getReviewsUserSettings()
                }.collectLatest {
                    // collectLatest cancels an unfinished addHostIfNeeded when another host
                    // arrives. Unless that host was already published, it stays uncached and is
                    // looked up again the next time it becomes active.
                    addHostIfNeeded(it.first, it.second)
                }
        }
    }

    @Suppress("NestedBlockDepth")
    internal suspend fun addHostIfNeeded(host: String?, reviewUserSettings: Boolean) {
        if (host == null) return
        // Works on a copy, so assigning a new map instance makes the StateFlow emit.
        val data = _reviewByHost.value.toMutableMap()

        // The cache key is only the host, so a later change of reviewUserSettings does not refetch
        // a host that is already cached.
        if (data.containsKey(host)) {
            return
        }

        // Local storage is tried first. A read failure is reported and, like an empty result,
        // falls through to the network request below.
        val mapiResult = reviewsLocalDataStorage.read(host)
        mapiResult.onFailure {
            reporter.reportTransportError(
                "Exception while reading from Review's local storage",
                throwable = it
            )
        }.getOrNull()?.run {
            val reviewMetadata = ReviewMetadata(
                reviewData = ReviewData(
                    reviewsCount = reviewsCount,
                    ratingCount = ratingCount,
                    rating = rating,
                ),
                reqId = reqId,
                title = title,
                digestUrl = digestUrl,
                verticalUrl = verticalUrl,
            )

            data.putIfAbsent(host, reviewMetadata)
            _reviewByHost.value = data
            if (Log.isEnabled()) {
                reviewMetadata.toString()
            }
            // Returning here skips the network request for hosts found locally.
            return
        }

        // withRatting follows the user setting that was read when this host became active.
        val reviewData = reviewsApi.get(
            ReviewRequestData(
                url = host,
                withRatting = reviewUserSettings,
            )
        )
        reviewData.onSuccess {
            val reviewMetadata = ReviewMetadata(
                reviewData = ReviewData(
                    reviewsCount = it.reviewsCount,
                    ratingCount = it.ratingCount,
                    rating = it.rating,
                ),
                reqId = it.reqId,
                title = it.title,
                digestUrl = it.digestUrl,
                verticalUrl = it.verticalUrl,
            )

            data.putIfAbsent(host, reviewMetadata)
            _reviewByHost.value = data
            if (Log.isEnabled()) {
                reviewMetadata.toString()
            }

            // Persist the loaded review on the storage's own dispatcher
            withContext(reviewsLocalDataStorage.mapiResponseMapper) { reviewsLocalDataStorage.write(host, it) }
        }.onFailure { throwable ->
            when {
                // Branches are tested top to bottom: network errors first, then JSON parse errors.
                throwable.isNetworkError() -> reporter.reportTransportError("Failed to load Review", throwable = throwable)
                throwable is JSONException -> reporter.reportError("Failed to parse Review's json", throwable = throwable)
                // Tested before the broader ReviewsNetworkLayerException branch, so this case is
                // dropped without a report. Because nothing is cached on failure, the host is
                // requested again the next time it is active.
                throwable is ReviewsNotSupportedException -> {}
                throwable is ReviewsNetworkLayerException -> reporter.reportTransportError(throwable.message, throwable = throwable)
                else -> reporter.reportError("Exception while loading Review", throwable = throwable)
            }
        }
    }
}
