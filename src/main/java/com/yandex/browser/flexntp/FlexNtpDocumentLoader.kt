/*
 * Loads a new-tab-page document through a DocumentLoader, passes it to a presenter tied to the
 * current engine, and reports each stage to registered listeners. loadDocument is the main path.
 * It waits for preloading, fetches a possibly cached document, waits on the update monitor and
 * shows the result. If that result is past its freshness deadline, it fetches again with the cache
 * bypassed and shows that document too. fetchDocument records the last successful result and sends
 * start, finish, failure and cancellation events to listeners, while the inner tracker forwards
 * engine-reported events to the same listeners. updateDocument refreshes the loader's data without
 * showing anything.
 */
package com.yandex.browser.flexntp

import coil.util._FileSystems.Companion.withFixedQuery
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.flex.common.FlexDocumentLoadingWatcher
import com.yandex.searchapp.flexntp.FlexCoroutineContexts

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.DocumentEngine
import flex.engine.EngineContext
import flex.engine.event.tracker.DocumentEventTracker
import flex.engine.event.tracker.Event
import flex.engine.event.tracker.documentEvents.DocumentLoadingEvent
import flex.engine.tracker.AbstractDocumentTracker
import flex.loader.DocumentFetchCancelled
import flex.loader.DocumentFetchError
import flex.loader.DocumentFetchExtendedResult
import flex.loader.DocumentFetchResult
import flex.loader.DocumentLoader

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope

class FlexNtpDocumentLoader(
    private val coroutineScope: CoroutineScope,
    coroutineContexts: FlexCoroutineContexts,
    private val documentLoader: DocumentLoader,
    private val documentPreloader: FlexNtpPreloader,
    internal val defaultDocumentPresenter: DefaultDocumentPresenter,
    preferences: CommonPreferencesWrapperImpl,
    private val documentLoadingWatcher: FlexDocumentLoadingWatcher,
) {
    private val mainDispatcher = coroutineContexts.mainImmediate

    /**
     * A concurrent queue lets listeners be added or removed while an event is being sent to them.
     */
    @JvmField val listeners = ConcurrentLinkedQueue<Listener>()

    /**
     * When this is null, showDocument skips presenting but still tells listeners that rendering
     * finished.
     */
    @JvmField var documentEngine: DocumentEngine? = null

    @JvmField var documentPresenter: DocumentPresenter = defaultDocumentPresenter

    /**
     * Holds the result after withFixedQuery is applied to it. Every successful fetch overwrites
     * it, including the second, cache-bypassing fetch in loadDocument.
     */
    var lastSuccessfulDocumentResult: DocumentFetchResult? = null

    @JvmField val documentTracker: AbstractDocumentTracker = DocumentTrackerImpl()

    @JvmField val documentEventTracker: DocumentEventTracker = object : DocumentEventTracker {
        override fun handle(event: Event, engineContext: EngineContext) {
            // Only Finished and Failed events change the flag. Any other event keeps the previous
            // value, so the flag reflects the latest terminal loading event.
            isLastDocumentLoadingEventError = when (event) {
                is DocumentLoadingEvent.Finished -> {
                    false
                }
                is DocumentLoadingEvent.Failed -> {
                    true
                }
                else -> {
                    isLastDocumentLoadingEventError
                }
            }
        }

        override fun dispose() {}
    }

    /**
     * Only documentEventTracker writes this. It stays false until a Finished or Failed event
     * arrives.
     */
    var isLastDocumentLoadingEventError = false

    suspend fun loadDocument(
        query: DocumentQuery,
        forceUpdate: Boolean,
        updateMonitor: MordaUpdateMonitor,
        onDocumentUpdated: (DocumentFetchResult?) -> Unit
    ) {
        // Fetching starts only after any preload in progress has completed, so the first fetch can
        // pick up preloaded data.
        documentPreloader.waitForPreload()

        val result = fetchDocument(query, forceUpdate)
        // On failure or cancellation the monitor is never awaited and nothing is shown, but the
        // listener is still removed so updateMonitor does not leak.
        if (result == null) {
            // Document loaded unsuccessfully
            updateMonitor.dataController.removeListener(updateMonitor)
            onDocumentUpdated(result)
            return
        }

        // The first show waits for the monitor and displays the cached or preloaded result, even
        // if that result is stale.
        updateMonitor.await()
        showDocument(withFixedQuery(query, result), forceUpdate)

        // Only a stale result triggers the second, network-only fetch; a fresh one ends here so
        // the updateMonitor listener is removed and the callback fires once.
        if (!result.isNotFresh()) {
            updateMonitor.dataController.removeListener(updateMonitor)
            onDocumentUpdated(result)
            return
        }

        // This fetch uses ignoreCache=true to skip the stale cached copy. If it fails or is
        // cancelled, the stale document stays on screen and the callback still receives the first
        // result.
        val freshResult = fetchDocument(query, forceNetwork = true)
        freshResult?.let {
            updateMonitor.await()
            showDocument(withFixedQuery(query, it), forceNetwork = false)
        }

        updateMonitor.dataController.removeListener(updateMonitor)
        onDocumentUpdated(result)
    }

    private fun showDocument(result: DocumentFetchResult, forceNetwork: Boolean) {
        documentEngine?.also { engine ->
            documentPresenter.showDocument(result.copy(), engine, forceNetwork)
        }
        // Listeners learn whether the shown document was stale. For example, the first show in
        // loadDocument reports true when the deadline has already passed.
        val isNotFresh = result.isNotFresh()
        listeners.forEach { it.onDocumentRenderingFinished(isNotFresh) }
    }

    internal suspend fun updateDocument(query: DocumentQuery, isPreloadedDocument: Boolean): Boolean {
        // This first pass may read from the cache and only decides whether a refresh is needed. An
        // error or cancellation yields null, which counts as not expired.
        val documentFetchOutput = documentLoader.fetchDocument(query, networkOnly = false, ignoreCache = false)
        val result = (documentFetchOutput as? DocumentFetchResult)
        val isDocumentExpired = result?.isNotFresh() ?: false

        // Suppose the document was not preloaded and the cached copy is fresh: this returns false
        // without a network call. A preloaded document always goes on to the network fetch.
        if (!isPreloadedDocument && !isDocumentExpired) {
            return false
        }

        val fetchDocumentOutput = documentLoader.fetchDocument(query, networkOnly = true, ignoreCache = true)
        // Only a plain DocumentFetchResult counts as success here. An extended result, an error or
        // a cancellation returns false.
        return fetchDocumentOutput is DocumentFetchResult
    }

    private suspend fun fetchDocument(query: DocumentQuery, forceNetwork: Boolean): DocumentFetchResult? {
        // isFromTracker=false separates these loader-driven start events from the ones
        // DocumentTrackerImpl reports for the engine.
        listeners.forEach { it.onDocumentLoadingStarted(query, isFromTracker = false) }

        // networkOnly is always false here, and forceNetwork only controls whether the cache is
        // ignored.
        val fetchDocumentOutput = documentLoader.fetchDocument(query, networkOnly = false, ignoreCache = forceNetwork)
        val fetchDocumentResult = when (fetchDocumentOutput) {
            is DocumentFetchResult -> fetchDocumentOutput.also { result ->
                lastSuccessfulDocumentResult = withFixedQuery(query, result)
                val document = result.document
                listeners.forEach { it.onDocumentLoadingFinished(document, query) }
                // The permanent flag is written only after a cache-bypassing fetch succeeds.
                if (forceNetwork) {
                    CommonPreferences.setBoolean("at_least_one_document_loaded_permanent", true)
                }
            }
            is DocumentFetchError -> {
                val error = fetchDocumentOutput.cause
                listeners.forEach {
                    it.onDocumentLoadingFailed(query, error)
                }
                null
            }
            is DocumentFetchCancelled -> {
                val error = fetchDocumentOutput.cause
                listeners.forEach {
                    it.onDocumentLoadingCancelled(query, error)
                }
                null
            }
            is DocumentFetchExtendedResult -> {
                // The extended variant is unwrapped to its inner result and then handled the same
                // way as a plain result.
                fetchDocumentOutput.result.also { result ->
                    lastSuccessfulDocumentResult = withFixedQuery(query, result)
                    val document = result.document
                    listeners.forEach { it.onDocumentLoadingFinished(document, query) }
                    if (forceNetwork) {
                        CommonPreferences.setBoolean("at_least_one_document_loaded_permanent", true)
                    }
                }
            }
        }
        // This is set after every outcome, failure and cancellation included. So it marks that the
        // fetch attempt has finished, not that it succeeded.
        documentLoadingWatcher.primaryDocumentResultIsObtained.set(true)
        return fetchDocumentResult
    }

    // A result is stale once its freshness deadline has passed.
    private fun DocumentFetchResult.isNotFresh(): Boolean {
        // A null deadline means the result never goes stale. With freshUntil 1000 and a current
        // time of 1500, this returns true; at a current time of 900 it returns false.
        val freshUntilTimestamp = lifetime.freshUntilTimestamp
        return freshUntilTimestamp != null && freshUntilTimestamp < System.currentTimeMillis()
    }

    /**
     * Forwards engine-side loading events to the same listeners with isFromTracker=true on start.
     * No cancellation callback is forwarded from here.
     */
    private inner class DocumentTrackerImpl : AbstractDocumentTracker() {


        override fun onDocumentLoadingStarted(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>) {
            listeners.forEach { it.onDocumentLoadingStarted(query, isFromTracker = true) }
        }

        override fun onDocumentLoadingFinished(context: EngineContext, query: DocumentQuery, document: Document) {
            listeners.forEach { it.onDocumentLoadingFinished(document, query) }
        }

        override fun onDocumentLoadingFailed(context: EngineContext, query: DocumentQuery, error: Throwable, tags: ArrayList<*>) {
            listeners.forEach { it.onDocumentLoadingFailed(query, error) }
        }

    }

    interface Listener {
        fun onDocumentLoadingStarted(query: DocumentQuery, isFromTracker: Boolean)
        fun onDocumentLoadingFinished(document: Document, query: DocumentQuery)
        /**
         * Only showDocument calls this, once per show, whether or not an engine was present to
         * present the document.
         */
        fun onDocumentRenderingFinished(isNotFresh: Boolean)
        fun onDocumentLoadingFailed(query: DocumentQuery, cause: Throwable)
        fun onDocumentLoadingCancelled(query: DocumentQuery, cause: CancellationException)
    }
}
