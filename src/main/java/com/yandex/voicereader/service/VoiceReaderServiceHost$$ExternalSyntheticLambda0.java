/*
 * Adapts one captured object to many callback interfaces: each instance stores a kind number and
 * that object, and each callback casts the object to the type it expects. Several callbacks run
 * the same code for every instance. Others switch on the kind, so the kind and the captured
 * object's type must match, or the cast throws ClassCastException. The callbacks forward an
 * authenticator answer after recording a histogram, publish window insets, colour dialog buttons,
 * dispose an observer, react to first layouts, finish file-selection permission requests, route
 * document-engine commands and choose serializers by name.
 */
package com.yandex.voicereader.service;

import android.app.usage.UsageStatsManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.tabs.nativeui.SwipeTabMap;
import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import com.yandex.util.Icons;

import core.kotlinx.parser.polymorphic.SerializerSelector;

import flex.command.Command;
import flex.core.model.Document;
import flex.core.model.OpaqueData;
import flex.core.query.DocumentQuery;
import flex.engine.DocumentEngine;
import flex.engine.command.DocumentCommand;
import flex.engine.model.DocumentActionsCallbacksConfig;
import flex.engine.model.RenderedDocumentOrigin;
import flex.engine.section.SectionPatchParams;
import flex.engine.section.debug.DebugSection;
import flex.engine.section.model.SectionContent;
import flex.engine.state.DocumentState;
import flex.engine.state.event.DocumentContentChangedEvent;
import flex.engine.state.event.DocumentLoadPortionEvent;
import flex.engine.state.event.DocumentOriginChangedEvent;
import flex.engine.ui.content.ContentController;
import flex.extension.divkit.DivkitDocumentParserExtension;
import flex.loader.DocumentFetchResult;
import flex.loader.DocumentLifetime;
import flex.loader.PortionParams;
import flex.logger.FlexLogConfiguration;
import flex.logger.FlexLogEntry;
import flex.logger.FlexLogger;
import flex.logger.internal.LogUtilsKt;
import flex.utils.android.WindowInsetsProvider;



import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

import org.chromium.blink.mojom.Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout$OnResetListener;
import org.chromium.ui.base.SelectFileDialog;
import org.chromium.ui.permissions.PermissionCallback;

import ru.rustore.sdk.core.tasks.OnCompletionListener;
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.translate.dialog.mode.views.WelcomeLayout;
import ru.yandex.mt.translate.lang.chooser.LangChooserModelImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserPresenterImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs;
import ru.yandex.mt.ui.MtUiErrorView;
import ru.yandex.mt.ui.MtUiTextInput;
import ru.yandex.mt.views.ViewLayoutObserver;
import ru.yandex.mt.views.ViewLayoutObserver$Callback;
import ru.yandex.searchplugin.dialog.ui.DialogAdapterThemeHolder$Costumer;
import ru.yandex.searchplugin.dialog.ui.DialogItemAssistViewHolder$ButtonViewHolder;
import ru.yandex.searchplugin.dialog.ui.DialogTheme;

import unicorn.core.Store;

import yads.mx$$ExternalSyntheticLambda0;

public final class VoiceReaderServiceHost$$ExternalSyntheticLambda0 implements SerializerSelector, OnApplyWindowInsetsListener, SwipeRefreshLayout$OnResetListener, Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response, PermissionCallback, OnCompletionListener, ViewLayoutObserver$Callback, MtUiErrorView.RetryListener, DialogAdapterThemeHolder$Costumer {
    /**
     * Selects the branch in the callbacks that switch on it, such as 3 for insets, 15 for the
     * authenticator answer, and 23 or 24 for layout; callbacks that don't switch ignore it.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The one captured object. It has no fixed type: each callback casts it, so its runtime type
     * must suit every callback that the instance's kind is handed to.
     */
    public final /* synthetic */ Object f$0;

