/*
 * Gives DocumentTracker implementations empty defaults so a subclass overrides only the callbacks
 * it needs. Two richer overloads funnel into simpler ones: onDocumentLoadingStarted with a preview
 * document drops it and calls the three-argument form, and onDocumentLoadingFinished with a query
 * drops the query and calls the two-argument form. Cancellation, pause and resume are final
 * no-ops, so subclasses cannot override them.
 */
package flex.engine.tracker;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.engine.EngineContext;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public abstract class AbstractDocumentTracker implements DocumentTracker {
    public void onDocumentLoadingFinished(EngineContext context, Document document) {
    }

    public void onDocumentLoadingStarted(EngineContext context, DocumentQuery query, ArrayList tags) {
    }

    public void dispose() {
    }

    public void onDocumentApplied(EngineContext context, Document document) {
    }

    /**
     * Final entry point that always routes to the overridable onDocumentApplied hook.
     */
    public final void notifyDocumentApplied(EngineContext context, Document document) {
        onDocumentApplied(context, document);
    }

    public final void onDocumentLoadingCancelled(EngineContext context, DocumentQuery query, ArrayList tags, CancellationException cause) {
    }

    public void onDocumentLoadingFailed(EngineContext context, DocumentQuery query, Throwable error, ArrayList tags) {
    }

    public void onDocumentLoadingFinished(EngineContext context, DocumentQuery query, Document document) {
        onDocumentLoadingFinished(context, document);
    }

    /**
     * A subclass overriding this form skips the three-argument overload unless it calls that
     * overload itself.
     */
    public void onDocumentLoadingStarted(Document document, DocumentQuery query, EngineContext context, ArrayList tags) {
        onDocumentLoadingStarted(context, query, tags);
    }

    public final void onDocumentPause(EngineContext context, DocumentQuery query, ArrayList tags) {
    }

    public final void onDocumentResume(EngineContext context, DocumentQuery query, ArrayList tags) {
    }

    public void onRenderingFinished(EngineContext context, DocumentQuery query, Document document, long duration) {
    }

    public void onRenderingFinishedLegacy(EngineContext context, DocumentQuery query, Document document, long duration, ArrayList contextTags) {
    }

    public void onRenderingStarted(EngineContext context, DocumentQuery query, Document document) {
    }
}
