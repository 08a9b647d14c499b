/*
 * Drops cached data for a flex document. It evicts matching entries from the fetcher's cache, then
 * requests the document again with a refresh-cache strategy on the dispatcher held by
 * requestModifier. dropCache suspends, so it must be called from a coroutine.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import android.net.Uri
import coil.size.Dimension
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import flex.core.query.CacheStrategy
import flex.core.query.DocumentQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SlidePanelDropFlexCacheActionHandler(
    private val fetcher: SovetnikDocumentFetcher,
    private val documentViewStateController: MapiClientImpl,
    private val tabDetailsStateController: DetailsViewStateController,
    private val scope: SlidePanelCoroutineScope,
    private val errorReporterResolver: ErrorReporterResolver,
) {

    suspend fun dropCache(documentUri: Uri, screenId: String) {
        // An entry matches on its stored uri or only on its key's fragment, so entries for other
        // uris that share documentUri's fragment are evicted too.
        fetcher.cache.evict { (key, value) ->
            value.uri == documentUri || key.fragment == documentUri.fragment
        }
        val documentId = Dimension.extractFlexDocumentId(documentUri, screenId)
        // Eviction comes first, so by the time the refresh is requested the fetcher holds no
        // matching entry.
        withContext(documentViewStateController.requestModifier as CoroutineDispatcher) {
            documentViewStateController.expectData(
                query = DocumentQuery(id = documentId, cacheStrategy = CacheStrategy.RefreshCache()),
            )
        }
    }
}