    /**
     * General constructor. The caller pairs the kind with an object of the type that kind's
     * callback casts to.
     */
    public /* synthetic */ VoiceReaderServiceHost$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * Fixes the kind at 18 and captures the dialog that onRequestPermissionsResult reads.
     */
    public /* synthetic */ VoiceReaderServiceHost$$ExternalSyntheticLambda0(SelectFileDialog selectFileDialog, String[] strArr) {
        this.$r8$classId = 18;
        this.f$0 = selectFileDialog;
    }

    // apply(), get(), onWaitFinished() and reportData() (kinds 4, 6 and others over the analytics SDK's
    // internal classes, which exist in no file) are cut: no file creates those kinds. The three below
    // stay only because the browser engine's stand-in interfaces give them conflicting defaults.
    @Override
    public Object apply(Object obj) {
        // Any call throws IllegalStateException with the kind number in the message, so a failure
        // shows which instance was misrouted.
        throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
    }

    @Override
    public void onWaitFinished() {
        throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
    }

    @Override
    public void reportData(int i, Bundle bundle) {
        throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
    }

    /** Kind 27 (the translation card's retry): its body is in no file. */
    @Override
    public void onClickRetry() {
        throw new IllegalStateException("kind 27: body in no file");
    }

    @Override // ru.yandex.searchplugin.dialog.ui.DialogAdapterThemeHolder$Costumer
    public void applyTheme(DialogTheme dialogTheme) {
        TextView textView = ((DialogItemAssistViewHolder$ButtonViewHolder) this.f$0).mText;
        int i = dialogTheme.suggestTheme.textColor;
        if (i != 0) {
            textView.setTextColor(i);
        }
        int i2 = dialogTheme.skillActionsTextColor;
        if (i2 != 0) {
            textView.setTextColor(i2);
        }
    }

