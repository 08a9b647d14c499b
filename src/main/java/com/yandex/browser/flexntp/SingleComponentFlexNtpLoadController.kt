/*
 * Keeps one flex document query up to date and answers queued HomeResponse futures from each load
 * of it. tryToStartInitialLoad runs once: it registers this object as a document tracker, restores
 * an optional preview and palette, and reads the cached document on the executor.
 * tryToProcessInitialLoadResult then shows that document on Main and decides whether to fetch a
 * fresh one. Later, the engine's tracker callbacks settle or fail the queued futures and
 * reschedule auto-update from the document's interval or freshness. currentRequest marks a load in
 * flight; while it is set, new futures only queue and no auto-update is scheduled.
 */
package com.yandex.browser.flexntp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.alice.AliceFeatureCore
import com.yandex.yatagan.Lazy
import com.yandex.browser.base.utils.SystemTimeProvider
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.flexntp.data.DocumentAutoUpdateSharedData
import com.yandex.browser.flexntp.data.MordaPreview
import com.yandex.browser.flexntp.network.FlexNTPEndpointImpl
import com.yandex.browser.flexntp.network.FlexNtpResponseFuture
import com.yandex.browser.lib.morda_div_theme.PaletteDataController
import com.yandex.browser.utils.ExternalOptional
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent` as FeedSdkComponent
import flex.core.query.DocumentQuery
import flex.engine.EngineContext
import flex.engine.tracker.DocumentTracker
import flex.loader.DocumentFetchResult
import org.json.JSONException
import ru.yandex.searchplugin.morda.HomeResponse
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerImpl
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleComponentFlexNtpLoadController(
    private val flexEndpoint: FlexNTPEndpointImpl,
    core: AliceFeatureCore,
    private val secondaryDocumentsPreloader: Storage,
    private val coroutineScope: CoroutineScope,
    private val feedSdkComponentProvider: Lazy<*>,
    private val timeProvider: SystemTimeProvider,
    private val loadControllerMordaPreviewDependencies: ExternalOptional,
    private val executorService: ExecutorService,
    private val flexFallbackDocumentInfoProvider: FlexFallbackDocumentInfoProvider
) : DocumentTracker {

    // subscribe to but not send events
    private val _shownDocumentOutdated = MutableLiveData<Boolean>(true)
    /**
     * Starts as true and is recomputed only in onRenderingFinished, from the rendered document's
     * freshness.
     */
    val shownDocumentOutdated: LiveData<Boolean> = _shownDocumentOutdated

    private val mordaPreviewDispatcher = Dispatchers.IO
    private val initialLoadFinishedDispatcher = Dispatchers.Main
    /**
     * Futures waiting for the next load of the query; every finish, failure or cancel callback
     * settles all of them and empties the list.
     */
    private val futures = ArrayList<FlexNtpResponseFuture>()
    // all fields below should be accessed from UI thread only
    private var currentRequest: FlexCommand? = `FlexCommand$InitialLoad`.INSTANCE
    private var autoUpdateJob: Job? = null
    /**
     * Stays null until a document is loaded; while null, tryToScheduleAutoUpdate returns at once.
     */
    private var lastAutoUpdateDelayMs: Long? = null
    private var firstDocumentShowRequested = false
    private var firstDocumentShown = false
    var mordaDataControllerDelegate: MordaDataControllerImpl? = null
    /**
     * Set when an auto-update fires while isInInitialPosition is false; after that, timers skip
     * loading unless futures are waiting, until a finished load clears it.
     */
    private var hasStashedAutoUpdatedDocument = false
    /**
     * Defers the TTL-based secondary preload until the pending load finishes;
     * onDocumentLoadingFinished reads it and then resets it.
     */
    private var secondaryDocumentsPreloadRequestByTTL = false
    var isAutoUpdateResumed = false

    // should be accessed consistently, but from any thread
    private val initialLoadStarted = AtomicBoolean(false)
    /**
     * Set once tryToStartInitialLoad finishes its setup, not when the cached document has been
     * read, and gives later calls a lock-free early return.
     */
    private val initialLoadFinished = AtomicBoolean(false)
    val latestMordaResponse = AtomicReference<HomeResponse?>(null)
    private val firstCachedDocument = AtomicReference<DocumentFetchResult?>(null)

    /**
     * Queues the future and starts a forced load only if none is running; otherwise the future is
     * answered by the load already in progress.
     */
    internal fun requestUpdateByMorda(
        future: FlexNtpResponseFuture,
        isUserInitiated: Boolean
    ) {
        tryToStartInitialLoad()

        // A user-initiated request preloads secondary documents at once; any other request asks
        // for the TTL-based preload after the load finishes.
        if (isUserInitiated) {
            (feedSdkComponentProvider.get() as FeedSdkComponent).also {
                secondaryDocumentsPreloader.considerSecondaryDocumentsPreload(
                    coroutineScope, it.cacheDocumentLoader()
                )
            }
            secondaryDocumentsPreloadRequestByTTL = false
        } else {
            secondaryDocumentsPreloadRequestByTTL = true
        }
        futures.add(future)

        // Null means no load is in flight, so this request starts one and cancels any pending
        // auto-update timer.
        if (currentRequest == null) {
            launchUpdate(true)
        }
    }

    /**
     * UI visibility flag.
     */
    var isInInitialPosition = true

    override fun dispose() {}

    override fun onDocumentLoadingStarted(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>) {
        // The same guard in every callback ignores queries other than this endpoint's document.
        if (query != flexEndpoint.documentQuery) {
            return
        }
        // reschedule possible stashed autoupdate
        autoUpdateJob?.cancel()
        autoUpdateJob = null
        // A non-null request means this controller started the load itself; otherwise the engine
        // started it, and marking it ForceUpdate stops auto-update from being scheduled over it.
        if (currentRequest != null) {
            return
        }
        currentRequest = `FlexCommand$ForceUpdate`.INSTANCE
        // also request update from morda in order to prefetch morda response from updated morda document
        mordaDataControllerDelegate?.let { delegate ->
            val future = FlexNtpResponseFuture(flexEndpoint.url)
            futures.add(future)
            delegate.forceUpdate(MordaUpdateCause("flex", "flex internal update", null, future))
        }

        (feedSdkComponentProvider.get() as FeedSdkComponent).also {
            secondaryDocumentsPreloader.considerSecondaryDocumentsPreload(
                coroutineScope, it.cacheDocumentLoader()
            )
        }
    }

    override fun onDocumentLoadingCancelled(
        context: EngineContext,
        query: DocumentQuery,
        tags: ArrayList<*>,
        throwable: CancellationException
    ) {
        if (query != flexEndpoint.documentQuery) {
            return
        }
        // Cancellation and failure settle queued futures with the same throwable, clear the
        // request and retry scheduling with the last known delay.
        futures.forEach { it.setException(throwable) }
        futures.clear()
        currentRequest = null
        tryToScheduleAutoUpdate()
    }

    override fun onDocumentLoadingFailed(
        context: EngineContext,
        query: DocumentQuery,
        throwable: Throwable,
        tags: ArrayList<*>
    ) {
        if (query != flexEndpoint.documentQuery) {
            return
        }
        futures.forEach { it.setException(throwable) }
        futures.clear()
        currentRequest = null
        tryToScheduleAutoUpdate()
    }

    override fun onDocumentLoadingFinished(
        context: EngineContext,
        query: DocumentQuery,
        result: DocumentFetchResult,
        tags: ArrayList<*>
    ) {
        if (query != flexEndpoint.documentQuery) {
            return
        }

        // Updates lastAutoUpdateDelayMs before tryToScheduleAutoUpdate runs at the end of this
        // method.
        onDocumentLoaded(result)

        // A config flag decides the source: the latest stored morda response or a HomeResponse
        // parsed from the loaded document.
        val useNestedResponse = ConfigCore.getParam(
            Features.FLEX_SINGLE_COMPONENT,
            "use_nested_response",
            false
        )
        if (useNestedResponse) {
            val homeResponse = latestMordaResponse.get()
            // With no stored response, every queued future fails with IllegalArgumentException.
            if (homeResponse == null) {
                futures.forEach {
                    it.setException(IllegalArgumentException("no morda nested response on document load"))
                }
            } else {
                futures.forEach {
                    try {
                        it.set(homeResponse)
                    } catch (e: JSONException) {
                        it.setException(e)
                    }
                }
            }
        } else {
            try {
                // If parsing throws JSONException, every queued future gets that exception instead
                // of a value.
                val homeResponse = AliceFeatureCore.createHomeResponse(
                    flexEndpoint.url,
                    emptyMap(),
                    result.document
                )
                futures.forEach {
                    it.set(homeResponse)
                }
            } catch (e: JSONException) {
                futures.forEach {
                    it.setException(e)
                }
            }
        }

        // Futures are cleared only after all of them are settled.
        futures.clear()
        // The preview is built and saved on the IO dispatcher, away from this callback's thread.
        coroutineScope.launch(mordaPreviewDispatcher) {
            saveMordaPreview(result)
        }
        if (secondaryDocumentsPreloadRequestByTTL) {
            (feedSdkComponentProvider.get() as FeedSdkComponent).also {
                secondaryDocumentsPreloader.considerPreloadByTTL(coroutineScope, it.cacheDocumentLoader())
            }
        }
        secondaryDocumentsPreloadRequestByTTL = false
        // Clearing the request and the stash flag lets tryToScheduleAutoUpdate start a fresh timer
        // from the new delay.
        currentRequest = null
        hasStashedAutoUpdatedDocument = false
        tryToScheduleAutoUpdate()
    }

    override fun onRenderingFinished(
        context: EngineContext?,
        query: DocumentQuery?,
        result: DocumentFetchResult?,
        time: Long,
        tags: ArrayList<String?>?
    ) {
        if (query != flexEndpoint.documentQuery) {
            return
        }

        val freshUntilTimestamp = result!!.lifetime.freshUntilTimestamp
        // Outdated only when a freshness timestamp exists and is already past; a document without
        // one counts as fresh.
        _shownDocumentOutdated.value = freshUntilTimestamp != null && freshUntilTimestamp.toLong() < System.currentTimeMillis()
    }

    /**
     * Callers inside the auto-update timer and the initial-load path pass false, which leaves
     * autoUpdateJob alone.
     */
    fun launchUpdate(forceRequest: Boolean) {
        if (forceRequest) {
            autoUpdateJob?.cancel()
            autoUpdateJob = null
        }

        // Marking the request before loading makes the engine's loading-started callback return
        // early instead of treating the load as external.
        currentRequest = `FlexCommand$ForceUpdate`.INSTANCE
        (feedSdkComponentProvider.get() as FeedSdkComponent).also {
            it.cacheDocumentEngine().loadDocument(
                flexEndpoint.documentQuery,
                /* tags = */ null,
                /* sync = */ true
            )
        }
    }

    fun tryToScheduleAutoUpdate() {
        val autoUpdateDelay: Long = lastAutoUpdateDelayMs ?: return
        // A zero or negative delay, such as a freshness time that already passed, schedules
        // nothing. So do an in-flight request or paused auto-update.
        if (currentRequest != null || !isAutoUpdateResumed || autoUpdateDelay <= 0) {
            return
        }
        // At most one timer exists: any earlier one is cancelled before the new one starts.
        autoUpdateJob?.cancel()
        autoUpdateJob = null
        autoUpdateJob = coroutineScope.launch {
            delay(autoUpdateDelay)
            // Loads when no auto-updated document is stashed, or when futures are waiting for a
            // result anyway.
            if (!hasStashedAutoUpdatedDocument || futures.isNotEmpty()) {
                hasStashedAutoUpdatedDocument = !isInInitialPosition
                launchUpdate(false)
            }
        }
    }

    fun onDocumentLoaded(result: DocumentFetchResult) {
        // Prefers the document's auto-update interval, e.g. 300 seconds gives 300000 ms. Otherwise
        // it uses the time left until freshUntil, e.g. 60000 ms ahead gives 60000. With neither,
        // it becomes null.
        lastAutoUpdateDelayMs = result.document.shared
            .take(DocumentAutoUpdateSharedData::class)
            ?.autoUpdateIntervalSeconds
            ?.let { TimeUnit.SECONDS.toMillis(it) }
            ?: result.lifetime.freshUntilTimestamp
            ?.let { it.toLong() - System.currentTimeMillis() }
    }

    fun tryToStartInitialLoad() {
        // Fast path once setup is done, so no lock is taken.
        if (initialLoadFinished.get()) {
            return
        }
        synchronized(this) {
            // Inside the lock, compareAndSet lets exactly one caller run the setup.
            if (!initialLoadStarted.compareAndSet(false, true)) {
                return
            }
            val feedSdkComponent = feedSdkComponentProvider.get() as FeedSdkComponent
            val dependencies = loadControllerMordaPreviewDependencies.optional.value as LoadControllerMordaPreviewDependencies?

            var cachedPreview: MordaPreview? = null
            // The preview is restored only when the usage controller asks for it on this launch.
            if (dependencies?.flexMordaPreviewUsageController?.shouldUsePreviewForLaunch == true) {
                cachedPreview = dependencies.mordaPreviewStorage.restore()
            }

            feedSdkComponent.also {
                // Registered before any load starts so the initial network load's callbacks reach
                // this tracker.
                it.cacheDocumentEngine().addDocumentTracker(this)
            }

            // The cache read runs on the given executor, and the palette below is applied without
            // waiting for it.
            coroutineScope.launch(executorService.asCoroutineDispatcher()) {
                loadInitialDocument(cachedPreview, feedSdkComponent)
            }

            // apply the cached palette synchronously
            cachedPreview?.palette?.let { palette ->
                dependencies?.let {
                    (it.paletteDataController.get() as PaletteDataController?)?.apply {
                        updateData(palette, 5)
                        saveData(currentPalette)
                    }
                }
            }

            initialLoadFinished.set(true)
        }
    }

    /**
     * If the document from cache will be null, an api-request still will be called, but
     * [onDocumentLoadingFinished] will be triggered later
     */
    private suspend fun loadInitialDocument(
        cachedPreview: MordaPreview?,
        feedSdkComponent: FeedSdkComponent
    ) {
        // Reads the cached document for the endpoint query and skips entries marked as bad
        // responses.
        val result = feedSdkComponent.cacheDocumentStorage().getDocument(
            query = flexEndpoint.documentQuery,
            isBadResponse = false
        )
        if (result != null) {
            firstCachedDocument.set(result)
            // Stores the document for tryToProcessInitialLoadResult and switches to Main to show
            // it.
            withContext(initialLoadFinishedDispatcher) { tryToProcessInitialLoadResult() }
        } else {
            // no cached document: load it from the network
            feedSdkComponent.cacheDocumentEngine().loadDocument(
                flexEndpoint.documentQuery,
                /* tags = */ null,
                /* sync = */ true
            )
        }
    }

    fun tryToProcessInitialLoadResult() {
        // Recorded even if the document was already shown.
        firstDocumentShowRequested = true
        if (firstDocumentShown) {
            return
        }

        // Nothing happens when no cached document was stored, so the flags above stay as they are.
        firstCachedDocument.get()?.let { result ->
            (feedSdkComponentProvider.get() as FeedSdkComponent)
                .cacheDocumentEngine()
                .showDocument(result)

            // Clearing the request lets later calls to launchUpdate or tryToScheduleAutoUpdate
            // take effect.
            currentRequest = null
            onDocumentLoaded(result)

            (loadControllerMordaPreviewDependencies.optional.value as LoadControllerMordaPreviewDependencies?)?.let { dependencies ->
                val usageController = dependencies.flexMordaPreviewUsageController
                val previewNotUsedTimes = usageController.previewNotUsedTimes
                // Counts at most one result per launch, and only when the preview was asked for.
                if (!usageController.launchResultReceived) {
                    usageController.launchResultReceived = true
                    if (usageController.shouldUsePreviewForLaunch) {
                        // the cached document was shown, count the launch in the "preview unnecessary" streak
                        val notUsedTimesInARow = previewNotUsedTimes + 1
                        // For example, a stored count of 2 becomes 3, which turns off the preview
                        // preference and resets the count to 0; a stored 0 is saved as 1.
                        if (notUsedTimesInARow >= 3) {
                            val editor = CommonPreferences.edit()
                            editor.putBoolean("flex_morda_preview_desired", false)
                            editor.putInt("flex_morda_preview_unnecessary_times_in_a_row", 0)
                            editor.apply()
                        } else {
                            val editor = CommonPreferences.edit()
                            editor.putInt("flex_morda_preview_unnecessary_times_in_a_row", notUsedTimesInARow)
                            editor.apply()
                        }
                    }
                }
            }

            // A missing freshness timestamp becomes 0, so the document counts as expired.
            val flexCachedDocumentExpiryDate = result.lifetime.freshUntilTimestamp ?: 0L
            val flexCachedDocumentIsExpired =
                flexCachedDocumentExpiryDate < System.currentTimeMillis()
            // if the document expired or updates are awaited, request an update
            val needToRequestDocument = flexCachedDocumentIsExpired || futures.isNotEmpty()
            if (needToRequestDocument) {
                secondaryDocumentsPreloadRequestByTTL = true
            } else {
                // we already have non expired document
                (feedSdkComponentProvider.get() as FeedSdkComponent).also {
                    secondaryDocumentsPreloader.considerPreloadByTTL(coroutineScope, it.cacheDocumentLoader())
                }
            }
            // we have cached but expired document: also request a fresh morda response
            if (flexCachedDocumentIsExpired && futures.isEmpty()) {
                // A fresh morda response is requested only if no future is waiting; the added
                // future is then settled by the load started below.
                mordaDataControllerDelegate?.let { delegate ->
                    val future = FlexNtpResponseFuture(flexEndpoint.url)
                    futures.add(future)
                    delegate.forceUpdate(MordaUpdateCause("flex", "flex update on start due to ttl", null, future))
                }
            }
            // Either loads now or waits for the auto-update timer built from the cached document's
            // delay.
            if (needToRequestDocument) {
                launchUpdate(false)
            } else {
                tryToScheduleAutoUpdate()
            }
            firstDocumentShown = true
        }
    }

    private suspend fun saveMordaPreview(result: DocumentFetchResult) {
        // Any RuntimeException while building the preview is treated as no preview.
        val mordaPreview = try {
            MordaPreview.fromDocument(
                documentFetchResult = result,
                jsExecutor = (feedSdkComponentProvider.get() as FeedSdkComponent).jsEngine(),
                mirrorInfoProvider = flexFallbackDocumentInfoProvider
            )
        } catch (t: RuntimeException) {
            null
        }
        val dependencies = loadControllerMordaPreviewDependencies.optional.value as LoadControllerMordaPreviewDependencies?
        if (mordaPreview == null) {
            // Stored previews are removed when this document yields none, so the next launch does
            // not restore an older one.
            dependencies?.mordaPreviewStorage?.clean()
            return
        }
        dependencies?.mordaPreviewStorage?.run {
            save(mordaPreview)
        }
    }
}
