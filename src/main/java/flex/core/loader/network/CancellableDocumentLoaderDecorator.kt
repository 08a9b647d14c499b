/*
 * Starts every load as an async job in the given scope, so the job outlives the caller's own
 * cancellation and ends only with the scope or when it is replaced. It records the job under the
 * query's path, cancels the job that held that path before, then awaits the new job. A caller
 * whose load was replaced gets a cancelled output instead of an exception. A job clears its map
 * entry only while it still owns it.
 */
package flex.core.loader.network

import flex.core.model.OpaqueData
import flex.core.model.PatchParams
import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchCancelled
import flex.loader.DocumentFetchOutput
import flex.loader.DocumentLoader
import flex.loader.PortionParams
import flex.tag.TagRegistry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Runs each load of [loader] in [scope], so cancelling the scope cancels the loads. A newer load
 * of the same path cancels the one still running, whose caller gets [DocumentFetchCancelled].
 */
class CancellableDocumentLoaderDecorator(
    private val scope: CoroutineScope,
    private val loader: DocumentLoader,
) : DocumentLoader {

    /**
     * Holds at most one job for each path and is read and written only under its own lock.
     */
    private val running = HashMap<String, Deferred<DocumentFetchOutput>>()

    private suspend fun load(
        query: DocumentQuery,
        block: suspend DocumentLoader.() -> DocumentFetchOutput,
    ): DocumentFetchOutput {
        val job = scope.async { loader.block() }
        // put returns the job that held the path before, so it is the one cancelled. For example,
        // fetching a path a second time while the first fetch runs makes the first caller's await
        // throw, and that caller returns a cancelled output.
        synchronized(running) { running.put(query.path, job) }?.cancel()
        return try {
            job.await()
        } catch (e: CancellationException) {
            // The caller's own cancellation passes on; only the load's is an answer.
            currentCoroutineContext().ensureActive()
            DocumentFetchCancelled(e)
        } finally {
            // An identity check, so a replaced job that ends late cannot remove the entry of the
            // job that replaced it.
            synchronized(running) { if (running[query.path] === job) running.remove(query.path) }
        }
    }

    override suspend fun fetchDocument(
        query: DocumentQuery,
        networkOnly: Boolean,
        ignoreCache: Boolean,
    ): DocumentFetchOutput = load(query) { fetchDocument(query, networkOnly, ignoreCache) }

    override suspend fun prefetchDocument(
        query: DocumentQuery,
        forceRefresh: Boolean,
        registry: TagRegistry,
        bypassCancellation: Boolean,
    ): DocumentFetchOutput =
        load(query) { prefetchDocument(query, forceRefresh, registry, bypassCancellation) }

    override suspend fun fetchPortion(
        query: DocumentQuery,
        portionParams: PortionParams,
        opaqueData: OpaqueData?,
        patchParams: PatchParams?,
    ): DocumentFetchOutput =
        load(query) { fetchPortion(query, portionParams, opaqueData, patchParams) }
}