    @Override // org.chromium.blink.mojom.Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response
    public void call(boolean z) {
        Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response = (Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response) this.f$0;
        // The histogram is recorded before the answer is forwarded, so it is counted even if the
        // downstream callback throws.
        Lists.recordBooleanHistogram("WebAuthentication.IsUVPlatformAuthenticatorAvailable2", z);
        authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response.call(z);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.$r8$classId) {
            case 3:
                ((WindowInsetsProvider) this.f$0).set_value(windowInsetsCompat);
                // Records the insets and returns them unconsumed, so the view's children still
                // receive the same insets.
                return windowInsetsCompat;
            // The modal dialog presenter's margins kind (a copy of the browser engine's own) is cut: no
            // file creates it.
            default:
                return windowInsetsCompat;
        }
    }

    @Override // ru.rustore.sdk.core.tasks.OnCompletionListener
    public void onComplete(Throwable th) {
        ((SingleSubscribeObserver) this.f$0).dispose();
    }

    /**
     * Kind 15 routes the answer through this class's call(boolean), which records the histogram
     * first. Every other kind hands it straight to the NFC responder.
     */
    public void onIsUserVerifyingPlatformAuthenticatorAvailableResponse(boolean z) {
        switch (this.$r8$classId) {
            case 15:
                ((VoiceReaderServiceHost$$ExternalSyntheticLambda0) this.f$0).call(z);
                return;
            default:
                ((Nfc_Internal$NfcPushResponseParamsProxyToResponder) this.f$0).call(z);
                return;
        }
    }

    @Override // ru.yandex.mt.views.ViewLayoutObserver$Callback
    public void onLayout(View view, ViewLayoutObserver viewLayoutObserver) {
        switch (this.$r8$classId) {
            // Kind 22 (the dialog view's first layout) is cut: no file creates it, and its loader
            // lambdas exist in no file.
            case 23:
                WelcomeLayout welcomeLayout = (WelcomeLayout) this.f$0;
                // Reacts only when a hide task exists and the view was laid out shorter than its
                // minimum height. For example, a height of 300 with a minimum of 400 posts the
                // task. Posting runs it after the current layout pass instead of inside it.
                if (welcomeLayout.hideImageRunnable != null && view.getHeight() < view.getMinimumHeight()) {
                    welcomeLayout.post(welcomeLayout.hideImageRunnable);
                }
                return;
            case 24:
                LangChooserViewAbs langChooserViewAbs = (LangChooserViewAbs) this.f$0;
                // Removing the listeners first makes this reset run once, on the first layout
                // only.
                viewLayoutObserver.removeListeners();
                LangChooserPresenterImpl requirePresenter2 = langChooserViewAbs.requirePresenter();
                // The reset works on the presenter's main view, which may differ from the view
                // that captured this callback.
                LangChooserViewAbs langChooserViewAbs2 = requirePresenter2.main;
                MtUiTextInput mtUiTextInput = langChooserViewAbs2.searchInput;
                if (mtUiTextInput != null) {
                    TextView editText = mtUiTextInput.editText;
                    // Clears the search text only when it is non-empty, so an empty field isn't
                    // set again.
                    if (editText != null && editText.length() > 0) {
                        editText.setText(null);
                    }
                }
                RecyclerView recyclerView = langChooserViewAbs2.langList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                // Requests the language lists afresh once the search and scroll state are reset.
                requirePresenter2.default_.requestLangs(null);
                return;
            // The OCR view's first-layout kind is cut: that view observes with its own lambda and no
            // file creates this kind.
            default:
                return;
        }
    }

    @Override // org.chromium.ui.permissions.PermissionCallback
    public void onRequestPermissionsResult(int[] iArr, String[] strArr) {
        SelectFileDialog selectFileDialog = (SelectFileDialog) this.f$0;
        // The value -1 is Android's PERMISSION_DENIED. Any denied entry ends the selection when
        // capture is requested. Without capture, denials are ignored and the picker still opens.
        // Empty arrays go straight to the picker.
        for (int i = 0; i < iArr.length; i++) {
            if (iArr[i] == -1 && selectFileDialog.mCapture) {
                selectFileDialog.onFileNotSelected();
                return;
            }
        }
        selectFileDialog.launchSelectFileIntent();
    }

    public void publish(Command command) {
        // Routes a command to the document engine and then to the content controller. The local
        // flag records whether either handled it, and an unhandled command is logged as a failure.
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
                    // A portion can only load against the query of the last rendered state. With
                    // no rendered state nothing is dispatched, yet the command still counts as
                    // handled. The document context may be null and is passed on as is.
                    DocumentState.Rendered documentState$Rendered = documentEngine.lastRenderedState;
                    DocumentFetchResult documentFetchResult = documentState$Rendered == null ? null : documentState$Rendered.getLastDocument();
                    Document document = documentFetchResult != null ? documentFetchResult.getDocument() : null;
                    OpaqueData opaqueData = document == null ? null : document.getContext();
                    DocumentQuery documentQuery = documentState$Rendered != null ? documentState$Rendered.getQuery() : null;
                    if (documentQuery != null) {
                        DocumentCommand.LoadPortion loadPortion = (DocumentCommand.LoadPortion) command;
                        SectionPatchParams sectionPatchParams = loadPortion.getPatchParams();
                        PortionParams portionParams = loadPortion.getQueryParams();
                        // The log context is shared with the store just before each dispatch
                        // below, so the event's handling logs under the engine's context.
                        Icons.shareLogContext(documentEngine, store);
                        store.dispatch(new DocumentLoadPortionEvent(sectionPatchParams, documentQuery, portionParams, opaqueData));
                    }
                } else if (command instanceof DocumentCommand.UpdateDocument) {
                    Document document2 = ((DocumentCommand.UpdateDocument) command).getDocument();
                    // After destroy the engine only reports the message and returns. This skips
                    // the content controller and the unhandled-command log.
                    if (documentEngine.destroyed) {
                        mx$$ExternalSyntheticLambda0.m$2("Can't update document after destroy");
                        return;
                    } else {
                        // Wraps the given document as a fresh fetch result with its own lifetime
                        // and both flags false. It is tied to the query currently in the store,
                        // with all action callbacks enabled on both sides.
                        DocumentFetchResult documentFetchResult2 = new DocumentFetchResult(document2, null, new DocumentLifetime(), false, false);
                        DocumentQuery selectQuery = ((DocumentState) store.getState()).getQuery();
                        DocumentActionsCallbacksConfig documentActionsCallbacksConfig = DocumentActionsCallbacksConfig.ALL_ENABLED;
                        RenderedDocumentOrigin renderedDocumentOrigin = new RenderedDocumentOrigin(documentFetchResult2, selectQuery, documentActionsCallbacksConfig, documentActionsCallbacksConfig);
                        Icons.shareLogContext(documentEngine, store);
                        store.dispatch(new DocumentOriginChangedEvent(renderedDocumentOrigin));
                    }
                } else if (command instanceof DocumentCommand.UpdateContent) {
                    SectionContent sectionContent = ((DocumentCommand.UpdateContent) command).getContent();
                    Icons.shareLogContext(documentEngine, store);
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
            // The controller call is written before the OR, so it runs even when the engine
            // already handled the command. Its result can only turn the flag on, never off.
            z2 = contentController.handleCommandWithResult(command) || z2;
        }
        if (!z2) {
            FlexLogger flexLogger = documentEngine.getLogger();
            // The log context names the command by its class's simple name, for example
            // LoadPortion, and adds an errorType entry at the log call.
            Lazy commandContext = LogUtilsKt.logContext(new Pair<>("commandType", command.getClass().getSimpleName()));
            Function0<Boolean> isSourceCodeInfoRequired = ((FlexLogConfiguration) flexLogger.loggerConfiguration).isSourceCodeInfoRequired;
            boolean sourceCodeInfoRequired = Boolean.FALSE;
            FlexLogEntry.SourceCodeInfo sourceCodeInfo = FlexLogEntry.SourceCodeInfo.EMPTY;
            // This block fills source info only when the flag is true. Otherwise the entry carries
            // the fields of SourceCodeInfo.EMPTY.
            if (sourceCodeInfoRequired) {
                StackTraceElement element = (StackTraceElement) ZoomState$EnumUnboxingLocalUtility.m(0);
                if (element != null) {
                    String fileName = element.getFileName();
                    if (fileName == null) {
                        fileName = "No file info";
                    }
                    int lineNumber = element.getLineNumber();
                    // A non-positive line number becomes "No line info". For example, 0 gives that
                    // text, while 57 gives "57".
                    String line = lineNumber > 0 ? Integer.toString(lineNumber) : "No line info";
                    sourceCodeInfo = new FlexLogEntry.SourceCodeInfo(fileName, element.getMethodName(), line);
                }
            }
            // Level 4 is the level the logger receives for this failure. The file, function and
            // line come from whichever SourceCodeInfo was chosen above.
            flexLogger.log(4, "Failed to publish command: command not handled", LogUtilsKt.plus(commandContext, LogUtilsKt.logContext(new Pair<>("errorType", "Command.Publish.Failed"))), CollectionsKt.emptyList(), sourceCodeInfo.getFile(), sourceCodeInfo.getFunction(), sourceCodeInfo.getLine());
        }
    }

    @Override // core.kotlinx.parser.polymorphic.SerializerSelector
    public KSerializer select(String str) {
        DivkitDocumentParserExtension divkitDocumentParserExtension = (DivkitDocumentParserExtension) this.f$0;
        // Only the name "DebugSection" is served here. Every other name goes to the extension's
        // parse-logger factory. A null name throws NullPointerException at equals.
        if (str.equals("DebugSection")) {
            return DebugSection.Companion.serializer();
        }
        return ((SwipeTabMap) divkitDocumentParserExtension.divkitParseLoggerFactory).select(str);
    }

    // test(Region) (the e-book engine's region-class predicate, over a member in no file) is cut: no
    // file creates that kind.
}
