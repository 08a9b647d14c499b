/*
 * Keeps the recognition state behind an OCR screen and turns outcomes into view updates and logs.
 * Results are cached under a key made of an int and the current language pair. A cache hit or a
 * fresh result goes through showResult, and a failure goes through handleRecognizeError; both
 * clear isLoadingResults and set lastError. The constructor ties share-image flows to the given
 * lifecycle, registers with the recognition manager and builds langChangesObserver, which
 * showResult pauses while it applies a result's languages. destroy undoes this: it drops the
 * cache, aborts the preview worker, stops recognition and unregisters from the offline provider
 * and the recognition manager.
 */
package ru.yandex.mt.translate.ocr;

import androidx.collection.ArrayMap;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;

import com.yandex.xplat.xflags.Version;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;
import kotlinx.coroutines.flow.SharedFlowImpl;

import org.zaldaren.compound.MviStore$createIntentHandler$1;
import org.zaldaren.compound.Store$createOneShotOutputSource$$inlined$map$2;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.camera.MtCameraView$$ExternalSyntheticLambda0;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.language.select.api.LanguageSelectRepository;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.timer.Timer;
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.analytics.PhotoRecognizeOriginalsSenderStub;
import ru.yandex.mt.translate.ocr.ui.OcrSnackbarImpl;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;

import yads.bl0$$ExternalSyntheticLambda0;

public final class OcrRecognitionModelImpl implements TranslateOfflineListener, Destroyable {

    /**
     * Maps OcrCacheKey to OcrRecognitionResult; requestCacheData reads it and destroy empties it.
     */
    public final ArrayMap resultCache = new ArrayMap(0);
    public final OcrLangController langController;
    public final OcrLoggerImpl ocrLogger;
    public final OcrSettings ocrSettings;
    public final SdkComponentHolder2 langChangesObserver;

    public final OcrRecognitionPresenterImpl presenter;
    public final OcrRecognitionManagerImpl recognitionManager;
    public final OcrClipboardControllerImpl clipboardController;
    public final OcrShareImageControllerImpl shareImageController;
    public final TranslateOfflineProvider offlineProvider;

    /**
     * Cleared by showResult, handleRecognizeError and destroy.
     */
    public boolean isLoadingResults;
    /**
     * 0 after a result is shown, otherwise the last code passed to handleRecognizeError (1 to 8
     * are named); an unknown code is stored too, before that method returns early.
     */
    public int lastError;
    /**
     * destroy aborts this worker and nulls the field, so a second destroy skips the abort.
     */
    public TinyWorker previewTaskWorker;

    /**
     * Resets local state first, then stops recognition, then detaches from the offline provider
     * and the recognition manager so neither host calls this model again.
     */
    @Override
    public final void destroy() {
        this.resultCache.clear();

        final TinyWorker worker = this.previewTaskWorker;
        if (worker != null) {
            worker.abort();
            this.previewTaskWorker = null;
        }

        this.isLoadingResults = false;

        OcrRecognitionManagerImpl recognitionManager = this.recognitionManager;

        recognitionManager.stopRecognition();

        TranslateOfflineProvider translateOfflineProvider = this.offlineProvider;

        final TranslateOfflineProviderImpl translateOfflineProviderImpl = (TranslateOfflineProviderImpl) translateOfflineProvider;

        // Builds an asynchronous TinyWorker from the lambda with argument 3 and calls apply() on
        // it; the worker is not kept in any field.
        final TinyWorker openLibraryIfNeeded = TinyWorker.async(new MtCameraView$$ExternalSyntheticLambda0(3));
        openLibraryIfNeeded.apply();

        ((BaseListenerHost) translateOfflineProvider).removeListener(this);

        this.recognitionManager.removeListener(this);
    }

