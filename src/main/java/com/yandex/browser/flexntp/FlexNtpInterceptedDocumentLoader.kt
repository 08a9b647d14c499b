/*
 * Fetches flex documents through a network loader, wrapping it in a cancellable decorator that
 * runs on an IO coroutine scope. Fetches and portion loads always go through the decorator.
 * Prefetches go through it too unless the caller asks to bypass cancellation.
 */
package com.yandex.browser.flexntp

import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.searchapp.flexntp.FlexCoroutineContexts
import flex.core.loader.network.CancellableDocumentLoaderDecorator
import flex.core.loader.network.NetworkDocumentLoader
import flex.core.model.OpaqueData
import flex.core.model.PatchParams
import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchOutput
import flex.loader.DocumentLoader
import flex.loader.PortionParams
import flex.tag.TagRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class FlexNtpInterceptedDocumentLoader(
    kit: TabSyncerReporter,
    private val documentLoader: NetworkDocumentLoader
) : DocumentLoader {
    private val cancelableLoader: CancellableDocumentLoaderDecorator

    init {
        // SupervisorJob keeps one failed load from cancelling the shared scope. The cast throws
        // ClassCastException if the provider is not a FlexCoroutineContexts.
        val coroutineScope = CoroutineScope((kit.executorsProvider as FlexCoroutineContexts).io + SupervisorJob())
        this.cancelableLoader = CancellableDocumentLoaderDecorator(coroutineScope, documentLoader)
    }

    /**
     * When bypassCancellation is true, the call reaches the network loader with true. When it is
     * false, it goes through the decorator.
     */
    override suspend fun prefetchDocument(query: DocumentQuery, forceRefresh: Boolean, registry: TagRegistry, bypassCancellation: Boolean): DocumentFetchOutput {
        return if (bypassCancellation) {
            documentLoader.prefetchDocument(query, forceRefresh, registry, true)
        } else {
            cancelableLoader.prefetchDocument(query, forceRefresh, registry)
        }
    }

    override suspend fun fetchDocument(query: DocumentQuery, networkOnly: Boolean, ignoreCache: Boolean): DocumentFetchOutput {
        // Forwarded unchanged to the decorator, so these loads share its scope.
        return cancelableLoader.fetchDocument(query, networkOnly, ignoreCache)
    }

    override suspend fun fetchPortion(query: DocumentQuery, portionParams: PortionParams, opaqueData: OpaqueData?, patchParams: PatchParams?): DocumentFetchOutput {
        return cancelableLoader.fetchPortion(query, portionParams, opaqueData, patchParams)
    }
}
