/*
 * Models loading one document query as a closed set of events: a start with an optional preview,
 * then finish with a fetch result, failure or cancellation. Each case carries the query.
 */
package flex.engine.state.event

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchResult
import java.util.concurrent.CancellationException
import unicorn.core.Event

internal sealed class DocumentLoadingEvent : Event {
    /**
     * Equality stays the data-class default over both fields, so equal events still share this
     * hash.
     */
    data class Started(val preview: Document?, val query: DocumentQuery) : DocumentLoadingEvent() {
        // Query comes first in hashing and in the string form, ahead of the preview.
        override fun hashCode(): Int = query.hashCode() * 31 + (preview?.hashCode() ?: 0)

        override fun toString() = "Started(query=$query, preview=$preview)"
    }

    data class Finished(val query: DocumentQuery, val documentFetchResult: DocumentFetchResult) :
        DocumentLoadingEvent()

    data class Failed(val query: DocumentQuery, val error: Throwable) : DocumentLoadingEvent()

    /**
     * Cancellation has its own case with a CancellationException, apart from Failed.
     */
    data class Cancelled(val query: DocumentQuery, val cause: CancellationException) :
        DocumentLoadingEvent()
}
