package com.yandex.browser.flexntp

import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.searchapp.flexntp.FlexCoroutineContexts
import flex.core.loader.network.CancellableDocumentLoaderDecorator
import flex.core.loader.network.NetworkDocumentLoader
import flex.core.model.Document
import flex.core.model.OpaqueData
import flex.core.model.PatchParams
import flex.core.query.DocumentQuery
import flex.loader.DocumentLoader
import flex.loader.PortionParams
import flex.tag.TagRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Loads go through the cancellable decorator unless a caller asks to bypass cancellation. In that
 * case they go straight to the network loader.
 */
class FlexNtpInterceptedDocumentLoader(
    kit: TabSyncerReporter,
    private val documentLoader: NetworkDocumentLoader
) : DocumentLoader {
    private val cancelableLoader: CancellableDocumentLoaderDecorator

    init {
        // This throws ClassCastException unless executorsProvider is a FlexCoroutineContexts.
        // SupervisorJob keeps one failed load from cancelling the other loads in this scope.
        val coroutineScope = CoroutineScope((kit.executorsProvider as FlexCoroutineContexts).io + SupervisorJob())
        this.cancelableLoader = CancellableDocumentLoaderDecorator(coroutineScope, documentLoader)
    }

    override suspend fun prefetchDocument(query: DocumentQuery, forceRefresh: Boolean, registry: TagRegistry): Result<Unit, Throwable> {
        return cancelableLoader.prefetchDocumentInternal(query, forceRefresh, registry, false)
    }

    /**
     * When bypassCancellation is true, the call reaches the network loader with true. When it is
     * false, the call falls back to the overload that goes through the decorator.
     */
    override suspend fun prefetchDocument(query: DocumentQuery, forceRefresh: Boolean, registry: TagRegistry, bypassCancellation: Boolean): Result<Unit, Throwable> {
        return if (bypassCancellation) {
            documentLoader.prefetchDocument(query, forceRefresh, registry, true)
        } else {
            prefetchDocument(query, forceRefresh, registry)
        }
    }

    override suspend fun fetchDocument(query: DocumentQuery, document: Document, forceRefresh: Boolean, isInitial: Boolean, registry: TagRegistry): Result<Document, Throwable> {
        return cancelableLoader.fetchDocumentInternal(query, document, forceRefresh, isInitial, registry, false)
    }

    override suspend fun fetchDocument(query: DocumentQuery, document: Document, forceRefresh: Boolean, isInitial: Boolean, registry: TagRegistry, bypassCancellation: Boolean): Result<Document, Throwable> {
        return if (bypassCancellation) {
            documentLoader.fetchDocument(query, document, forceRefresh, isInitial, registry, true)
        } else {
            fetchDocument(query, document, forceRefresh, isInitial, registry)
        }
    }

    /**
     * Portions always go through the decorator, because there is no bypass path for them.
     */
    override suspend fun fetchPortion(query: DocumentQuery, portionParams: PortionParams, opaqueData: OpaqueData, patchParams: PatchParams?): Result<Any?, Throwable> {
        return cancelableLoader.fetchPortion(query, portionParams, opaqueData, patchParams)
    }
}
