/*
 * Holds one dependency, a Function2 or a NetworkModule, recorded by $r8$classId. It also holds a
 * logger built with an empty log handler and an empty list. Static helpers turn document-loading
 * events into document states. A failed load becomes a Failed state whose error carries the
 * throwable's simple class name, its message and an error type. A finished load becomes a Rendered
 * state that uses the redirect query when one is present and disables all action callbacks.
 */
package unicorn.core;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.divpro.di.NetworkModule;

import core.network.mapi.exception.MapiClientException;

import flex.core.query.DocumentQuery;
import flex.engine.model.DocumentActionsCallbacksConfig;
import flex.engine.model.DocumentError;
import flex.engine.state.DocumentState;
import flex.engine.state.event.DocumentLoadingEvent;
import flex.loader.DocumentFetchResult;
import flex.logger.FlexLogger;
import flex.logger.handler.EmptyLogHandler;
import flex.logger.internal.LogContextReceiver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import yads.Unreachable$$ExternalSyntheticLambda0;

public final class LoggingReducer implements LogContextReceiver {
    /**
     * 0 when built from a Function2, 1 when built from a NetworkModule.
     */
    public final int $r8$classId;
    public final Object reduceState;
    public final FlexLogger logger;

    public LoggingReducer(Function2 reduceState) {
        this.$r8$classId = 0;
        this.reduceState = reduceState;
        logger = new FlexLogger(new EmptyLogHandler(), CollectionsKt.emptyList());
    }

    public LoggingReducer(NetworkModule reduceState) {
        this.$r8$classId = 1;
        this.reduceState = reduceState;
        logger = new FlexLogger(new EmptyLogHandler(), CollectionsKt.emptyList());
    }

    @Override
    public final FlexLogger getLogger() {
        // Both variants return the same logger.
        switch (this.$r8$classId) {
            case 0:
                return logger;
            default:
                return logger;
        }
    }

    public static final DocumentState.Failed onLoadingFailed$newFailedState(DocumentLoadingEvent.Failed oldState, LoggingReducer reducer, int id, DocumentFetchResult documentFetchResult) {
        DocumentQuery query = oldState.getQuery();
        Throwable throwable = oldState.getError();
        // Kotlin gives a null simple name for anonymous classes, which is why the error name falls
        // back to an empty string below.
        String errorName = Reflection.getOrCreateKotlinClass(throwable.getClass()).getSimpleName();
        String errorMessage = throwable.getMessage();
        // The cast expects the reducer to hold a NetworkModule or null.
        NetworkModule reduceState = (NetworkModule) reducer.reduceState;

        // Type 1 is used unless a NetworkModule is present and the error is a MapiClientException.
        // In that case issue-type ordinal 0 maps to 2 and ordinal 1 maps to 3.
        int errorType = 1;
        if (reduceState != null && throwable instanceof MapiClientException) {
            int clientErrorType;
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(((MapiClientException) throwable).issueType)) {
                case 0:
                    clientErrorType = 2;
                    break;
                case 1:
                    clientErrorType = 3;
                    break;
                default:
                    Unreachable$$ExternalSyntheticLambda0.m();
                    return null;
            }

            errorType = clientErrorType;
        }

        DocumentError error = new DocumentError(errorName == null ? "" : errorName, errorMessage, errorType);
        return new DocumentState.Failed(id, documentFetchResult, query, error);
    }

    public static final DocumentState.Rendered onLoadingFinished$newLoadedState(DocumentLoadingEvent.Finished oldState, int id) {
        DocumentFetchResult documentFetchResult = oldState.getDocumentFetchResult();
        // A redirect in the fetch result replaces the event's query, so the rendered state records
        // where the document actually came from.
        DocumentQuery newQuery = documentFetchResult.getRedirect() != null ? documentFetchResult.getRedirect() : oldState.getQuery();

        // The same all-disabled config fills both callback slots of the Rendered state.
        DocumentActionsCallbacksConfig callbacksConfig = DocumentActionsCallbacksConfig.ALL_DISABLED;

        return new DocumentState.Rendered(id, documentFetchResult, newQuery, callbacksConfig, callbacksConfig);
    }
}
