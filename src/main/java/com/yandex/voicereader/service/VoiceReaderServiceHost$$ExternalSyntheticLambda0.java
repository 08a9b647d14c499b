package com.yandex.voicereader.service;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewGroupKtApp;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.nativeui.SwipeTabMap;
import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import com.yandex.pulse.mvi.utils.Supplier;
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
import flex.engine.section.debug.DebugSection$$serializer;
import flex.engine.section.model.SectionContent;
import flex.engine.state.DocumentState;
import flex.engine.state.event.DocumentContentChangedEvent;
import flex.engine.state.event.DocumentLoadPortionEvent;
import flex.engine.state.event.DocumentOriginChangedEvent;
import flex.engine.ui.content.ContentController;
import flex.extension.divkit.DivkitDocumentParserExtension;
import flex.loader.DocumentFetchResult;
import flex.loader.PortionParams;
import flex.logger.FlexLogConfiguration;
import flex.logger.FlexLogEntry;
import flex.logger.FlexLogger;
import flex.logger.internal.LogUtilsKt;
import flex.utils.android.WindowInsetsProvider;
import flex.utils.kotlin.CoroutinesDispatchers;

import io.appmetrica.analytics.MviConfig;
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.D2;
import io.appmetrica.analytics.impl.X2;
import io.appmetrica.analytics.impl.Xk;
import io.appmetrica.analytics.impl.lf;
import io.appmetrica.analytics.impl.p6;
import io.appmetrica.analytics.location.impl.u;
import io.appmetrica.analytics.locationinternal.impl.g2;
import io.appmetrica.analytics.rtmwrapper.internal.RtmServiceReporter;
import io.noties.markwon.MarkwonVisitorImpl;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

import org.chromium.blink.mojom.Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response;
import org.chromium.components.browser_ui.modaldialog.AppModalPresenter;
import org.chromium.components.webauthn.IsUvpaaResponseCallback;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout$OnResetListener;
import org.chromium.ui.base.SelectFileDialog;
import org.chromium.ui.base.ViewUtils;
import org.chromium.ui.modaldialog.ModalDialogProperties;
import org.chromium.ui.modelutil.PropertyModel;
import org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey;
import org.chromium.ui.permissions.PermissionCallback;
import org.zenvovel.text.view.Region;

import ru.rustore.sdk.core.tasks.OnCompletionListener;
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.translate.dialog.mode.DialogModelImpl;
import ru.yandex.mt.translate.dialog.mode.DialogPresenterImpl;
import ru.yandex.mt.translate.dialog.mode.DialogViewAbs;
import ru.yandex.mt.translate.dialog.mode.db.DialogDao_Impl;
import ru.yandex.mt.translate.dialog.mode.db.DialogDataBase;
import ru.yandex.mt.translate.dialog.mode.db.DialogDataBaseManagerImpl$$ExternalSyntheticLambda2;
import ru.yandex.mt.translate.dialog.mode.views.WelcomeLayout;
import ru.yandex.mt.translate.lang.chooser.LangChooserModelImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs;
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs;
import ru.yandex.mt.translate.ocr.ui.OcrResultView;
import ru.yandex.mt.ui.MtUiErrorView;
import ru.yandex.mt.ui.MtUiTextInput;
import ru.yandex.mt.views.ViewLayoutObserver;
import ru.yandex.mt.views.ViewLayoutObserver$Callback;
import ru.yandex.searchplugin.SearchLibInitializer$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.ui.DialogAdapterThemeHolder$Costumer;
import ru.yandex.searchplugin.dialog.ui.DialogItemAssistViewHolder$ButtonViewHolder;
import ru.yandex.searchplugin.dialog.ui.DialogTheme;

import unicorn.core.Store;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Each instance carries one captured object in f$0 and an id in $r8$classId. Methods that switch
 * on the id run the body for that id and cast f$0 to the type that body expects, so an id paired
 * with the wrong object fails with ClassCastException.
 */
