/*
 * Connects an OCR results screen to its model and view: it forwards lifecycle callbacks, language
 * changes, back presses and mode switches, and it drives image recognition. recognizeImage works
 * in two passes. With a new image it clears the cache and view and starts an async preview task
 * whose callbacks are built around the model. Otherwise it recognizes the bitmap the view already
 * shows, either from the model's cache or through a new session on the recognition manager's image
 * recognizer. The pending preview worker, the loading flag and the recognize session live on the
 * model and manager, and every recognizeImage call resets them before starting new work.
 */
package ru.yandex.mt.translate.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.xplat.xflags.Version;

import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.image_recognizer.ImageRecognizerConfig;
import ru.yandex.mt.image_recognizer.YandexImageRecognizer;
import ru.yandex.mt.language.select.api.LanguageSelectRepository;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.timer.Timer;
import ru.yandex.mt.translate.common.models.Lang;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.analytics.PhotoRecognizeOriginalsSenderStub;
import ru.yandex.mt.translate.ocr.ui.OcrSnackbarImpl;
import ru.yandex.mt.ui.MtUiActionRunnable;
import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

import yads.ExpectationChecks;

public final class OcrRecognitionPresenterImpl implements OcrRecognitionPresenter {

    public final boolean isEraseTextEnabled;
    /**
     * Starts false and is not assigned in this class, so recognizeImage does nothing until other
     * code sets it.
     */
    public boolean isViewReady;
    public final Lifecycle lifecycle;
    public final OcrRecognitionModelImpl model;
    public final PhotoRecognizeOriginalsSenderStub photoRecognizeOriginalsSender;
    public final OcrImagePathProvider imagePathProvider;
    public final OcrRecognitionViewAbs view;
    public final boolean useHighQualityBitmapConfig;
    /**
     * Restarted when a new image begins loading and stopped when recognition starts on its bitmap,
     * so it spans preview preparation.
     */
    public final Timer preparationTimer = new Timer(0);
    public final Timer renderingTimer = new Timer(0);
    public final int srcClientId = 4;
    public final int dstClientId = 5;

    /**
     * The model is built with this presenter as its first argument, so model and presenter refer
     * to each other; erase-text and high-quality bitmap config are fixed to true here.
     */
    public OcrRecognitionPresenterImpl(OcrRecognitionViewAbs view, Lifecycle lifecycle, OcrLoggerImpl ocrLogger,
            OcrSettings settings, OcrSnackbarImpl snackbar, OcrLangController langController,
            OcrImagePathProvider imagePathProvider, OcrRecognitionManagerImpl recognitionManager,
            OcrShareImageControllerImpl shareImageController, TranslateOfflineProvider offlineProvider,
            LanguageSelectRepository languageSelectRepository,
            PhotoRecognizeOriginalsSenderStub photoRecognizeOriginalsSender,
            OcrClipboardControllerImpl clipboardController) {
        this.view = view;
        model = new OcrRecognitionModelImpl(this, lifecycle, ocrLogger, settings, snackbar, langController,
                recognitionManager, shareImageController, offlineProvider, languageSelectRepository,
                clipboardController);
        this.lifecycle = lifecycle;
        this.imagePathProvider = imagePathProvider;
        isEraseTextEnabled = true;
        useHighQualityBitmapConfig = true;
        this.photoRecognizeOriginalsSender = photoRecognizeOriginalsSender;
    }

    /**
     * Re-recognition runs only when the view reports a change from refreshViewLangs; language
     * detection is turned off first, so the run uses the chosen source language, and false reuses
     * the displayed bitmap.
     */
    public final void handleLangUpdate() {
        if (refreshViewLangs()) {
            ((OcrSettingsImpl) model.ocrSettings).isLangDetectEnabled = false;
            recognizeImage(false);
        }
    }

