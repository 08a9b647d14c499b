package flex.engine.state.event

import flex.core.query.DocumentQuery
import unicorn.core.Event

/**
 * Equality depends only on query; the constant terms in hashCode never change which events match.
 */
internal data class DocumentPrefetchRequestedEvent(
    val query: DocumentQuery
) : Event {
    // A prefetch is always forced and always uses the cache.
    override fun hashCode(): Int = (query.hashCode() * 31 + true.hashCode()) * 31 + true.hashCode()

    override fun toString() = "DocumentPrefetchRequestedEvent(query=$query, " +
            "force=true, " +
            "useCache=true" +
            ")"
}
