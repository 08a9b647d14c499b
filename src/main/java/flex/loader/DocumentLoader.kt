package flex.loader

import flex.core.model.OpaqueData
import flex.core.model.PatchParams
import flex.core.query.DocumentQuery
import flex.tag.TagRegistry

/**
 * Loads documents, and portions of a loaded document.
 */
interface DocumentLoader {
    /** Fetches the document; [networkOnly] skips the cache, [ignoreCache] does not read it first. */
    suspend fun fetchDocument(
        query: DocumentQuery,
        networkOnly: Boolean = false,
        ignoreCache: Boolean = false,
    ): DocumentFetchOutput

    /** Fetches the document ahead of use; the tags the loader sets go into [registry]. */
    suspend fun prefetchDocument(
        query: DocumentQuery,
        forceRefresh: Boolean,
        registry: TagRegistry = TagRegistry(),
        bypassCancellation: Boolean = false,
    ): DocumentFetchOutput

    suspend fun fetchPortion(
        query: DocumentQuery,
        portionParams: PortionParams,
        opaqueData: OpaqueData?,
        patchParams: PatchParams?,
    ): DocumentFetchOutput
}