public final class VoiceReaderServiceHost$$ExternalSyntheticLambda0 implements SerializerSelector, OnApplyWindowInsetsListener, FunctionWithThrowable, Supplier, ActivationBarrierCallback, RtmServiceReporter, SwipeRefreshLayout$OnResetListener, Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response, IsUvpaaResponseCallback, PermissionCallback, Region.Predicate, OnCompletionListener, ViewLayoutObserver$Callback, OcrResultView.PressCallback, MtUiErrorView.RetryListener, DialogAdapterThemeHolder$Costumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The id must match the interface the instance is used through. For example, id 3 makes
     * onApplyWindowInsets store insets into a WindowInsetsProvider.
     */
    public /* synthetic */ VoiceReaderServiceHost$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * This always sets id 18. The string array is not kept; onRequestPermissionsResult reads
     * permission names from its own arguments.
     */
    public /* synthetic */ VoiceReaderServiceHost$$ExternalSyntheticLambda0(SelectFileDialog selectFileDialog, String[] strArr) {
        this.$r8$classId = 18;
        this.f$0 = selectFileDialog;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 4:
                return X2.$r8$lambda$yXKnHeEu9AM9XEPCyDB2rpNJgsc((D2) this.f$0, (UsageStatsManager) obj);
            default:
                return u.a((u) this.f$0, (LocationManager) obj);
        }
    }

    @Override // ru.yandex.searchplugin.dialog.ui.DialogAdapterThemeHolder$Costumer
    public void applyTheme(DialogTheme dialogTheme) {
        TextView textView = ((DialogItemAssistViewHolder$ButtonViewHolder) this.f$0).mText;
        int i = dialogTheme.suggestTheme.textColor;
        if (i != 0) {
            textView.setTextColor(i);
        }
        // This runs after the suggest colour, so when both colours are non-zero the skill action
        // colour wins. A value of 0 counts as unset and leaves the current colour, so fully
        // transparent black cannot be applied here.
        int i2 = dialogTheme.skillActionsTextColor;
        if (i2 != 0) {
            textView.setTextColor(i2);
        }
    }

    @Override // org.chromium.blink.mojom.Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response
    public void call(boolean z) {
        Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response = (Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response) this.f$0;
        // The histogram is recorded before forwarding, so the sample exists even if the wrapped
        // callback throws.
        Lists.recordBooleanHistogram("WebAuthentication.IsUVPlatformAuthenticatorAvailable2", z);
        authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response.call(z);
    }

    @Override // com.yandex.pulse.mvi.utils.Supplier
    public Object get() {
        return lf.a((MviConfig.OptionalMetricsProvider) this.f$0);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.$r8$classId) {
            // The insets are only recorded. Returning them unchanged lets child views still
            // receive them.
            case 3:
                ((WindowInsetsProvider) this.f$0).set_value(windowInsetsCompat);
                return windowInsetsCompat;
            default:
                AppModalPresenter appModalPresenter = (AppModalPresenter) this.f$0;
                Context context = appModalPresenter.mContext;
                if (appModalPresenter.mDialog != null) {
                    boolean booleanValue;
                    // The fullscreen decision is computed once and cached. Later inset callbacks
                    // reuse it even if the configuration has changed.
                    if (appModalPresenter.mIsFullscreenDialog != null) {
                        booleanValue = appModalPresenter.mIsFullscreenDialog.booleanValue();
                    } else {
                        int dialogStyle = appModalPresenter.mModel.get(ModalDialogProperties.DIALOG_STYLES);
                        // Screen size class of the current configuration
                        int screenSize = context.getResources().getConfiguration().screenLayout & 0xf;
                        // Style 3 is fullscreen only below the large size class (small, normal or
                        // undefined size). Styles 1 and 2 are always fullscreen, and any other
                        // style never is.
                        booleanValue = (dialogStyle == 3 && screenSize < 3) || dialogStyle == 1 || dialogStyle == 2;
                        appModalPresenter.mIsFullscreenDialog = booleanValue;
                    }
                    if (!booleanValue && appModalPresenter.mDialog != null) {
                        // Zero means the margin has not been loaded yet, so the resource is read
                        // at most once per presenter.
                        if (appModalPresenter.mFixedMargin == 0) {
                            appModalPresenter.mFixedMargin = context.getResources().getDimensionPixelSize(com.yandex.yazeka.R.dimen.modal_dialog_view_external_margin);
                        }
                        int i = appModalPresenter.mFixedMargin;
                        PropertyModel propertyModel = appModalPresenter.mModel;
                        PropertyModel$WritableIntPropertyKey writableIntPropertyKey = ModalDialogProperties.HORIZONTAL_MARGIN;
                        int i2 = propertyModel.get(writableIntPropertyKey);
                        PropertyModel propertyModel2 = appModalPresenter.mModel;
                        PropertyModel$WritableIntPropertyKey writableIntPropertyKey2 = ModalDialogProperties.VERTICAL_MARGIN;
                        int i3 = propertyModel2.get(writableIntPropertyKey2);
                        // The model is written only when either margin differs from the fixed one.
                        // This keeps repeated inset callbacks from resetting padding and
                        // relayouting every time. Both margins get the same value, and padding
                        // becomes an all-zero Rect.
                        if (i2 != i || i3 != i) {
                            appModalPresenter.mModel.set(writableIntPropertyKey, i);
                            appModalPresenter.mModel.set(writableIntPropertyKey2, i);
                            PropertyModel propertyModel3 = appModalPresenter.mModel;
                            Rect rect = new Rect();
                            propertyModel3.set(ModalDialogProperties.PADDING, rect);
                            // Layout is requested only for a dialog that is currently showing.
                            if (appModalPresenter.mDialog.isShowing()) {
                                ViewUtils.requestLayout(appModalPresenter.mDialogView, "AppModalPresenter.updateMargins");
                            }
                        }
                    }
                }
                // Both branches return the insets unconsumed.
                return windowInsetsCompat;
        }
    }

    /**
     * Any completion, with or without an error, disposes the observer; the throwable is ignored.
     */
    @Override // ru.rustore.sdk.core.tasks.OnCompletionListener
    public void onComplete(Throwable th) {
        ((SingleSubscribeObserver) this.f$0).dispose();
    }

    @Override // org.chromium.components.webauthn.IsUvpaaResponseCallback
    public void onIsUserVerifyingPlatformAuthenticatorAvailableResponse(boolean z) {
        switch (this.$r8$classId) {
            // Id 15 forwards to another instance of this class, whose call records the histogram
            // and then forwards again.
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
            case 22:
                DialogViewAbs dialogViewAbs = (DialogViewAbs) this.f$0;
                int i = DialogViewAbs.$r8$clinit;
                // Removing the listeners first makes this run only on the first layout pass.
                viewLayoutObserver.removeListeners();
                DialogPresenterImpl requirePresenter = dialogViewAbs.requirePresenter();
                requirePresenter.onViewDidAppear();
                DialogModelImpl dialogModelImpl = requirePresenter.model;
                MarkwonVisitorImpl markwonVisitorImpl = dialogModelImpl.dataBaseManager;
                TinyWorker tinyWorker = (TinyWorker) markwonVisitorImpl.nodes;
                // Any load still in flight is aborted before a new one starts, so only one worker
                // writes results. The new worker is stored so that the next call can abort it.
                if (tinyWorker != null) {
                    tinyWorker.abort();
                    markwonVisitorImpl.nodes = null;
                }
                DialogDao_Impl dialogDao = ((DialogDataBase) markwonVisitorImpl.configuration).dialogDao();
                Objects.requireNonNull(dialogDao);
                TinyWorker async = TinyWorker.async(new SearchLibInitializer$$ExternalSyntheticLambda0(dialogDao, 1));
                async.accept(new DialogDataBaseManagerImpl$$ExternalSyntheticLambda2(markwonVisitorImpl, 0));
                async.capture(new DialogDataBaseManagerImpl$$ExternalSyntheticLambda2(markwonVisitorImpl, 1));
                async.start();
                markwonVisitorImpl.nodes = async;
                // A missing preference means autoplay is off.
                boolean z = dialogModelImpl.autoplayOn = ((SharedPreferences) markwonVisitorImpl.renderProps).getBoolean("AUTOPLAY", false);
                requirePresenter.view.setAutoplayOn(z);
                // Ready is set last, after the presenter has appeared and autoplay has been pushed
                // to the view.
                dialogViewAbs.readyHandler.setReady(true);
                return;
            case 23:
                WelcomeLayout welcomeLayout = (WelcomeLayout) this.f$0;
                // The image is hidden only when the view was laid out shorter than its minimum
                // height. Posting the runnable defers it until after the current layout pass.
                if (welcomeLayout.hideImageRunnable != null && view.getHeight() < view.getMinimumHeight()) {
                    welcomeLayout.post(welcomeLayout.hideImageRunnable);
                }
                return;
            case 24:
                LangChooserViewAbs langChooserViewAbs = (LangChooserViewAbs) this.f$0;
                int i3 = LangChooserViewAbs.$r8$clinit;
                // This is a one-shot, like the dialog case: the listeners are removed before
                // anything else.
                viewLayoutObserver.removeListeners();
                CoroutinesDispatchers requirePresenter2 = langChooserViewAbs.requirePresenter();
                LangChooserViewAbs langChooserViewAbs2 = (LangChooserViewAbs) requirePresenter2.main;
                MtUiTextInput mtUiTextInput = langChooserViewAbs2.searchInput;
                if (mtUiTextInput != null) {
                    TextView editText = mtUiTextInput.editText;
                    // The text is cleared only when there is some, which avoids a redundant
                    // setText on an empty field.
                    if (editText != null && editText.length() > 0) {
                        editText.setText(null);
                    }
                }
                RecyclerView recyclerView = langChooserViewAbs2.langList;
                if (recyclerView != null) {
                    // The list is scrolled to the top before languages are requested again, so new
                    // results show from the start.
                    recyclerView.scrollToPosition(0);
                }
                ((LangChooserModelImpl) requirePresenter2.default_).requestLangs(null);
                return;
            default:
                OcrRecognitionViewAbs.$r8$lambda$VIl9J_mh5MkClaq5QpR0T6AeO24((OcrRecognitionViewAbs) this.f$0, viewLayoutObserver);
                return;
        }
    }

    @Override // org.chromium.ui.permissions.PermissionCallback
    public void onRequestPermissionsResult(int[] iArr, String[] strArr) {
        SelectFileDialog selectFileDialog = (SelectFileDialog) this.f$0;
        for (int i = 0; i < iArr.length; i++) {
            // -1 is PackageManager.PERMISSION_DENIED. A denial ends with no file only when capture
            // is requested. Without capture, denials are ignored and the picker still launches,
            // and an empty result array launches it directly.
            if (iArr[i] == -1 && selectFileDialog.mCapture) {
                selectFileDialog.onFileNotSelected();
                return;
            }
        }
        selectFileDialog.launchSelectFileIntent();
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        switch (this.$r8$classId) {
            case 6:
                p6.a((p6) this.f$0);
                return;
            default:
                g2.a((g2) this.f$0);
                return;
        }
    }

    /**
     * z2 tracks whether anything handled the command. The engine handles known DocumentCommand
     * types, and the content controller is offered every command regardless. A command nobody
     * handles is logged, not thrown.
     */
    public void publish(Command command) {
        DocumentEngine documentEngine = (DocumentEngine) this.f$0;
        Store store = documentEngine.store;
        boolean z2 = false;
        if (command instanceof DocumentCommand) {
            z2 = true;
            if (command instanceof DocumentCommand.LoadDocument) {
                DocumentCommand.LoadDocument loadDocument = (DocumentCommand.LoadDocument) command;
                documentEngine.loadDocument(loadDocument.query, loadDocument.preview, false);
            } else {
                if (command instanceof DocumentCommand.LoadPortion) {
                    DocumentState.Rendered documentState$Rendered = documentEngine.lastRenderedState;
                    DocumentFetchResult documentFetchResult = documentState$Rendered == null ? null : documentState$Rendered.lastDocument;
                    Document document = documentFetchResult != null ? documentFetchResult.document : null;
                    OpaqueData opaqueData = document == null ? null : document.context;
                    DocumentQuery documentQuery = documentState$Rendered != null ? documentState$Rendered.query : null;
                    // Without a rendered state that has a query, nothing is dispatched, yet the
                    // command still counts as handled. The opaque context comes from the last
                    // fetched document and may be null.
                    if (documentQuery != null) {
                        DocumentCommand.LoadPortion loadPortion = (DocumentCommand.LoadPortion) command;
                        SectionPatchParams sectionPatchParams = loadPortion.patchParams;
                        PortionParams portionParams = loadPortion.queryParams;
                        Icons.shareLogContext(documentEngine, store);
                        store.dispatch(new DocumentLoadPortionEvent(sectionPatchParams, documentQuery, portionParams, opaqueData));
                    }
                } else if (command instanceof DocumentCommand.UpdateDocument) {
                    Document document2 = ((DocumentCommand.UpdateDocument) command).document;
                    // After destroy the method returns early. The content controller is not
                    // consulted and the unhandled-command log is not written.
                    if (documentEngine.destroyed) {
                        mx$$ExternalSyntheticLambda0.m$2("Can't update document after destroy");
                        return;
                    } else {
                        DocumentFetchResult documentFetchResult2 = new DocumentFetchResult(document2, null, 30);
                        DocumentQuery selectQuery = ViewGroupKtApp.selectQuery((DocumentState) store.state);
                        // The same all-enabled config is used for both callback settings of the
                        // new origin.
                        DocumentActionsCallbacksConfig documentActionsCallbacksConfig = DocumentActionsCallbacksConfig.ALL_ENABLED;
                        RenderedDocumentOrigin renderedDocumentOrigin = new RenderedDocumentOrigin(documentFetchResult2, selectQuery, documentActionsCallbacksConfig, documentActionsCallbacksConfig);
                        Icons.shareLogContext(documentEngine, store);
                        store.dispatch(new DocumentOriginChangedEvent(renderedDocumentOrigin));
                    }
                } else if (command instanceof DocumentCommand.UpdateContent) {
                    SectionContent sectionContent = ((DocumentCommand.UpdateContent) command).content;
                    Icons.shareLogContext(documentEngine, store);
                    store.dispatch(new DocumentContentChangedEvent(sectionContent));
                } else if (command instanceof DocumentCommand.ReloadDocument) {
                    documentEngine.reloadDocument(((DocumentCommand.ReloadDocument) command).retryAfterError);
                } else if (command instanceof DocumentCommand.DispatchAction) {
                    documentEngine.dispatchAction(((DocumentCommand.DispatchAction) command).action);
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
            FlexLogger flexLogger = documentEngine.logger;
            Lazy commandContext = LogUtilsKt.logContext(new Pair<>("commandType", command.getClass().getSimpleName()));
            AggregatedBucket$$ExternalSyntheticLambda0 isSourceCodeInfoRequired = ((FlexLogConfiguration) flexLogger.loggerConfiguration).isSourceCodeInfoRequired;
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
            flexLogger.log(4, "Failed to publish command: command not handled", LogUtilsKt.plus(commandContext, LogUtilsKt.logContext(new Pair<>("errorType", "Command.Publish.Failed"))), CollectionsKt.emptyList(), sourceCodeInfo.file, sourceCodeInfo.function, sourceCodeInfo.line);
        }
    }

    @Override // io.appmetrica.analytics.rtmwrapper.internal.RtmServiceReporter
    public void reportData(int i, Bundle bundle) {
        ((Xk) this.f$0).reportData(i, bundle);
    }

    @Override // core.kotlinx.parser.polymorphic.SerializerSelector
    public KSerializer select(String str) {
        DivkitDocumentParserExtension divkitDocumentParserExtension = (DivkitDocumentParserExtension) this.f$0;
        // Only the "DebugSection" type name is resolved here. Every other name goes to the
        // parser's own selector.
        if (str.equals("DebugSection")) {
            DebugSection.Companion.serializer();
            return DebugSection$$serializer.INSTANCE;
        }
        return ((SwipeTabMap) divkitDocumentParserExtension.divkitParseLoggerFactory).select(str);
    }

    @Override // org.zenvovel.text.view.Region.Predicate
    public boolean test(Region region) {
        return Region.$r8$lambda$b5PnJG52yJtu9TVG6ZR05n7V4Rk((Class[]) this.f$0, region);
    }
}
