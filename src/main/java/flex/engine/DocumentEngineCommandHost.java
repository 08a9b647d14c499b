package flex.engine;

import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import flex.logger.internal.LogContextsKt;
import flex.command.Command;
import flex.core.model.Document;
import flex.core.model.OpaqueData;
import flex.core.query.DocumentQuery;
import flex.engine.command.DocumentCommand;
import flex.engine.model.DocumentActionsCallbacksConfig;
import flex.engine.model.RenderedDocumentOrigin;
import flex.engine.section.CommandChannel;
import flex.engine.section.SectionPatchParams;
import flex.engine.section.model.SectionContent;
import flex.engine.state.DocumentState;
import flex.engine.state.event.DocumentContentChangedEvent;
import flex.engine.state.event.DocumentLoadPortionEvent;
import flex.engine.state.event.DocumentOriginChangedEvent;
import flex.engine.ui.content.ContentController;
import flex.loader.DocumentFetchResult;
import flex.loader.DocumentLifetime;
import flex.loader.PortionParams;
import flex.logger.FlexLogConfiguration;
import flex.logger.FlexLogEntry;
import flex.logger.FlexLogger;
import flex.logger.internal.LogUtilsKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import unicorn.core.Store;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * Runs the commands that one engine's controllers and handlers publish.
 */
public final class DocumentEngineCommandHost implements CommandChannel {
    public final Object f$0;

    public DocumentEngineCommandHost(DocumentEngine documentEngine) {
        this.f$0 = documentEngine;
    }

    /**
     * z2 tracks whether anything handled the command. The engine handles known DocumentCommand
     * types, and the content controller is offered every command regardless. A command nobody
     * handles is logged, not thrown.
     */
    @Override
    public void publish(Command command) {
        DocumentEngine documentEngine = (DocumentEngine) this.f$0;
        Store store = documentEngine.store;
        boolean z2 = false;
        if (command instanceof DocumentCommand) {
            z2 = true;
            if (command instanceof DocumentCommand.LoadDocument) {
                DocumentCommand.LoadDocument loadDocument = (DocumentCommand.LoadDocument) command;
                documentEngine.loadDocument(loadDocument.getQuery(), loadDocument.getPreview(), false);
            } else {
                if (command instanceof DocumentCommand.LoadPortion) {
                    DocumentState.Rendered documentState$Rendered = documentEngine.lastRenderedState;
                    DocumentFetchResult documentFetchResult = documentState$Rendered == null ? null : documentState$Rendered.getLastDocument();
                    Document document = documentFetchResult != null ? documentFetchResult.getDocument() : null;
                    OpaqueData opaqueData = document == null ? null : document.getContext();
                    DocumentQuery documentQuery = documentState$Rendered != null ? documentState$Rendered.getQuery() : null;
                    // Without a rendered state that has a query, nothing is dispatched, yet the
                    // command still counts as handled. The opaque context comes from the last
                    // fetched document and may be null.
                    if (documentQuery != null) {
                        DocumentCommand.LoadPortion loadPortion = (DocumentCommand.LoadPortion) command;
                        SectionPatchParams sectionPatchParams = loadPortion.getPatchParams();
                        PortionParams portionParams = loadPortion.getQueryParams();
                        LogContextsKt.shareLogContext(documentEngine, store);
                        store.dispatch(new DocumentLoadPortionEvent(sectionPatchParams, documentQuery, portionParams, opaqueData));
                    }
                } else if (command instanceof DocumentCommand.UpdateDocument) {
                    Document document2 = ((DocumentCommand.UpdateDocument) command).getDocument();
                    // After destroy the method returns early. The content controller is not
                    // consulted and the unhandled-command log is not written.
                    if (documentEngine.destroyed) {
                        mx$$ExternalSyntheticLambda0.m$2("Can't update document after destroy");
                        return;
                    } else {
                        DocumentFetchResult documentFetchResult2 = new DocumentFetchResult(document2, null, new DocumentLifetime(), false, false);
                        DocumentQuery selectQuery = ((DocumentState) store.getState()).getQuery();
                        // The same all-enabled config is used for both callback settings of the
                        // new origin.
                        DocumentActionsCallbacksConfig documentActionsCallbacksConfig = DocumentActionsCallbacksConfig.ALL_ENABLED;
                        RenderedDocumentOrigin renderedDocumentOrigin = new RenderedDocumentOrigin(documentFetchResult2, selectQuery, documentActionsCallbacksConfig, documentActionsCallbacksConfig);
                        LogContextsKt.shareLogContext(documentEngine, store);
                        store.dispatch(new DocumentOriginChangedEvent(renderedDocumentOrigin));
                    }
                } else if (command instanceof DocumentCommand.UpdateContent) {
                    SectionContent sectionContent = ((DocumentCommand.UpdateContent) command).getContent();
                    LogContextsKt.shareLogContext(documentEngine, store);
                    store.dispatch(new DocumentContentChangedEvent(sectionContent));
                } else if (command instanceof DocumentCommand.ReloadDocument) {
                    documentEngine.reloadDocument(((DocumentCommand.ReloadDocument) command).getRetryAfterError());
                } else if (command instanceof DocumentCommand.DispatchAction) {
                    documentEngine.dispatchAction(((DocumentCommand.DispatchAction) command).getAction());
                } else {
                    // Unknown document command: only the content controller may handle it
                    z2 = false;
                }
            }
        }
        ContentController contentController = documentEngine.contentController;
        if (contentController != null) {
            // The controller call comes first in the expression, so it always runs, even when the
            // engine already handled the command.
            z2 = contentController.handleCommandWithResult(command) || z2;
        }
        if (!z2) {
            FlexLogger flexLogger = documentEngine.getLogger();
            Lazy commandContext = LogUtilsKt.logContext(new Pair<>("commandType", command.getClass().getSimpleName()));
            Function0<Boolean> isSourceCodeInfoRequired = ((FlexLogConfiguration) flexLogger.loggerConfiguration).isSourceCodeInfoRequired;
            boolean sourceCodeInfoRequired = Boolean.FALSE;
            FlexLogEntry.SourceCodeInfo sourceCodeInfo = FlexLogEntry.SourceCodeInfo.EMPTY;
            if (sourceCodeInfoRequired) {
                StackTraceElement element = (StackTraceElement) ZoomState$EnumUnboxingLocalUtility.m(0);
                if (element != null) {
                    String fileName = element.getFileName();
                    if (fileName == null) {
                        fileName = "No file info";
                    }
                    int lineNumber = element.getLineNumber();
                    String line = lineNumber > 0 ? Integer.toString(lineNumber) : "No line info";
                    sourceCodeInfo = new FlexLogEntry.SourceCodeInfo(fileName, element.getMethodName(), line);
                }
            }
            // The log context carries the command's simple class name and a fixed error type, so
            // unhandled commands can be grouped by type.
            flexLogger.log(4, "Failed to publish command: command not handled", LogUtilsKt.plus(commandContext, LogUtilsKt.logContext(new Pair<>("errorType", "Command.Publish.Failed"))), CollectionsKt.emptyList(), sourceCodeInfo.getFile(), sourceCodeInfo.getFunction(), sourceCodeInfo.getLine());
        }
    }
}
