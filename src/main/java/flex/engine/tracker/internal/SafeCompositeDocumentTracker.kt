/*
 * Fans each tracker callback out to a list of trackers, wrapping every call in runCatching. Both
 * forms of each overload pair are overridden, so a call to the wider form reaches each tracker's
 * wider form. Only that tracker's own default forwards it on, so no tracker hears one event twice.
 */
package flex.engine.tracker.internal

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.EngineContext
import flex.engine.tracker.DocumentTracker
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every call on to each of [trackers] in order. A tracker that throws is skipped, so one
 * faulty tracker keeps neither the others nor the engine from running.
 */
class SafeCompositeDocumentTracker(trackers: List<DocumentTracker>) : DocumentTracker {
    /**
     * A CopyOnWriteArrayList's forEach walks a snapshot. Trackers added or removed while a
     * dispatch runs, even by a tracker inside a callback, cause no ConcurrentModificationException
     * and take effect from the next call. The list is public and can be changed from outside.
     */
    val trackers = CopyOnWriteArrayList(trackers)

    /**
     * runCatching catches every Throwable, Errors included, and the result is dropped, so a
     * failure leaves no trace here. Being inline keeps the lambda from being allocated on each
     * call.
     */
    private inline fun each(call: DocumentTracker.() -> Unit) = trackers.forEach { runCatching { it.call() } }

    override fun onDocumentLoadingStarted(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>) =
        each { onDocumentLoadingStarted(context, query, tags) }

    override fun onDocumentLoadingStarted(document: Document?, query: DocumentQuery, context: EngineContext, tags: ArrayList<*>) =
        each { onDocumentLoadingStarted(document, query, context, tags) }

    override fun onDocumentLoadingFinished(context: EngineContext, document: Document) =
        each { onDocumentLoadingFinished(context, document) }

    override fun onDocumentLoadingFinished(context: EngineContext, query: DocumentQuery, document: Document) =
        each { onDocumentLoadingFinished(context, query, document) }

    override fun onDocumentLoadingFailed(context: EngineContext, query: DocumentQuery, error: Throwable, tags: ArrayList<*>) =
        each { onDocumentLoadingFailed(context, query, error, tags) }

    override fun onDocumentLoadingCancelled(
        context: EngineContext,
        query: DocumentQuery,
        tags: ArrayList<*>,
        cause: CancellationException,
    ) = each { onDocumentLoadingCancelled(context, query, tags, cause) }

    override fun onDocumentApplied(context: EngineContext, document: Document) =
        each { onDocumentApplied(context, document) }

    override fun notifyDocumentApplied(context: EngineContext, document: Document) =
        each { notifyDocumentApplied(context, document) }

    override fun onRenderingStarted(context: EngineContext, query: DocumentQuery, document: Document) =
        each { onRenderingStarted(context, query, document) }

    override fun onRenderingFinished(context: EngineContext, query: DocumentQuery, document: Document, duration: Long) =
        each { onRenderingFinished(context, query, document, duration) }

    override fun onRenderingFinishedLegacy(
        context: EngineContext,
        query: DocumentQuery,
        document: Document,
        duration: Long,
        contextTags: ArrayList<*>,
    ) = each { onRenderingFinishedLegacy(context, query, document, duration, contextTags) }

    override fun onDocumentPause(context: EngineContext, query: DocumentQuery?, tags: ArrayList<*>) =
        each { onDocumentPause(context, query, tags) }

    override fun onDocumentResume(context: EngineContext, query: DocumentQuery?, tags: ArrayList<*>) =
        each { onDocumentResume(context, query, tags) }

    /**
     * Each tracker is disposed in turn, but the list is kept, so calls made after dispose still
     * reach every tracker.
     */
    override fun dispose() = each { dispose() }
}