    /**
     * Logs bitmap dimensions as floats plus a "1"/"0" flag telling whether the empty bitmap was on
     * the source side.
     */
    public final void logOcrBitmapIsEmpty(float bitmapHeight, float bitmapWidth, boolean isSource) {
        UnifiedLogger logger = model.ocrLogger.logger;
        ArrayMap map = b$EnumUnboxingLocalUtility.m(logger, 0);
        Version env = logger.env;
        map.put("sid", env.value);
        map.put("is_source", isSource ? "1" : "0");
        map.put("bitmap_height", bitmapHeight);
        map.put("bitmap_width", bitmapWidth);
        ((UnifiedLoggerTransport) logger.transport).send("ocr_bitmap_is_empty", map);
    }

    /**
     * The close event is sent before the view closes itself, so it is logged even if closing tears
     * down the screen.
     */
    public final void onBackPressed() {
        UnifiedLogger logger = model.ocrLogger.logger;
        ArrayMap map = b$EnumUnboxingLocalUtility.m(logger, 0);
        Version env = logger.env;
        map.put("sid", env.value);
        ((UnifiedLoggerTransport) logger.transport).send("ocr_results_close", map);
        view.closeSelf();
    }

    /**
     * The language observer is unregistered while paused, so language changes during the pause are
     * not observed.
     */
    @Override
    public final void onPause(LifecycleOwner owner) {
        view.onPause();
        model.langChangesObserver.unregister();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        handleLangUpdate();
        model.langChangesObserver.register();
    }

