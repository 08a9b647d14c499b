/*
 * Defines immutable event records for loading a document, some for the whole load and some for a
 * single portion, which also carry PortionParams. Most carry the engine context and query, plus
 * the resulting document or the error where there is an outcome. Data classes get value equality
 * over all their constructor fields.
 */
package flex.engine.event.tracker.documentEvents

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.EngineContext
import flex.loader.PortionParams

import java.util.ArrayList

sealed class DocumentLoadingEvent {

    data class PortionFailed(
        val context: EngineContext,
        val query: DocumentQuery,
        val portionParams: PortionParams,
        val error: Throwable
    ) : DocumentEvent()

    data class PortionFinished(
        val context: EngineContext,
        val query: DocumentQuery,
        val portionParams: PortionParams,
        val document: Document
    ) : DocumentEvent()

    /**
     * The tags list may hold null entries and is compared element by element, so changing it after
     * the event is created changes equality and hash.
     */
    data class Failed(
        val context: EngineContext,
        val query: DocumentQuery,
        val error: Throwable,
        val tags: ArrayList<*>
    ) : DocumentEvent()

    data class Cancelled(
        val context: EngineContext,
        val query: DocumentQuery
    ) : DocumentEvent()

    /**
     * Only the document is kept, so two Applied events with equal documents are equal regardless
     * of context.
     */
    data class Applied(
        val document: Document
    ) : DocumentEvent()

    data class PortionCancelled(
        val context: EngineContext,
        val query: DocumentQuery,
        val portionParams: PortionParams
    ) : DocumentEvent()

    data class PortionStarted(
        val context: EngineContext,
        val query: DocumentQuery,
        val portionParams: PortionParams
    ) : DocumentEvent()

    data class Started(
        val context: EngineContext,
        val query: DocumentQuery
    ) : DocumentEvent()

    // Compared, hashed and printed in the order context, query, document, tags,
    // which differs from the constructor's parameter order.
    class Finished(
        val document: Document,
        val query: DocumentQuery,
        val context: EngineContext,
        val tags: ArrayList<*>
    ) : DocumentEvent() {

        /**
         * Two events that differ only in tags are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Finished) return false
            return context == other.context && query == other.query &&
                document == other.document && tags == other.tags
        }

        /**
         * Mixes the same fields as equals, using multiplier 31, so equal events hash alike.
         * Mutating tags while the event sits in a hash set makes it unfindable.
         */
        override fun hashCode(): Int {
            var result = context.hashCode()
            result = 31 * result + query.hashCode()
            result = 31 * result + document.hashCode()
            return 31 * result + tags.hashCode()
        }

        override fun toString(): String =
            "Finished(context=$context, query=$query, document=$document, tags=$tags)"
    }
}