    /**
     * Records error code i, maps it to a name, reports it and shows it on the view; for example, i
     * = 3 gives "NETWORK". With a code outside 0 to 8, lastError and isLoadingResults are already
     * updated, the message goes to bl0$$ExternalSyntheticLambda0.m$1, and the method returns
     * without reporting or notifying the view.
     */
    public final void handleRecognizeError(int i, Throwable th) {
        this.lastError = i;
        this.isLoadingResults = false;

        LangPair currentLangPair = getCurrentLangPair();

        OcrLoggerImpl ocrLogger = this.ocrLogger;

        String str;

        switch (i) {
            case 0:
                str = "OK";
                break;
            case 1:
                str = "LOAD";
                break;
            case 2:
                str = "FORMAT";
                break;
            case 3:
                str = "NETWORK";
                break;
            case 4:
                str = "RECOGNIZE";
                break;
            case 5:
                str = "TRANSLATE";
                break;
            case 6:
                str = "OFFLINE_DEPRECATED";
                break;
            case 7:
                str = "OFFLINE_NOT_AVAILABLE";
                break;
            case 8:
                str = "OFFLINE_NOT_INSTALLED";
                break;
            default:
                String msg = "Unknown OcrError!";

                bl0$$ExternalSyntheticLambda0.m$1(msg);

                return;
        }

        // For i = 3 this is "dir: " plus the pair's string form, then ", type: NETWORK"; the
        // exception wraps th so its cause travels with the report.
        final String str2 = "dir: " + currentLangPair + ", type: " + str;

        final UnifiedLogger translateUnifiedLogger = ocrLogger.logger;

        final UnifiedLogger.Transport unifiedLogger$Transport = translateUnifiedLogger.transport;

        // It is reported as "ocr_error" through the logger's transport, which must be a
        // UnifiedLoggerTransport or the cast throws ClassCastException.
        final Exception e = new Exception(str2, th);

        ((UnifiedLoggerTransport) unifiedLogger$Transport).reporter.reportError("ocr_error", e);

        final OcrRecognitionPresenterImpl ocrRecognitionPresenterImpl = this.presenter;

        // The view receives the numeric code, not the name.
        ocrRecognitionPresenterImpl.view.onRecognitionError(i);

        final OcrRecognitionModelImpl ocrRecognitionModelImpl = ocrRecognitionPresenterImpl.model;

        final OcrImagePath imagePath = ocrRecognitionPresenterImpl.imagePathProvider.getImagePath();

        if ((imagePath != null ? imagePath.imageUri : null) != null) {
            final PhotoRecognizeOriginalsSenderStub photoRecognizeOriginalsSender = ocrRecognitionPresenterImpl.photoRecognizeOriginalsSender;
            ocrRecognitionModelImpl.getCurrentLangPair();
            //noinspection DataFlowIssue
            TranslateSettingsProviderImpl translateSettingsProvider = ((OcrSettingsImpl) ocrRecognitionModelImpl.ocrSettings).settingsProvider;
            photoRecognizeOriginalsSender.getClass();
        }
    }

    /**
     * The controller must be an OcrLangControllerImpl; the pair it returns is used both for cache
     * keys and for error messages.
     */
    public final LangPair getCurrentLangPair() {
        return ((OcrLangControllerImpl) this.langController).getCurrentLangPair();
    }

    /**
     * Looks up a result for i under the current language pair. On a hit it shows the result
     * through showResult with fromCache true and returns true; on a miss it changes nothing and
     * returns false. Because the pair is part of the key, switching languages misses for the same
     * i, and the lookup relies on OcrCacheKey equality.
     */
    public final boolean requestCacheData(int i) {
        final OcrCacheKey ocrCacheKey = new OcrCacheKey(i, getCurrentLangPair());

        final OcrRecognitionResult ocrRecognitionResult = (OcrRecognitionResult) this.resultCache.get(ocrCacheKey);

        boolean z;

        if (ocrRecognitionResult == null) {
            z = false;
        } else {
            showResult(ocrRecognitionResult, true);
            z = true;
        }

        return z;
    }