    /**
     * Each call cancels pending preview work and stops running recognition before deciding between
     * loading a new image (true) and recognizing the shown bitmap (false).
     */
    public final void recognizeImage(boolean isNewImage) {
        if (isViewReady) {
            OcrSettings settings = model.ocrSettings;
            OcrRecognitionManagerImpl recognitionManager = model.recognitionManager;
            TinyWorker previewTaskWorker = model.previewTaskWorker;
            // Aborting and clearing the worker keeps an older preview's callbacks from reaching
            // the model after a newer request.
            if (previewTaskWorker != null) {
                previewTaskWorker.abort();
                model.previewTaskWorker = null;
            }
            model.isLoadingResults = false;
            recognitionManager.stopRecognition();
            if (isNewImage) {
                preparationTimer.restart();
                // Cached results belong to the previous image, so they are dropped along with the
                // view's image and orientation.
                model.resultCache.clear();
                view.resetImage();
                view.setImageOrientation(0);
                OcrImagePath imagePath = imagePathProvider.getImagePath();
                if (imagePath == null) {
                    // Error code 1 is reported both here and below when the image path or bitmap
                    // is missing.
                    view.onRecognitionError(1);
                } else {
                    ((OcrSettingsImpl) settings).isAutoRotateEnabled = true;
                    Context context = view.getContext();
                    int imageWidth = view.getImageWidth();
                    int imageHeight = view.getImageHeight();
                    TinyWorker previousWorker = model.previewTaskWorker;
                    if (previousWorker != null) {
                        previousWorker.abort();
                        model.previewTaskWorker = null;
                    }
                    // The preview is decoded at the view's current width and height; the worker is
                    // kept on the model so the next call can abort it.
                    TinyWorker worker = TinyWorker.async(new OcrPreviewTask(context, imagePath, imageWidth,
                            imageHeight, useHighQualityBitmapConfig));
                    // The success, failure and release callbacks are registered before apply()
                    // starts the task.
                    worker.accept(new OcrRecognitionModelImpl$$ExternalSyntheticLambda1(model, 0));
                    worker.capture(new OcrRecognitionModelImpl$$ExternalSyntheticLambda1(model, 1));
                    worker.release(new MtUiActionRunnable(model, 13));
                    worker.apply();
                    model.previewTaskWorker = worker;
                }
            } else {
                // This branch recognizes the image the view is already showing.
                Bitmap imageBitmap = view.getImageBitmap();
                OcrImagePath imagePath = imagePathProvider.getImagePath();
                if (imageBitmap == null || imagePath == null) {
                    view.onRecognitionError(1);
                } else {
                    view.onRecognitionStart();
                    preparationTimer.stop();
                    int imageOrientation = view.getImageOrientation();
                    // The loading flag is set before the cache lookup; when requestCacheData
                    // returns true, no recognizer call is made.
                    model.isLoadingResults = true;
                    if (!model.requestCacheData(imageOrientation)) {
                        LangPair langPair = model.getCurrentLangPair();
                        OcrSettingsImpl settingsImpl = (OcrSettingsImpl) settings;
                        TranslateViewState translateViewState = settingsImpl.settingsProvider.translateViewState;
                        // Each feature is enabled only when both the per-session setting and the
                        // user's view-state preference are on.
                        boolean isAutoRotateEnabled = settingsImpl.isAutoRotateEnabled &&
                                translateViewState.imageAutoRotateEnabled;
                        boolean isLangDetectEnabled = settingsImpl.isLangDetectEnabled &&
                                translateViewState.langDetectEnabled;
                        YandexImageRecognizer imageRecognizer = recognitionManager.imageRecognizer;
                        int ocrCameraMode = imagePath.ocrCameraMode;
                        // Stopping first should leave no session; if one still exists, a failed
                        // check is reported and this call returns without recognizing.
                        recognitionManager.stopRecognition();
                        if (langPair.isCorrect()) {
                            recognitionManager.recognitionTimer.start();
                            if (recognitionManager.recognizeSession != null) {
                                ExpectationChecks.check("Check failed.");
                                return;
                            }
                            OcrRecognitionManagerImpl.RecognizeSession session =
                                    new OcrRecognitionManagerImpl.RecognizeSession(imageOrientation, langPair);
                            // The session keeps the orientation and language pair the request was
                            // made with.
                            recognitionManager.recognizeSession = session;
                            String code = langPair.source.code;
                            // The image URI is passed only for camera modes past the first three
                            String imageUriString = null;
                            int cameraModeIndex = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(ocrCameraMode);
                            if (cameraModeIndex != 0 && cameraModeIndex != 1 && cameraModeIndex != 2) {
                                Uri imageUri = imagePath.imageUri;
                                if (imageUri != null) {
                                    imageUriString = String.valueOf(imageUri);
                                }
                            }
                            // The manager is added as a listener before recognition starts, so it
                            // receives this request's results.
                            recognitionManager.imageRecognizer.addListener(recognitionManager);
                            imageRecognizer.startRecognition(recognitionManager.clientId,
                                    new ImageRecognizerConfig(imageOrientation,
                                    code,
                                    null,
                                    imageBitmap,
                                    imageUriString,
                                    false,
                                    false,
                                    isEraseTextEnabled,
                                    isAutoRotateEnabled,
                                    isLangDetectEnabled,
                                    0L,
                                    Integer.MAX_VALUE,
                                    ocrCameraMode == 5,
                                    null));
                        } else {
                            // An incorrect language pair is reported as error code 4 without
                            // contacting the recognizer.
                            recognitionManager.handleRecognizeError(4, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null target, or one the OCR validator rejects, counts as invalid; the view's return value
     * decides whether handleLangUpdate re-recognizes.
     */
    public final boolean refreshViewLangs() {
        LangPair langPair = model.getCurrentLangPair();
        Lang target = model.getCurrentLangPair().target;
        boolean isTargetValid = target != null
                && ((OcrLangControllerImpl) model.langController).ocrLangValidator.isValidLang(target.code);
        return view.refreshLangs(langPair, isTargetValid);
    }

    /**
     * Switches the view between source and translation and logs which side was chosen and what
     * triggered it.
     */
    public final void setViewSelectable(String initiatedBy, boolean isSource) {
        view.setSelectable(isSource);
        UnifiedLogger logger = model.ocrLogger.logger;
        ArrayMap map = b$EnumUnboxingLocalUtility.m(logger, 0);
        Version env = logger.env;
        map.put("sid", env.value);
        map.put("type", isSource ? "source" : "translation");
        map.put("initiatedBy", initiatedBy);
        ((UnifiedLoggerTransport) logger.transport).send("ocr_switch_mode", map);
    }
    
    /**
     * Always passes true to the view's toggle.
     */
    public final void toggleViewControls() {
        view.toggleControls(true);
    }
}
