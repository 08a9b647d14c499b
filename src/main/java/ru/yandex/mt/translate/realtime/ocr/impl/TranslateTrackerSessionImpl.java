/*
 * Runs a realtime camera translation session that shows its result either as whole text or word by
 * word, chosen by the mode field (1 for whole text, 2 for words). Both result views go to the base
 * session as a list, and updateActiveView picks one by index from the mode. start() registers this
 * object as the listener of the translate dialog, the translation card popup and the by-words
 * view, and finish() removes those links again. Recognition results notify the session's listeners
 * and are then held as a pending callback. A paste from the dialog forwards the text and language
 * pair to the camera controller and navigates back.
 */
package ru.yandex.mt.translate.realtime.ocr.impl;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.rustore.sdk.pushclient.app.b;
import ru.yandex.mt.image_recognizer.YandexImageRecognizer;
import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.image_tracker.TrackerResultView;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.translate.collections.CollectionDialogsStub;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl;
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl;
import ru.yandex.mt.translate.realtime.ocr.base.AllTextResultView;
import ru.yandex.mt.translate.realtime.ocr.base.ByWordsResultView;
import ru.yandex.mt.translate.realtime.ocr.base.LangAutoDetectPolicyStub;
import ru.yandex.mt.translate.realtime.ocr.base.TrackerDebugView;
import ru.yandex.mt.translate.realtime.ocr.base.TrackingResult;
import ru.yandex.mt.translate.realtime.ocr.base.TranslateTrackerListener;
import ru.yandex.mt.translate.realtime.ocr.base.WordSelectedListener;
import ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrPolicyBenchmark;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenPresenterImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenViewAbs;
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.ByWordsResultViewImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.TrackerDebugViewImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.TranslationCardPopupImpl;
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog;
import ru.yandex.mt.translate.translation_dialog.TranslateDialogListener;
import ru.yandex.mt.validate.Assert;
import ru.yandex.mt.views.ViewUtils;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.translate.TranslateViewImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateCameraControllerImpl;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;

import yads.br3;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * The session is its own word-selection and dialog listener, so the widgets call back into it only
 * between start() and finish().
 */
public final class TranslateTrackerSessionImpl extends TranslateTrackerSessionAbs implements WordSelectedListener, TranslateDialogListener {
    /**
     * getClientId returns this value while mode is 1.
     */
    public final int allTextClientId = 10;
    public final ByWordsResultView byWordsView;
    /**
     * getClientId returns this value while mode is 2.
     */
    public final int byWordsClientId = 11;
    public final CollectionDialogsStub collectionsDialogs;
    public final b cameraFpsMeter;
    public final TrackerDebugView debugView;
    public final int dstClientId = 9;
    public final OcrLangController langController;
    /**
     * Any value other than 1 or 2 makes getClientId and updateActiveView report an error through
     * m$2 instead of choosing a view.
     */
    public int mode;
    public final CameraOpenViewAbs navigationController;
    public final b trackingFpsMeter;
    public final NewTranslateDialog translateDialog;
    public final TranslationCardPopupImpl translationCardPopup;
    public final int srcClientId = 8;
    public final int wordPopupClientId = 14;

    public TranslateTrackerSessionImpl(OkHttpCallbackApp okHttpCallback, TrackerInterfaceImpl trackerInterfaceImpl, OcrLangController ocrLangController, TextTranslator textTranslator, YandexImageRecognizer yandexImageRecognizer, AllTextResultView allTextResultView, ByWordsResultView byWordsResultView, TrackerDebugView trackerDebugView, CameraInfoProvider cameraInfoProvider, CameraOpenViewAbs cameraOpenViewAbs, TranslationCardPopupImpl translationCardPopupImpl, TranslateOfflineProvider translateOfflineProvider, NewTranslateDialog newTranslateDialog, TranslateSettingsProviderImpl translateSettingsProviderImpl, SearchLibBridge searchLibBridge, ServiceAdapterHub serviceAdapterHub, OcrResultPatcherImpl ocrResultPatcherImpl, OcrResultProcessorNewTextImpl ocrResultProcessorNewTextImpl, TrackerConfig trackerConfig, RealtimeOcrPolicyBenchmark realtimeOcrPolicyBenchmark) {
        // The order of this list matters: updateActiveView passes index 0 for mode 1 and index 1
        // for mode 2, so the all-text view must stay first and the by-words view second.
        super(okHttpCallback, trackerInterfaceImpl, CollectionsKt.listOf(new TrackerResultView[]{allTextResultView, byWordsResultView}), cameraInfoProvider, allTextResultView, ocrLangController, textTranslator, yandexImageRecognizer, translateOfflineProvider, translateSettingsProviderImpl, searchLibBridge, serviceAdapterHub, ocrResultPatcherImpl, ocrResultProcessorNewTextImpl, trackerConfig, realtimeOcrPolicyBenchmark, LangAutoDetectPolicyStub.INSTANCE);
        this.langController = ocrLangController;
        this.byWordsView = byWordsResultView;
        this.debugView = trackerDebugView;
        this.navigationController = cameraOpenViewAbs;
        this.translationCardPopup = translationCardPopupImpl;
        this.translateDialog = newTranslateDialog;
        this.collectionsDialogs = CollectionDialogsStub.INSTANCE;
        this.cameraFpsMeter = new b();
        this.trackingFpsMeter = new b();
        // The session starts in whole-text mode, so getClientId returns 10 until mode is changed.
        this.mode = 1;
    }

