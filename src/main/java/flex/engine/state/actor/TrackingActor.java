/*
 * Turns document and portion loading events handed to apply into tracking calls. apply tests the
 * event against eight event types in turn and acts on the first match; anything else is ignored
 * and Unit.INSTANCE is returned. For whole-document events it first notifies the composite
 * tracker, then sends a matching tracker-side DocumentLoadingEvent through documentEventSender, so
 * the tracker sees each document event before the sender does. Portion events go to the sender
 * only. The context field goes into every call, and tag lists are read from tagRegistry when the
 * event is handled.
 */
package flex.engine.state.actor;

import com.yandex.util.Icons;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.engine.EngineContext;
import flex.engine.state.event.DocumentLoadingEvent;
import flex.engine.state.event.PortionLoadingEvent;
import flex.engine.tracker.DocumentTracker;
import flex.engine.tracker.internal.SafeCompositeDocumentTracker;
import flex.logger.FlexLogger;
import flex.logger.handler.EmptyLogHandler;
import flex.logger.internal.LogContextReceiver;
import flex.parser.DecoderError;
import flex.tag.TagRegistry;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unicorn.actors.SuspendActor;
import unicorn.core.Event;
import unicorn.core.Store;

import yads.PostRequestBlock;

public final class TrackingActor implements SuspendActor, LogContextReceiver {

    /**
     * Passed unchanged into every tracker callback and every event sent, tying them all to one
     * engine context.
     */
    public final EngineContext context;
    /**
     * Each document-level branch reaches it only through Icons.tryShareLogContext, whose result is
     * cast to DocumentTracker before the callback is made.
     */
    public final SafeCompositeDocumentTracker tracker;
    public final TagRegistry tagRegistry;
    /**
     * Receives one tracker-side event per matched store event, after any tracker callback for that
     * event.
     */
    public final DecoderError documentEventSender;
    public final FlexLogger logger = new FlexLogger(new EmptyLogHandler(), CollectionsKt.emptyList());

    @Override
    public final FlexLogger getLogger() {
        return this.logger;
    }

    public TrackingActor(
            EngineContext context,
            SafeCompositeDocumentTracker tracker,
            TagRegistry tagRegistry,
            DecoderError documentEventSender
    ) {
        this.context = context;
        this.tracker = tracker;
        this.tagRegistry = tagRegistry;
        this.documentEventSender = documentEventSender;
    }

    @Override
    public final Object apply(Store store, Event event, PostRequestBlock postRequestBlock) {
        // Started passes the preview document and the current tags to the tracker, but the event
        // sent on carries only context and query.
        if (event instanceof DocumentLoadingEvent.Started) {
            DocumentQuery query = ((DocumentLoadingEvent.Started) event).query;
            Document preview = ((DocumentLoadingEvent.Started) event).preview;
            ((DocumentTracker) Icons.tryShareLogContext(this, tracker)).onDocumentLoadingStarted(
                    preview,
                    query,
                    context,
                    tagRegistry.getTags()
            );
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Started(
                    context,
                    query
            ));
        } else if (event instanceof DocumentLoadingEvent.Finished) {
            DocumentQuery query = ((DocumentLoadingEvent.Finished) event).query;
            // Tags are read once here so the tracker and the sent Finished event get the same list
            // object.
            ArrayList tags = tagRegistry.getTags();
            ((DocumentTracker) Icons.tryShareLogContext(this, tracker)).onDocumentLoadingFinished(
                    context,
                    query,
                    ((DocumentLoadingEvent.Finished) event).documentFetchResult,
                    tags
            );
            // The sent event takes only the document out of documentFetchResult, while the tracker
            // above got the whole result.
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Finished(
                    ((DocumentLoadingEvent.Finished) event).documentFetchResult.document,
                    query,
                    context,
                    tags
            ));
        } else if (event instanceof DocumentLoadingEvent.Failed) {
            DocumentQuery query = ((DocumentLoadingEvent.Failed) event).query;
            // As in Finished, one tags read feeds both the tracker and the sent Failed event, and
            // both get the same error.
            ArrayList tags = tagRegistry.getTags();
            ((DocumentTracker) Icons.tryShareLogContext(this, tracker)).onDocumentLoadingFailed(
                    context,
                    query,
                    ((DocumentLoadingEvent.Failed) event).error,
                    tags
            );
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Failed(
                    context,
                    query,
                    ((DocumentLoadingEvent.Failed) event).error,
                    tags
            ));
        } else if (event instanceof DocumentLoadingEvent.Cancelled) {
            DocumentQuery query = ((DocumentLoadingEvent.Cancelled) event).query;
            ((DocumentTracker) Icons.tryShareLogContext(this, tracker)).onDocumentLoadingCancelled(
                    context,
                    query,
                    tagRegistry.getTags(),
                    ((DocumentLoadingEvent.Cancelled) event).cause
            );
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Cancelled(
                    context,
                    query
            ));
        } else if (event instanceof PortionLoadingEvent.Started) {
            Icons.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            // Each portion branch sends the query and portionParams from the store event; no
            // tracker method is called for portions.
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionStarted(
                    context,
                    ((PortionLoadingEvent.Started) event).query,
                    ((PortionLoadingEvent.Started) event).portionParams
            ));
        } else if (event instanceof PortionLoadingEvent.Finished) {
            Icons.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            // PortionFinished takes only the document out of documentFetchResult, as the
            // document-level Finished event does.
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionFinished(
                    context,
                    ((PortionLoadingEvent.Finished) event).query,
                    ((PortionLoadingEvent.Finished) event).portionParams,
                    ((PortionLoadingEvent.Finished) event).documentFetchResult.document
            ));
        } else if (event instanceof PortionLoadingEvent.Failed) {
            Icons.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionFailed(
                    context,
                    ((PortionLoadingEvent.Failed) event).query,
                    ((PortionLoadingEvent.Failed) event).portionParams,
                    ((PortionLoadingEvent.Failed) event).error
            ));
        } else if (event instanceof PortionLoadingEvent.Cancelled) {
            Icons.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionCancelled(
                    context,
                    ((PortionLoadingEvent.Cancelled) event).query,
                    ((PortionLoadingEvent.Cancelled) event).portionParams
            ));
        }
        // Reached for every event, matched or not, so apply always completes with Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
