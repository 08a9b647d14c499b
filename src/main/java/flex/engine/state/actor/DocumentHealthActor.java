/*
 * Reacts to document loading failures in the store's event stream by handing the failed query and
 * its error to the health facade of a DocumentErrorHandlerImpl, and lets every other event pass
 * with no effect. The actor keeps no state beyond the handler and its own logger.
 */
package flex.engine.state.actor;

import com.yandex.feedsdk.health.DocumentErrorHandlerImpl;

import flex.core.query.DocumentQuery;
import flex.engine.state.event.DocumentLoadingEvent;
import flex.logger.FlexLogger;
import flex.logger.handler.EmptyLogHandler;
import flex.logger.internal.LogContextReceiver;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unicorn.actors.SuspendActor;
import unicorn.core.Event;
import unicorn.core.Store;

import yads.PostRequestBlock;

public final class DocumentHealthActor implements SuspendActor, LogContextReceiver {
    public final DocumentErrorHandlerImpl documentErrorHandler;
    /**
     * Each instance builds its own logger from an EmptyLogHandler and an empty list, and getLogger
     * hands back this same object.
     */
    public final FlexLogger logger = new FlexLogger(new EmptyLogHandler(), CollectionsKt.emptyList());

    @Override
    public final FlexLogger getLogger() {
        return this.logger;
    }

    public DocumentHealthActor(DocumentErrorHandlerImpl documentErrorHandler) {
        this.documentErrorHandler = documentErrorHandler;
    }

    /**
     * Only DocumentLoadingEvent.Failed is acted on, and its query and error are forwarded as they
     * are. The result is always Unit.INSTANCE, whatever the event.
     */
    @Override
    public final Object apply(Store store, Event event, PostRequestBlock postRequestBlock) {
        if (event instanceof DocumentLoadingEvent.Failed) {
            DocumentQuery query = ((DocumentLoadingEvent.Failed) event).getQuery();
            // The facade is read from the handler's public field on each call rather than kept in
            // this actor.
            documentErrorHandler.healthFacade.reportDocumentLoadingFailed(query, ((DocumentLoadingEvent.Failed) event).getError());
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