    @Override
    public final void clearResultData() {
        super.clearResultData();
        // The by-words view also receives null data, so no word results remain visible after
        // clearing.
        this.byWordsView.setResultData(null);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The popup and dialog are destroyed here after the base session has been torn down.
        this.translationCardPopup.destroy();
        this.translateDialog.destroy();
    }

    @Override
    public final void finish() {
        super.finish();
        TrackerDebugViewImpl trackerDebugViewImpl = (TrackerDebugViewImpl) this.debugView;
        // Hiding the debug view touches a view, so the call must happen on the main thread.
        Assert.assertMainThread();
        ViewUtils.setGone(trackerDebugViewImpl);
        // Clearing these references undoes the wiring done in start(), so the dialog, popup and
        // by-words view no longer call into a finished session.
        this.translateDialog.dialogListener = null;
        this.translationCardPopup.listener = null;
        this.translationCardPopup.dialogListener = null;
        this.byWordsView.setListener(null);
    }

    @Override
    public final int getClientId() {
        int i = this.mode;
        if (i == 1) {
            return this.allTextClientId;
        }
        if (i == 2) {
            return this.byWordsClientId;
        }
        // For any other mode the error is reported and 0 is returned as the client id.
        mx$$ExternalSyntheticLambda0.m$2("Can not convert mode to clientId!");
        return 0;
    }

    @Override
    public final void handleRecognitionResult(TrackingResult trackingResult) {
        // The session state is updated before listeners are told that final processing is under
        // way.
        updateSessionState(1);
        ArrayList list = getListenersCopy();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((TranslateTrackerListener) list.get(i)).onProcessingFinalResult();
        }
        // The result is not shown here: it is wrapped together with this session and stored as the
        // pending callback, and it only reaches the views when that callback is invoked.
        this.pendingResultCallback = new br3(5, this, trackingResult);
    }

    @Override
    public final void handleStateUpdate(int i) {
    }

    @Override
    public final boolean isTrackedPointsDrawableEnabled() {
        // Tracked points are always drawn for this session, whatever the mode.
        return true;
    }

    @Override
    public final void onCollectionChangeDialogRequest() {
        // The collections dialogs are a stub with nothing to show.
    }

    @Override
    public final void onDialogPaste(String str, LangPair langPair) {
        // The camera controller is reached through the navigation object's geoHierarchy field; if
        // other types are supplied, these casts throw ClassCastException.
        TranslateCameraControllerImpl cameraController = (TranslateCameraControllerImpl) ((Location) this.navigationController.provideCameraNavigation()).geoHierarchy;
        String sourceCode = langPair.source.code;
        String targetCode = langPair.getTargetCode();
        AccountUserInfo eventDispatcher = cameraController.eventDispatcher;
        ((TranslateViewImpl) eventDispatcher.missingCardReporter).dispatchJsDetailEvent("textUpdated", str);
        eventDispatcher.dispatchLangsUpdated(sourceCode, targetCode);
        cameraController.view.goBack();
    }

    @Override
    public final void onDialogStop() {
        ArrayList list = getListenersCopy();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each listener is cast to a camera presenter to reach its session; only sessions in
            // by-words mode reset the selected word, so a highlighted word is cleared when the
            // dialog stops.
            TranslateTrackerSessionImpl trackerSession = (TranslateTrackerSessionImpl) ((CameraOpenPresenterImpl) list.get(i)).view.getTrackerSession();
            if (trackerSession != null && trackerSession.mode == 2) {
                ((ByWordsResultViewImpl) trackerSession.byWordsView).resetSelectedNode();
            }
        }
    }

    @Override
    public final void start() {
        super.start();
        updateActiveView();
        TrackerDebugViewImpl trackerDebugViewImpl = (TrackerDebugViewImpl) this.debugView;
        // The debug view is reset and hidden on each start, so old debug output does not carry
        // over from a previous run.
        trackerDebugViewImpl.reset();
        Assert.assertMainThread();
        ViewUtils.setGone(trackerDebugViewImpl);
        // These blocks contain no statements; they only acquire and release each meter's monitor.
        synchronized (this.cameraFpsMeter) {
        }
        synchronized (this.trackingFpsMeter) {
        }
        // Registration happens after the base start and the view setup, and finish() reverses it.
        this.translateDialog.dialogListener = this;
        this.translationCardPopup.listener = this;
        this.translationCardPopup.dialogListener = this;
        this.byWordsView.setListener(this);
    }

    public final void updateActiveView() {
        int i = this.mode;
        // For example, mode 2 keeps the default index 1, which selects the by-words view, and mode
        // 1 changes it to 0.
        int viewIndex = 1;
        if (i == 1) {
            viewIndex = 0;
        } else if (i != 2) {
            // For an unsupported mode, the error message carries the mode value and the method
            // returns without changing the active view.
            mx$$ExternalSyntheticLambda0.m$2(TLocalIoTSource$$ExternalSyntheticOutline0.m(i, "Unsupported mode = "));
            return;
        }
        setActiveResultView(viewIndex);
    }
}
