/*
 * Turns loading events from the store into two kinds of tracking output: callbacks on a composite
 * document tracker, and tracker-side events sent through a DocumentEventSender. Whole-document
 * Started, Finished, Failed and Cancelled events go to both outputs, the tracker first and then
 * the sender. Portion events produce only a sent Portion event. Each tracker call goes to the
 * object returned by sharing this actor's log context with the tracker. Any other event is
 * ignored, and apply returns Unit.INSTANCE in every case.
 */
package flex.engine.state.actor;

import flex.logger.internal.LogContextsKt;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.engine.EngineContext;
import flex.engine.event.tracker.DocumentEventSender;
import flex.engine.state.event.DocumentLoadingEvent;
import flex.engine.state.event.PortionLoadingEvent;
import flex.engine.tracker.DocumentTracker;
import flex.engine.tracker.internal.SafeCompositeDocumentTracker;
import flex.logger.FlexLogger;
import flex.logger.handler.EmptyLogHandler;
import flex.logger.internal.LogContextReceiver;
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
     * Shared engine context, passed into every tracker callback and every sent event.
     */
    public final EngineContext context;
    public final SafeCompositeDocumentTracker tracker;
    /**
     * Source of the current tag list, which is read afresh on each event rather than stored.
     */
    public final TagRegistry tagRegistry;
    public final DocumentEventSender documentEventSender;
    public final FlexLogger logger = new FlexLogger(new EmptyLogHandler(), CollectionsKt.emptyList());

    @Override
    public final FlexLogger getLogger() {
        return this.logger;
    }

    public TrackingActor(
            EngineContext context,
            SafeCompositeDocumentTracker tracker,
            TagRegistry tagRegistry,
            DocumentEventSender documentEventSender
    ) {
        this.context = context;
        this.tracker = tracker;
        this.tagRegistry = tagRegistry;
        this.documentEventSender = documentEventSender;
    }

    @Override
    public final Object apply(Store store, Event event, PostRequestBlock postRequestBlock) {
        // The state-side DocumentLoadingEvent checked here has the same simple name as the
        // tracker-side class built below, so the tracker-side class is always written with its
        // full package.
        if (event instanceof DocumentLoadingEvent.Started) {
            DocumentQuery query = ((DocumentLoadingEvent.Started) event).getQuery();
            // The preview document goes only to the tracker, and the sent Started event carries
            // just the context and the query.
            Document preview = ((DocumentLoadingEvent.Started) event).getPreview();
            ((DocumentTracker) LogContextsKt.tryShareLogContext(this, tracker)).onDocumentLoadingStarted(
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
            DocumentQuery query = ((DocumentLoadingEvent.Finished) event).getQuery();
            // Tags are read once here, and the same list goes to both the tracker and the sent
            // event, so the two receive identical tags.
            ArrayList tags = tagRegistry.getTags();
            ((DocumentTracker) LogContextsKt.tryShareLogContext(this, tracker)).onDocumentLoadingFinished(
                    context,
                    query,
                    ((DocumentLoadingEvent.Finished) event).getDocumentFetchResult(),
                    tags
            );
            // The tracker received the whole fetch result, while the sent event takes only the
            // document extracted from it.
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Finished(
                    ((DocumentLoadingEvent.Finished) event).getDocumentFetchResult().getDocument(),
                    query,
                    context,
                    tags
            ));
        } else if (event instanceof DocumentLoadingEvent.Failed) {
            DocumentQuery query = ((DocumentLoadingEvent.Failed) event).getQuery();
            // As in the Finished branch, one tag read feeds both calls, and the same error object
            // is forwarded to each.
            ArrayList tags = tagRegistry.getTags();
            ((DocumentTracker) LogContextsKt.tryShareLogContext(this, tracker)).onDocumentLoadingFailed(
                    context,
                    query,
                    ((DocumentLoadingEvent.Failed) event).getError(),
                    tags
            );
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Failed(
                    context,
                    query,
                    ((DocumentLoadingEvent.Failed) event).getError(),
                    tags
            ));
        } else if (event instanceof DocumentLoadingEvent.Cancelled) {
            // Tags are read only for the tracker here, and the cancellation cause also reaches
            // only the tracker, since the sent Cancelled event holds just the context and the
            // query.
            DocumentQuery query = ((DocumentLoadingEvent.Cancelled) event).getQuery();
            ((DocumentTracker) LogContextsKt.tryShareLogContext(this, tracker)).onDocumentLoadingCancelled(
                    context,
                    query,
                    tagRegistry.getTags(),
                    ((DocumentLoadingEvent.Cancelled) event).getCause()
            );
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.Cancelled(
                    context,
                    query
            ));
        } else if (event instanceof PortionLoadingEvent.Started) {
            LogContextsKt.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            // Portion events get no tracker callback, and the sent event adds the portion
            // parameters to the query. None of the portion events carries tags.
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionStarted(
                    context,
                    ((PortionLoadingEvent.Started) event).getQuery(),
                    ((PortionLoadingEvent.Started) event).getPortionParams()
            ));
        } else if (event instanceof PortionLoadingEvent.Finished) {
            LogContextsKt.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            // Only the document is taken from the fetch result, as in the whole-document Finished
            // branch.
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionFinished(
                    context,
                    ((PortionLoadingEvent.Finished) event).getQuery(),
                    ((PortionLoadingEvent.Finished) event).getPortionParams(),
                    ((PortionLoadingEvent.Finished) event).getDocumentFetchResult().getDocument()
            ));
        } else if (event instanceof PortionLoadingEvent.Failed) {
            LogContextsKt.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionFailed(
                    context,
                    ((PortionLoadingEvent.Failed) event).getQuery(),
                    ((PortionLoadingEvent.Failed) event).getPortionParams(),
                    ((PortionLoadingEvent.Failed) event).getError()
            ));
        } else if (event instanceof PortionLoadingEvent.Cancelled) {
            LogContextsKt.tryShareLogContext(this, tracker);
            this.tagRegistry.getTags();
            documentEventSender.send(new flex.engine.event.tracker.documentEvents.DocumentLoadingEvent.PortionCancelled(
                    context,
                    ((PortionLoadingEvent.Cancelled) event).getQuery(),
                    ((PortionLoadingEvent.Cancelled) event).getPortionParams()
            ));
        }
        // This is also reached when no branch matched, so unrecognised events leave the tracker
        // and the sender untouched.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
