package flex.engine.tracker

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.EngineContext
import flex.loader.DocumentFetchResult
import java.util.ArrayList
import java.util.concurrent.CancellationException

/** Told about each step of loading, showing and leaving a document; each hook does nothing unless overridden. */
interface DocumentTracker {
    fun onDocumentLoadingStarted(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>) {}
    fun onDocumentLoadingStarted(document: Document?, query: DocumentQuery, context: EngineContext, tags: ArrayList<*>) = onDocumentLoadingStarted(context, query, tags)
    fun onDocumentLoadingFinished(context: EngineContext, document: Document) {}
    fun onDocumentLoadingFinished(context: EngineContext, query: DocumentQuery, document: Document) = onDocumentLoadingFinished(context, document)
    fun onDocumentLoadingFinished(context: EngineContext, query: DocumentQuery, result: DocumentFetchResult, tags: ArrayList<*>) = onDocumentLoadingFinished(context, query, result.document)
    fun onDocumentLoadingFailed(context: EngineContext, query: DocumentQuery, error: Throwable, tags: ArrayList<*>) {}
    fun onDocumentLoadingCancelled(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>, cause: CancellationException) {}
    fun onDocumentApplied(context: EngineContext, document: Document) {}
    fun notifyDocumentApplied(context: EngineContext, document: Document) = onDocumentApplied(context, document)
    fun onRenderingStarted(context: EngineContext, query: DocumentQuery, document: Document) {}
    fun onRenderingFinished(context: EngineContext, query: DocumentQuery, document: Document, duration: Long) {}
    fun onRenderingFinishedLegacy(context: EngineContext, query: DocumentQuery, document: Document, duration: Long, contextTags: ArrayList<*>) {}
    fun onDocumentPause(context: EngineContext, query: DocumentQuery?, tags: ArrayList<*>) {}
    fun onDocumentResume(context: EngineContext, query: DocumentQuery?, tags: ArrayList<*>) {}
    fun dispose() {}
}