    /**
     * Shows a result on the view and, unless it came from the cache, logs its timings.
     * renderingTimer starts before the view work and stops after onRecognitionEnd and the
     * image-path check, so its elapsed time covers the language update, orientation and drawing.
     */
    public final void showResult(OcrRecognitionResult ocrRecognitionResult, boolean fromCache) {
        this.lastError = 0;
        this.isLoadingResults = false;

        OcrRecognitionPresenterImpl presenter = this.presenter;

        presenter.renderingTimer.start();

        // Showing any result also turns auto-rotate on in the settings.
        OcrRecognitionModelImpl presenterModel = presenter.model;

        ((OcrSettingsImpl) presenterModel.ocrSettings).isAutoRotateEnabled = true;

        LangPair langPair = ocrRecognitionResult.langPair;

        SdkComponentHolder2 langChangesObserver = presenterModel.langChangesObserver;

        // The observer is unregistered while the result's languages are set and saved, then
        // registered again, so these changes are made with its callback detached.
        langChangesObserver.unregister();

        OcrLangController langController = presenterModel.langController;

        OcrLangControllerImpl langController2 = (OcrLangControllerImpl) langController;

        // The source code is set with flag true and the target code with flag false, then the
        // whole pair is saved.
        langController2.setLang(langPair.source.code, true);

        langController2.setLang(langPair.target.code, false);

        langController2.saveCurrentLangPair(langPair);

        langChangesObserver.register();

        presenter.refreshViewLangs();

        // Rotates the image view by the angle stored with the result.
        presenter.view.setImageOrientation(ocrRecognitionResult.angle);

        // Marks the view as not selectable with the "auto" argument before the recognised nodes
        // are handed over.
        presenter.setViewSelectable("auto", false);

        presenter.view.onRecognitionEnd(ocrRecognitionResult.langPair, ocrRecognitionResult.imagePatch, ocrRecognitionResult.scaleFactor, ocrRecognitionResult.selectableNodes, ocrRecognitionResult.processedBlocks);

        final OcrRecognitionModelImpl ocrRecognitionModelImpl2 = presenter.model;

        final OcrImagePath imagePath2 = presenter.imagePathProvider.getImagePath();

        if ((imagePath2 != null ? imagePath2.imageUri : null) != null) {
            final PhotoRecognizeOriginalsSenderStub photoRecognizeOriginalsSender2 = presenter.photoRecognizeOriginalsSender;
            ocrRecognitionModelImpl2.getCurrentLangPair();
            //noinspection DataFlowIssue
            TranslateSettingsProviderImpl translateSettingsProvider2 = ((OcrSettingsImpl) ocrRecognitionModelImpl2.ocrSettings).settingsProvider;
            photoRecognizeOriginalsSender2.getClass();
        }

        presenter.renderingTimer.stop();

        final OcrImagePath imagePath3 = presenter.imagePathProvider.getImagePath();

        final int ocrCameraMode;

        if (imagePath3 != null) {
            ocrCameraMode = imagePath3.ocrCameraMode;
        } else {
            // Undefined camera mode
            ocrCameraMode = 6;
        }

        // Cached results send no timing event and leave preparationTimer untouched.
        if (!fromCache) {
            final OcrRecognitionModelImpl presenterModel2 = presenter.model;

            LangPair langPair2 = ocrRecognitionResult.langPair;

            Timer timer = presenter.preparationTimer;

            final TimeUnit timeUnit = TimeUnit.MILLISECONDS;

            final long elapsed = timer.getElapsed(timeUnit);

            final long recognitionTimeMillis = ocrRecognitionResult.recognitionTimeMillis;

            final long translationTimeMillis = ocrRecognitionResult.translationTimeMillis;

            final long processingTimeMillis = ocrRecognitionResult.processingTimeMillis;

            final Timer timer2 = presenter.renderingTimer;

            final TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;

            // Rendering time adds the result's processing time to what renderingTimer measured;
            // for example, 40 ms measured plus 120 ms processing logs 160.
            final long millis = timer2.getElapsed(timeUnit2) + processingTimeMillis;

            UnifiedLogger ocrLogger = presenterModel2.ocrLogger.logger;

            String str = langPair2.getStr();

            String ocrCameraMode2;

            switch (ocrCameraMode) {
                case 1:
                    ocrCameraMode2 = "REALTIME_WORD";
                    break;
                case 2:
                    ocrCameraMode2 = "REALTIME";
                    break;
                case 3:
                    ocrCameraMode2 = "CAMERA";
                    break;
                case 4:
                    ocrCameraMode2 = "GALLERY";
                    break;
                case 5:
                    ocrCameraMode2 = "SCREEN_TRANSLATE";
                    break;
                case 6:
                    ocrCameraMode2 = "UNDEFINED";
                    break;
                default:
                    throw null;
            }

            // Lowercasing with Locale.ROOT keeps the value independent of device locale, so mode 4
            // logs "gallery".
            final String lowerCase2 = ocrCameraMode2.toLowerCase(Locale.ROOT);

            ArrayMap createArrayMap = b$EnumUnboxingLocalUtility.m(ocrLogger, 0);

            Version version = ocrLogger.env;

            version.getClass();

            String str2 = version.value;

            // sid is taken from the logger's env value.
            createArrayMap.put("sid", str2);

            createArrayMap.put("dir", str);

            createArrayMap.put("type", lowerCase2);

            // Timing events from this path always carry "0" for offline.
            createArrayMap.put("offline", "0");

            // Preparation time is whatever preparationTimer had run when showResult was called.
            createArrayMap.put("preparation_time_millis", elapsed);

            createArrayMap.put("recognition_time_millis", recognitionTimeMillis);

            createArrayMap.put("translation_time_millis", translationTimeMillis);

            createArrayMap.put("rendering_time_millis", millis);

            ((UnifiedLoggerTransport) ocrLogger.transport).send("ocr_results_timings", createArrayMap);

            // Resets preparationTimer under its own lock, clearing started and both timestamps, so
            // the next recognition measures from zero.
            Timer timer3 = presenter.preparationTimer;

            synchronized (timer3) {
                timer3.started = false;
                timer3.stopTime = 0L;
                timer3.startTime = 0L;
            }
        }
    }

