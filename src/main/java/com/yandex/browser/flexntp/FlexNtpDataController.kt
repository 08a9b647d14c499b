/*
 * Serves new-tab page data by loading flex documents and handing each result to a delegate data
 * controller as a pending response future. Each update entry point builds a FlexNtpResponseFuture,
 * records it with its DocumentQuery in the tracker's ongoingRequests, and asks the document loader
 * to fetch. Loader callbacks then complete or fail every future recorded for that query. Update
 * requests that may reuse data first check the last loaded document's freshness and answer from it
 * while it is still valid. Listener management, cache access and auto-update control pass straight
 * through to the delegate.
 */
package com.yandex.browser.flexntp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.div.profile.zeroDocumentTask
import com.yandex.browser.flexntp.network.FlexNTPEndpointImpl
import com.yandex.browser.flexntp.network.FlexNtpResponseFuture
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.searchapp.flexntp.FlexCoroutineContexts

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchResult
import flex.loader.DocumentLoader

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.datacontroller.ExternalMordaUpdateDispatcherDelegate
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerImpl
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateState

/**
 * Also acts as the external update dispatcher delegate, whose schedule methods return a rewritten
 * cause for the caller to pass on instead of updating the delegate themselves.
 */
class FlexNtpDataController(
    contexts: FlexCoroutineContexts,
    private val delegateDataController: MordaDataControllerImpl,
    private val coroutineScope: CoroutineScope,
    private val flexNtpDocumentLoader: FlexNtpDocumentLoader,
    aliceFeatureCore: AliceFeatureCore,
    private val endpointProvider: FlexNTPEndpointImpl,
    requestExposer: `MapiResponseMapper$Stub`,
    private val documentLoader: DocumentLoader,
    private val flexMordaSecondaryDocumentsPreloader: Storage
) : MordaDataController, ExternalMordaUpdateDispatcherDelegate {

    @OptIn(ExperimentalStdlibApi::class)
    private val mainDispatcher: CoroutineContext = contexts.mainImmediate.let { mainImmediate ->
        val dispatcher = checkNotNull(mainImmediate[CoroutineDispatcher]) {
            "No CoroutineDispatcher found in this CoroutineContext"
        }
        dispatcher.limitedParallelism(1)
        mainImmediate + dispatcher
    }
    private val backgroundDispatcher: CoroutineDispatcher = contexts.background

    /**
     * Bridges loader callbacks to pending futures: a started load may create a future, and a
     * finished, failed or cancelled load settles every future recorded for the same query.
     */
    class DocumentLoadingTracker(
        private val controller: FlexNtpDataController
    ) : FlexNtpDocumentLoader.Listener {
        /**
         * Copy-on-write, so the filter and find calls here iterate a stable snapshot while entries
         * are added elsewhere; the same query may appear several times when updates overlap.
         */
        val ongoingRequests = CopyOnWriteArrayList<Pair<DocumentQuery, FlexNtpResponseFuture>>()

        // Hands every pending future of the query to the consumer and drops them from the list.
        private fun applyToRequestsAndRemoveThem(
            documentQuery: DocumentQuery,
            consumer: (FlexNtpResponseFuture) -> Unit
        ) {
            // The filter copies the matches before any consumer runs, so entries added meanwhile
            // survive; removal compares pairs by value, query and future together.
            ongoingRequests
                .filter { (query, _) -> query == documentQuery }
                .onEach { (_, future) -> consumer(future) }
                .also { ongoingRequests.removeAll(it.toSet()) }
        }

        override fun onDocumentLoadingStarted(builder: DocumentQuery, preloadSecondary: Boolean) {
            // Only the first recorded entry for the query is checked. A load this controller
            // started already has a live future there, so nothing happens. A load started
            // elsewhere, or one whose first future was cancelled, gets a new future and a forced
            // delegate update that carries it.
            if (ongoingRequests.find { (query, _) -> query == builder }?.second?.takeIf { !it.mCancelled } == null) {
                val futureResponse = FlexNtpResponseFuture(controller.endpointProvider.url)
                ongoingRequests.add(builder to futureResponse)
                if (preloadSecondary) {
                    controller.flexMordaSecondaryDocumentsPreloader.considerSecondaryDocumentsPreload(
                        controller.coroutineScope,
                        controller.documentLoader
                    )
                }
                controller.delegateDataController.forceUpdate(
                    MordaUpdateCause(
                        "flex",
                        "flex internal update",
                        null,
                        futureResponse
                    )
                )
            }
        }

        /**
         * Failure and cancellation both complete the futures exceptionally; for cancellation the
         * CancellationException itself is passed on.
         */
        override fun onDocumentLoadingFailed(builder: DocumentQuery, throwable: Throwable) =
            applyToRequestsAndRemoveThem(builder) { future -> future.setException(throwable) }

        override fun onDocumentLoadingCancelled(builder: DocumentQuery, cancellationException: CancellationException) =
            applyToRequestsAndRemoveThem(builder) { future -> future.setException(cancellationException) }

        /**
         * Each future gets a home response built from its own url, an empty map and the fetched
         * document.
         */
        override fun onDocumentLoadingFinished(docFetchResult: Document, builder: DocumentQuery) =
            applyToRequestsAndRemoveThem(builder) { future ->
                future.set(AliceFeatureCore.createHomeResponse(future.url, emptyMap(), docFetchResult))
            }

        override fun onDocumentRenderingFinished(docOutdated: Boolean) {
            // This is a LiveData setValue, which has to run on the main thread; the value is what
            // isOutdated exposes.
            controller.shownDocumentOutdated.value = docOutdated
        }
    }

    private val documentLoadingTracker = DocumentLoadingTracker(this)

    /**
     * Starts true, so the page counts as outdated until a render reports otherwise.
     */
    private val shownDocumentOutdated = MutableLiveData(true)

    /**
     * Last result delivered to any onDocumentUpdated callback; its lifetime decides whether
     * updateOutdated and scheduleExternalUpdateOutdated can skip loading.
     */
    private var lastDocument: DocumentFetchResult? = null

    init {
        // Registered at construction, so loads started by any user of this loader reach the
        // tracker.
        flexNtpDocumentLoader.listeners.add(documentLoadingTracker)
    }

    /**
     * Returns the controller's own flag, not a value from the delegate.
     */
    override fun isOutdated(): MutableLiveData<Boolean> = shownDocumentOutdated

    /**
     * This and the similar overrides below forward unchanged to the delegate, so listeners
     * registered here receive the delegate's updates.
     */
    override fun getCachedData(): MordaDataResult = delegateDataController.cachedData

    override fun clearAllCardsCache(whyClearing: String?) {
        delegateDataController.clearAllCardsCache(whyClearing)
    }

    override fun removeListener(listener: MordaUpdateListener?) {
        delegateDataController.removeListener(listener)
    }

    override fun addListener(listener: MordaUpdateListener?) {
        delegateDataController.addListener(listener)
    }

    override fun addPassiveListener(listener: MordaUpdateListener?) {
        delegateDataController.addPassiveListener(listener)
    }

    override fun getUpdateState(): LiveData<out MordaUpdateState?> = delegateDataController.mUpdateListenerState

    override fun isResumed(): Boolean = delegateDataController.mIsResumed

    override fun onInputParamsChangedEvent(cause: String?) {
        delegateDataController.onInputParamsChangedEvent(cause)
    }

    override fun forceUpdate(updateCause: MordaUpdateCause) {
        updateCause.toString()

        // Work runs in a coroutine on the main-based context, so the caller returns before any
        // loading starts.
        coroutineScope.launch(mainDispatcher) {
            updateCmadmSetValue()
            val future = FlexNtpResponseFuture(endpointProvider.url)
            val documentQuery = endpointProvider.documentQuery
            // Recorded before loading starts so that the tracker's start callback finds this live
            // future and neither creates a second one nor issues its own delegate update.
            documentLoadingTracker.ongoingRequests.add(documentQuery to future)
            flexNtpDocumentLoader.loadDocument(
                query = documentQuery,
                forceUpdate = true,
                updateMonitor = MordaUpdateMonitor(delegateDataController),
                onDocumentUpdated = { result ->
                    lastDocument = result
                    flexMordaSecondaryDocumentsPreloader.considerSecondaryDocumentsPreload(
                        coroutineScope,
                        documentLoader
                    )
                }
            )
            // The delegate receives the caller's cause with the future swapped in, so its update
            // resolves when the flex load does.
            delegateDataController.forceUpdate(
                MordaUpdateCause(updateCause.cause, updateCause.details, updateCause.outdatedInfo, future)
            )
        }
    }

    /**
     * Takes the first value of the query's cmadm_set parameter; a missing key or an empty list
     * passes null to the reporter.
     */
    private fun updateCmadmSetValue() {
        endpointProvider.documentQuery.params.let {
            val list = it["cmadm_set"]
            RedirLogReporter.setCmadmSetValue(list?.firstOrNull() as String?)
        }
    }

    override fun updateOutdated(outdatedCause: MordaUpdateCause) {
        outdatedCause.toString()

        coroutineScope.launch(mainDispatcher) {
            updateCmadmSetValue()
            val future = FlexNtpResponseFuture(endpointProvider.url)
            // A document that is still fresh answers the request without loading.
            lastDocument?.takeIf { result ->
                result.lifetime?.freshUntilTimestamp?.let { it >= System.currentTimeMillis() } ?: false
            }?.let { document ->
                future.set(AliceFeatureCore.createHomeResponse(future.url, emptyMap(), document.document))
                // Example: a freshUntilTimestamp of 10_000 at time 9_500 answers from
                // lastDocument. At time 10_001, or with no lifetime or timestamp, the document
                // counts as stale and a load starts.
                flexMordaSecondaryDocumentsPreloader.considerPreloadByTTL(coroutineScope, documentLoader)
                // return@let yields Unit, which is non-null, so the elvis branch below does not
                // run.
                return@let
            } ?: run {
                val documentQuery = endpointProvider.documentQuery
                documentLoadingTracker.ongoingRequests.add(documentQuery to future)
                // Loads without forcing, unlike forceUpdate. Each update refreshes lastDocument
                // and runs the TTL-based preload check instead of the secondary-document one.
                flexNtpDocumentLoader.loadDocument(
                    query = documentQuery,
                    forceUpdate = false,
                    updateMonitor = MordaUpdateMonitor(delegateDataController),
                    onDocumentUpdated = { result ->
                        lastDocument = result
                        flexMordaSecondaryDocumentsPreloader.considerPreloadByTTL(coroutineScope, documentLoader)
                    }
                )
            }
            // Runs after either branch, so the delegate always gets a future, whether already set
            // or still pending.
            delegateDataController.updateOutdated(
                MordaUpdateCause(outdatedCause.cause, outdatedCause.details, outdatedCause.outdatedInfo, future)
            )
        }
        (ConfigCore.getParam(Features.FLEX_NTP, "useZeroDocument", false)).let { useZeroDocument ->
            if (useZeroDocument) {
                // This flag check runs on the caller's thread right after the launch and does not
                // wait for the coroutine above; the zero-document task itself goes to the
                // background dispatcher.
                coroutineScope.launch(backgroundDispatcher) {
                    zeroDocumentTask()
                }
            } else {
                // With the feature off, the stored zero-document marker is dropped.
                CommonPreferences.remove("zero_document_exists")
            }
        }
    }

    override fun scheduleExternalUpdateOutdated(outdatedCause: MordaUpdateCause): MordaUpdateCause? {
        outdatedCause.toString()

        // Unlike updateOutdated, the parameter is recorded and the future created on the caller's
        // thread before returning.
        updateCmadmSetValue()
        val future = FlexNtpResponseFuture(endpointProvider.url)
        // The freshness check and the load happen later in this coroutine, so the returned cause
        // may carry a future that is still pending.
        coroutineScope.launch(mainDispatcher) {
            // A document that is still fresh answers the request without loading.
            lastDocument?.takeIf { result ->
                result.lifetime?.freshUntilTimestamp?.let { it >= System.currentTimeMillis() } ?: false
            }?.let { document ->
                future.set(AliceFeatureCore.createHomeResponse(future.url, emptyMap(), document.document))
                flexMordaSecondaryDocumentsPreloader.considerPreloadByTTL(coroutineScope, documentLoader)
                return@let
            } ?: run {
                val documentQuery = endpointProvider.documentQuery
                documentLoadingTracker.ongoingRequests.add(documentQuery to future)
                flexNtpDocumentLoader.loadDocument(
                    query = documentQuery,
                    forceUpdate = false,
                    updateMonitor = MordaUpdateMonitor(delegateDataController),
                    onDocumentUpdated = { result ->
                        lastDocument = result
                        flexMordaSecondaryDocumentsPreloader.considerPreloadByTTL(coroutineScope, documentLoader)
                    }
                )
            }
        }
        // No delegate call here: the caller receives this rewritten cause and passes it on.
        return MordaUpdateCause(outdatedCause.cause, outdatedCause.details, outdatedCause.outdatedInfo, future)
    }

    override fun scheduleExternalForceUpdate(updateCause: MordaUpdateCause): MordaUpdateCause? {
        updateCause.toString()

        updateCmadmSetValue()
        val future = FlexNtpResponseFuture(endpointProvider.url)
        // Always loads with forceUpdate set to true; lastDocument freshness is not consulted.
        coroutineScope.launch(mainDispatcher) {
            val documentQuery = endpointProvider.documentQuery
            documentLoadingTracker.ongoingRequests.add(documentQuery to future)
            flexNtpDocumentLoader.loadDocument(
                query = documentQuery,
                forceUpdate = true,
                updateMonitor = MordaUpdateMonitor(delegateDataController),
                onDocumentUpdated = { result ->
                    lastDocument = result
                    flexMordaSecondaryDocumentsPreloader.considerSecondaryDocumentsPreload(
                        coroutineScope,
                        documentLoader
                    )
                }
            )
        }
        // Returned at once, while the future it carries is settled later by the tracker when the
        // load ends.
        return MordaUpdateCause(updateCause.cause, updateCause.details, updateCause.outdatedInfo, future)
    }

    override fun onUpdateState(newState: MordaUpdateState?) {
        delegateDataController.onUpdateState(newState)
    }

    override fun pauseAutoUpdate() {
        delegateDataController.pauseAutoUpdate()
    }

    override fun resumeAutoUpdate() {
        delegateDataController.resumeAutoUpdate()
    }
}