    /**
     * Installation and uninstallation events are ignored; of the offline provider's callbacks,
     * only onProviderSynced acts.
     */
    @Override
    public final void onComponentInstallationAbort(LangPair langPair) {

    }

    @Override
    public final void onComponentInstallationComplete(LangPair langPair) {

    }

    @Override
    public final void onComponentInstallationError(int i, LangPair langPair) {

    }

    @Override
    public final void onComponentInstallationProgress(int i, LangPair langPair) {

    }

    @Override
    public final void onComponentUninstallationComplete(LangPair langPair) {

    }

    /**
     * Works once: the model first removes itself from the offline provider, so later syncs don't
     * reach it, then reruns recognition with false.
     */
    @Override
    public final void onProviderSynced() {
        ((BaseListenerHost) this.offlineProvider).removeListener(this);

        OcrRecognitionPresenterImpl presenter = this.presenter;

        presenter.recognizeImage(false);
    }

    /**
     * Stores the collaborators, then starts lifecycle-bound work: two flow collections in the
     * lifecycle's coroutine scope, a listener registration with the recognition manager, and
     * langChangesObserver.
     */
    public OcrRecognitionModelImpl(final OcrRecognitionPresenterImpl presenter, final Lifecycle lifecycle, final OcrLoggerImpl ocrLogger, final OcrSettings ocrSettings, final OcrSnackbarImpl snackbar, final OcrLangController langController, final OcrRecognitionManagerImpl recognitionManager, final OcrShareImageControllerImpl shareImageController, final TranslateOfflineProvider offlineProvider, final LanguageSelectRepository langRepository, final OcrClipboardControllerImpl clipboardController) {
        this.presenter = presenter;
        this.ocrLogger = ocrLogger;
        this.ocrSettings = ocrSettings;
        this.langController = langController;
        this.offlineProvider = offlineProvider;
        this.recognitionManager = recognitionManager;
        this.clipboardController = clipboardController;
        this.shareImageController = shareImageController;

        // Share-image save states go through flowWithLifecycle for this lifecycle, and
        // distinctUntilChanged drops any state equal to the one before it.
        Flow flow = FlowKt.distinctUntilChanged(FlowExtAppKt.flowWithLifecycle(shareImageController.saveImageState, lifecycle));

        Store$createOneShotOutputSource$$inlined$map$2 saveImageStateFlow = new Store$createOneShotOutputSource$$inlined$map$2(flow, 15);

        MviStore$createIntentHandler$1 intentHandler = new MviStore$createIntentHandler$1(snackbar, shareImageController, null, 27);

        // Each mapped state is passed to an intent handler built from the snackbar and the share
        // controller; launchIn starts collecting in the lifecycle's coroutine scope and returns
        // without waiting.
        FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, saveImageStateFlow, intentHandler), FlowExtAppKt.getCoroutineScope(lifecycle));

        SharedFlowImpl sharedFlowImpl = OcrShareImageBroadcastReceiver.packageNameSharedFlow;

        OcrShareImageControllerImpl shareImageController2 = shareImageController;

        OcrRecognitionModelBinder$bind$2 ocrRecognitionModelBinder$bind$2 = new OcrRecognitionModelBinder$bind$2(2, shareImageController2, OcrShareImageControllerImpl.class, "handleShareReceiverPackageName", "handleShareReceiverPackageName(Ljava/lang/String;)V", 4, 0);

        // Package names emitted on the static packageNameSharedFlow of
        // OcrShareImageBroadcastReceiver are forwarded to
        // shareImageController.handleShareReceiverPackageName, collected in the same scope.
        FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, sharedFlowImpl, ocrRecognitionModelBinder$bind$2), FlowExtAppKt.getCoroutineScope(lifecycle));

        OcrRecognitionManagerImpl recognitionManager2 = recognitionManager;
        // destroy undoes this registration.
        recognitionManager2.addListener(this);

        // Watches the language repository's cachedValue within the lifecycle and calls a lambda
        // bound to the presenter; showResult pauses it with unregister and register.
        this.langChangesObserver = new SdkComponentHolder2(lifecycle, ((DataStoreInMemoryCache) langRepository).cachedValue, new OcrRecognitionModelImpl$$ExternalSyntheticLambda0(presenter, 0), 7);
    }

}
