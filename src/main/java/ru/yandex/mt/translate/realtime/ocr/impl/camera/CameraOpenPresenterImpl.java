/*
 * Drives the camera screen used for text recognition. Camera, permission, image, offline-download
 * and recognition callbacks all arrive here and become calls on the view and on a
 * CameraOpenModelImpl that the constructor builds. Realtime OCR needs the offline provider to be
 * synced and depends on the model's offline component status. Most callbacks reuse
 * tryToStartRealtimeOcr, stopRealtimeOcr and resumeRealtimeOcr. onViewDidAppear binds events, adds
 * this presenter as a lifecycle observer and registers the language observer. onViewDidDisappear
 * and onPause undo that, and onDestroy also destroys the model.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import android.graphics.Rect;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.credentials.CredentialManagerImpl;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrSettingsImpl;
import com.yandex.xplat.xflags.Version;
import com.yandex.yazeka.R;

import java.util.Objects;


import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.mt.camera.CameraImageConverter;
import ru.yandex.mt.camera.CameraView;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.language.select.api.LanguageSelectRepository;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.network.NetworkUtils;
import ru.yandex.mt.permissions.PermissionManager;
import ru.yandex.mt.permissions.PermissionManagerImpl;
import ru.yandex.mt.translate.common.models.Lang;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrRecognitionModelImpl$$ExternalSyntheticLambda0;
import ru.yandex.mt.translate.ocr.OcrSettings;
import ru.yandex.mt.translate.ocr.OcrSettingsImpl;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrSettings;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier;
import ru.yandex.mt.translate.realtime.ocr.base.TranslateTrackerListener;
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraNavigation;
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraPresenter;
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraViewAbs;
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0;
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBar;
import ru.yandex.mt.translate.realtime.ocr.base.widgets.RealtimeOcrErrorView;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.ByWordsResultViewImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrErrorViewImpl;
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupView;
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupViewImpl;
import ru.yandex.mt.views.ViewUtils;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateCameraControllerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;
import ru.yandex.searchplugin.translate.views.TranslateCameraViewImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;

/**
 * Serves as the camera presenter and as the tracker listener, so one instance receives both UI
 * events and recognition progress. onViewDidAppear adds it to the lifecycle as an observer, which
 * is how the onResume and onPause callbacks that take a LifecycleOwner reach it.
 */
public final class CameraOpenPresenterImpl implements RealtimeOcrCameraPresenter, TranslateTrackerListener {
    public final CameraOpenViewAbs view;
    public final Lifecycle lifecycle;
    /**
     * Built in the constructor with this presenter passed in, so the model holds a reference back
     * to it. Later methods read the model's logger, settings, language controller and offline
     * provider through its fields.
     */
    public final CameraOpenModelImpl model;
    /**
     * Lifecycle-bound observer over the language repository's cached value. register is called in
     * onViewDidAppear and onResume, and unregister in onViewDidDisappear, onPause and onDestroy,
     * so it is active only while the screen is shown.
     */
    public final SdkComponentHolder2 ocrLangChangesObserver;

    /**
     * Set to true by an empty processing result and back to false by either a detection result or
     * a recognizer result.
     */
    public boolean isRealtimeOcrEmptyResult;

    /**
     * The language repository is cast to DataStoreInMemoryCache to read its cachedValue, so any
     * other repository implementation fails here with ClassCastException. The int i is forwarded
     * to the model unchanged.
     */
    public CameraOpenPresenterImpl(CameraOpenViewAbs view, Lifecycle lifecycle, OcrSettings ocrSettings, int i, OcrLangController ocrLangController, RealtimeOcrLogger realtimeOcrLogger, RealtimeOcrSettings realtimeOcrSettings, CameraImageConverter cameraImageConverter, TranslateOfflineProvider translateOfflineProvider, LanguageSelectRepository languageSelectRepository, RealtimeOcrUpdateVerifier realtimeOcrUpdateVerifier) {
        this.view = view;
        this.lifecycle = lifecycle;
        model = new CameraOpenModelImpl(this, ocrSettings, i, ocrLangController, realtimeOcrLogger, realtimeOcrSettings, cameraImageConverter, translateOfflineProvider, realtimeOcrUpdateVerifier);
        ocrLangChangesObserver = new SdkComponentHolder2(lifecycle, ((DataStoreInMemoryCache) languageSelectRepository).cachedValue, new OcrRecognitionModelImpl$$ExternalSyntheticLambda0(this, 2), 7);
    }

    /**
     * Recomputes whether realtime OCR is allowed, then redraws the language pair together with a
     * flag saying whether the target language code passes the OCR language validator. Tracking is
     * restarted only when refreshLangs returns true and realtime OCR is on.
     */
    public final void handleLangUpdate() {
        updateRealtimeOcrState();
        RealtimeOcrCameraModelImpl realtimeOcrCameraModelImpl = model;
        LangPair langPair = realtimeOcrCameraModelImpl.getLangPair();
        OcrLangController ocrLangController = realtimeOcrCameraModelImpl.langController;
        Lang lang = realtimeOcrCameraModelImpl.getLangPair().target;
        if (view.refreshLangs(langPair, ((OcrLangControllerImpl) ocrLangController).ocrLangValidator.isValidLang(lang.code))) {
            CameraOpenViewAbs cameraOpenViewAbs = view;
            if (cameraOpenViewAbs.isRealtimeOcrEnabled()) {
                // A paused session is resumed first so that the stop and start below act on a
                // running camera preview.
                if (cameraOpenViewAbs.isRealtimeOcrPaused()) {
                    resumeRealtimeOcr();
                }
                // Tracking must be stopped before the restart, because tryToStartRealtimeOcr
                // returns at once when tracking is already started. Passing false leaves the
                // preview restart to tryToStartRealtimeOcr.
                stopRealtimeOcr(false);
                tryToStartRealtimeOcr();
            }
        }
    }

    @Override
    public final void onActionClicked() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        CameraView cameraView = cameraOpenViewAbs.getCameraView();
        if (cameraView != null && cameraView.isFlashAvailable()) {
            // The boolean result of toggleFlash is logged as type "on" when true and "off" when
            // false, together with the session id taken from the logger's env.
            boolean toggleFlash = cameraOpenViewAbs.toggleFlash();
            RealtimeOcrLogger realtimeOcrLogger = model.realtimeOcrLogger;
            boolean z = toggleFlash;
            RealtimeOcrLoggerImpl realtimeOcrLoggerImpl = (RealtimeOcrLoggerImpl) realtimeOcrLogger;
            UnifiedLogger unifiedLogger = realtimeOcrLoggerImpl.logger;
            ArrayMap createArrayMap = b$EnumUnboxingLocalUtility.m(unifiedLogger, 0);
            Version version = unifiedLogger.env;
            version.getClass();
            createArrayMap.put("sid", version.value);
            createArrayMap.put("type", z ? "on" : "off");
            ((UnifiedLoggerTransport) unifiedLogger.transport).send("ocr_flash_tap", createArrayMap);
            return;
        }
        cameraOpenViewAbs.showSnackbar(null, R.string.mt_error_camera_flash_not_available);
    }

    @Override
    public final void onCameraError() {
        stopRealtimeOcr(false);
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.showCameraError(3);
        cameraOpenViewAbs.setCapturingEnabled(false);
    }

    @Override
    public final void onCameraOpen() {
        // Reverses the error state that onCameraError and startCameraPreview set: the error is
        // hidden, capture is re-enabled and the capturing animation is turned off.
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideError();
        cameraOpenViewAbs.setCapturingEnabled(true);
        OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar != null) {
            ocrBottomBar.toggleCapturingAnimation(false);
        }
    }

    @Override
    public final void onCameraPermissionRequest() {
        TranslateCameraViewImpl translateCameraViewImpl = (TranslateCameraViewImpl) view;
        // The view must be a TranslateCameraViewImpl and its manager a PermissionManagerImpl, or
        // these casts throw. The request is sent with request code 86 for the camera permission.
        PermissionManager permissionManager = translateCameraViewImpl.providePermissionManager();
        translateCameraViewImpl.provideCameraPermissionCode();
        ((PermissionManagerImpl) permissionManager).requestPermission(86, "android.permission.CAMERA");
    }

    @Override
    public final void onCameraPermissionResultReceived() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        // When permission is granted, the flow goes through startCameraPreview so the camera
        // status and realtime OCR are evaluated again. When it is denied, the snackbar carries an
        // action bound to the view's presenter, and requireNonNull throws if the view has no
        // presenter.
        if (((PermissionManagerImpl) ((TranslateCameraViewImpl) cameraOpenViewAbs).providePermissionManager()).isGranted("android.permission.CAMERA")) {
            startCameraPreview();
        } else {
            CameraOpenViewAbs$$ExternalSyntheticLambda1 cameraOpenViewAbs$$ExternalSyntheticLambda1 = new CameraOpenViewAbs$$ExternalSyntheticLambda1((CameraOpenPresenterImpl) Objects.requireNonNull(cameraOpenViewAbs.requirePresenter()), 1);
            cameraOpenViewAbs.showSnackbar(cameraOpenViewAbs$$ExternalSyntheticLambda1, R.string.mt_error_photo_not_granted);
        }
    }

    @Override
    public final void onCameraReady() {
        // Shares the status check and realtime start logic with the permission-granted path.
        startCameraPreview();
    }

    @Override
    public final void onConnectionError() {
        // The no-connection message, with a retry action bound to the view, is shown only when the
        // view has an error view. Without one, the error produces no visible change.
        CameraOpenViewAbs cameraOpenViewAbs = view;
        RealtimeOcrErrorView realtimeOcrErrorView = cameraOpenViewAbs.getErrorView();
        if (realtimeOcrErrorView != null) {
            realtimeOcrErrorView.setSummary(R.string.mt_error_ocr_noconnection_message);
            RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0 realtimeOcrCameraViewAbs$$ExternalSyntheticLambda0 = new RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0(cameraOpenViewAbs, 1);
            RealtimeOcrErrorViewImpl realtimeOcrErrorViewImpl = (RealtimeOcrErrorViewImpl) realtimeOcrErrorView;
            realtimeOcrErrorViewImpl.setAction(realtimeOcrCameraViewAbs$$ExternalSyntheticLambda0, R.string.mt_common_action_retry);
            realtimeOcrErrorViewImpl.toggle(true);
        }
    }

    @Override
    public final void onConnectionRetryRequest() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideError();
        cameraOpenViewAbs.resetTracking();
    }

    @Override
    public final void onDestroy() {
        ocrLangChangesObserver.unregister();
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.stopTracking();
        OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar != null) {
            ocrBottomBar.toggleRealtimeModes(false);
            cameraOpenViewAbs.bottomBar.stopRealtimeOcrAnimation();
        }
        cameraOpenViewAbs.stopCameraPreview();
        model.destroy();
        lifecycle.removeObserver(this);
    }

    @Override
    public final void onDownloadPopupDismiss() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideDownloadPopup();
        OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar != null) {
            ocrBottomBar.toggleRealtimeOcr();
        }
        cameraOpenViewAbs.startCameraPreview(false);
        CameraOpenModelImpl cameraOpenModelImpl = model;
        RealtimeOcrLogger realtimeOcrLogger = cameraOpenModelImpl.realtimeOcrLogger;
        LangPair langPair = cameraOpenModelImpl.getLangPair();
        ((RealtimeOcrLoggerImpl) realtimeOcrLogger).logRealtimeOcrDownloadViewClose(langPair);
    }

    @Override
    public final void onDownloadPopupShow() {
        CameraOpenModelImpl cameraOpenModelImpl = model;
        RealtimeOcrLogger realtimeOcrLogger = cameraOpenModelImpl.realtimeOcrLogger;
        LangPair langPair = cameraOpenModelImpl.getLangPair();
        ((RealtimeOcrLoggerImpl) realtimeOcrLogger).logRealtimeOcrDownloadViewShow(langPair);
    }

    @Override
    public final void onFocusRequested(float f, float f2) {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        if (!cameraOpenViewAbs.isRealtimeOcrPaused()) {
            CameraView cameraView = cameraOpenViewAbs.getCameraView();
            if (cameraView != null) {
                cameraView.setFocusArea(f, f2);
            }
        }
    }

    @Override
    public final void onImageError() {
        view.showSnackbar(null, R.string.mt_error_photo_not_available);
    }

    @Override
    public final void onImageReceived(boolean z, Uri uri) {
        Objects.toString(uri);
        CameraOpenViewAbs cameraOpenViewAbs = view;
        if (uri == null) {
            if (z) {
                cameraOpenViewAbs.showSnackbar(null, R.string.mt_error_photo_not_available);
                return;
            } else {
                cameraOpenViewAbs.showSnackbar(null, R.string.mt_error_ocr_fail_load_image);
                return;
            }
        }
        CameraNavigation provideCameraNavigation = cameraOpenViewAbs.provideCameraNavigation();
        OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar != null) {
            ocrBottomBar.isRealtimeByWordModeEnabled();
        }
        ((TranslateCameraControllerImpl) ((Location) provideCameraNavigation).geoHierarchy).onCameraResult(uri);
        boolean isRealtimeOcrEnabled = cameraOpenViewAbs.isRealtimeOcrEnabled();
        ((RealtimeOcrLoggerImpl) model.realtimeOcrLogger).logRealtimeOcrLoadImage(z, isRealtimeOcrEnabled);
    }

    @Override
    public final void onImageTaken(byte[] bArr, Rect rect, Rect rect2) {
        // The image bytes and both rectangles go to the model's cropImage unchanged; no cropping
        // happens in the presenter.
        model.cropImage(bArr, rect, rect2);
    }

    @Override
    public final void onOfflineComponentDownloadStart() {
        view.updateDownloadProgress(0);
        CameraOpenModelImpl cameraOpenModelImpl = model;
        TranslateOfflineProvider translateOfflineProvider = cameraOpenModelImpl.offlineProvider;
        LangPair ocrLangPair = cameraOpenModelImpl.getOcrLangPair();
        ((TranslateOfflineProviderImpl) translateOfflineProvider).startComponentInstallation(ocrLangPair);
        RealtimeOcrLogger realtimeOcrLogger = cameraOpenModelImpl.realtimeOcrLogger;
        LangPair langPair = cameraOpenModelImpl.getLangPair();
        ((RealtimeOcrLoggerImpl) realtimeOcrLogger).logRealtimeOcrDownloadViewDownloadTap(langPair);
    }

    @Override
    public final void onOfflineComponentDownloadStop() {
        RealtimeOcrCameraModelImpl realtimeOcrCameraModelImpl = model;
        TranslateOfflineProvider translateOfflineProvider = realtimeOcrCameraModelImpl.offlineProvider;
        LangPair ocrLangPair = realtimeOcrCameraModelImpl.getOcrLangPair();
        ((TranslateOfflineProviderImpl) translateOfflineProvider).abortComponentInstallation(ocrLangPair);
    }

    @Override
    public final void onOfflineComponentInstallationAbort() {
        if (view.isRealtimeOcrEnabled()) {
            refreshRealtimeDownloadPopup();
        }
    }

    @Override
    public final void onOfflineComponentInstallationComplete() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideDownloadPopup();
        if (cameraOpenViewAbs.isRealtimeOcrEnabled()) {
            model.syncOffline();
        }
    }

    @Override
    public final void onOfflineComponentInstallationError() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        if (cameraOpenViewAbs.isDownloadPopupVisible()) {
            RealtimeOcrPopupView realtimeOcrPopupView = cameraOpenViewAbs.getDownloadPopup();
            if (realtimeOcrPopupView != null) {
                ((RealtimeOcrPopupViewImpl) realtimeOcrPopupView).setErrorState();
            }
        }
    }

    @Override
    public final void onOfflineComponentInstallationProgress(int i) {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        if (cameraOpenViewAbs.isDownloadPopupVisible()) {
            cameraOpenViewAbs.updateDownloadProgress(i);
        }
    }

    @Override
    public final void onOfflineComponentUninstallationComplete() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        if (cameraOpenViewAbs.isRealtimeOcrEnabled()) {
            stopRealtimeOcr(true);
            model.syncOffline();
        }
    }

    @Override
    public final void onOfflineSynced() {
        updateRealtimeOcrState();
        if (view.isRealtimeOcrEnabled()) {
            tryToStartRealtimeOcr();
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        model.unbindEvents();
        stopRealtimeOcr(false);
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.stopCameraPreview();
        cameraOpenViewAbs.unbindEvents();
        ocrLangChangesObserver.unregister();
    }

    @Override
    public final void onProcessingEmptyResult() {
        isRealtimeOcrEmptyResult = true;
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.toggleRecognitionStatus(true);
        RealtimeOcrErrorView realtimeOcrErrorView = cameraOpenViewAbs.getErrorView();
        // The focus-on-text placeholder appears only when no error is visible and the word
        // placeholder is hidden. A missing error view counts as not visible. For example, with a
        // null error view and a hidden word placeholder, both tests pass and the placeholder
        // appears.
        if ((realtimeOcrErrorView != null ? !((RealtimeOcrErrorViewImpl) realtimeOcrErrorView).visible : true) && !ViewUtils.isVisible(cameraOpenViewAbs.realtimeOcrWordPlaceholder)) {
            cameraOpenViewAbs.toggleFocusOnTextPlaceholder(true);
        }
    }

    @Override
    public final void onProcessingFinalResult() {
        view.toggleRecognitionStatus(false);
    }

    @Override
    public final void onProcessingImageDetectionResult() {
        isRealtimeOcrEmptyResult = false;
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideError();
        cameraOpenViewAbs.toggleFocusOnTextPlaceholder(false);
    }

    @Override
    public final void onProcessingImageRecognizerResult() {
        isRealtimeOcrEmptyResult = false;
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideError();
        cameraOpenViewAbs.toggleFocusOnTextPlaceholder(false);
    }

    @Override
    public final void onProcessingStart() {
        view.toggleRecognitionStatus(true);
    }

    /** The "realtime OCR not available" snackbar's action; what it does is in no file. */
    public final void onRealtimeOcrNotAvailableActionClick() {
        throw new IllegalStateException("body in no file");
    }

    /**
     * Hides errors, resets the zoom scale, switches the view's word mode and saves the choice
     * under "realtime_ocr_word_mode_enabled", which tryToStartRealtimeOcr reads back with a
     * default of false. The mode is logged as "word" when z is true and "full" when false.
     */
    public final void onRealtimeOcrWordModeToggled(boolean z) {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideError();
        cameraOpenViewAbs.resetScale();
        cameraOpenViewAbs.toggleRealtimeOcrWordMode(z);
        CameraOpenModelImpl cameraOpenModelImpl = model;
        RealtimeOcrSettings realtimeOcrSettings = cameraOpenModelImpl.realtimeOcrSettings;
        CachePolicy$EnumUnboxingLocalUtility.m(((RealtimeOcrSettingsImpl) realtimeOcrSettings).sharedPreferences, "realtime_ocr_word_mode_enabled", z);
        RealtimeOcrLogger realtimeOcrLogger = cameraOpenModelImpl.realtimeOcrLogger;
        RealtimeOcrLoggerImpl realtimeOcrLoggerImpl = (RealtimeOcrLoggerImpl) realtimeOcrLogger;
        realtimeOcrLoggerImpl.getClass();
        String str = "full";
        if (z) {
            str = "word";
        }
        UnifiedLogger unifiedLogger = realtimeOcrLoggerImpl.logger;
        ArrayMap createArrayMap = b$EnumUnboxingLocalUtility.m(unifiedLogger, 0);
        Version version = unifiedLogger.env;
        version.getClass();
        createArrayMap.put("sid", version.value);
        createArrayMap.put("type", str);
        ((UnifiedLoggerTransport) unifiedLogger.transport).send("ocr_realtime_mode_changed", createArrayMap);
        // The word placeholder fades in only when word mode is switched on and
        // "realtime_ocr_word_placeholder_enabled" is true (the default). The focus placeholder is
        // hidden first so the two never show together.
        if (z && ((RealtimeOcrSettingsImpl) realtimeOcrSettings).sharedPreferences.getBoolean("realtime_ocr_word_placeholder_enabled", true)) {
            cameraOpenViewAbs.toggleFocusOnTextPlaceholder(false);
            ViewUtils.fadeIn(cameraOpenViewAbs.realtimeOcrWordPlaceholder);
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.setFlashMode();
        cameraOpenViewAbs.bindEvents();
        CameraOpenModelImpl cameraOpenModelImpl = model;
        ((BaseListenerHost) cameraOpenModelImpl.offlineProvider).addListener(cameraOpenModelImpl);
        cameraOpenViewAbs.setMockCameraVideoEnabled(((RealtimeOcrSettingsImpl) cameraOpenModelImpl.realtimeOcrSettings).sharedPreferences.getBoolean("realtime_ocr_mock_camera_enabled", false));
        if (cameraOpenViewAbs.isCameraPreviewReady()) {
            startCameraPreview();
        }
        ocrLangChangesObserver.register();
    }

    @Override
    public final void onSwapClick() {
        CameraOpenModelImpl cameraOpenModelImpl = model;
        ((OcrLangControllerImpl) cameraOpenModelImpl.langController).swapLangs();
        ((RealtimeOcrLoggerImpl) cameraOpenModelImpl.realtimeOcrLogger).getLogger().ocrLangselectFlip(null);
        handleLangUpdate();
    }

    @Override
    public final void onViewDidAppear() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.bindEvents();
        CameraOpenModelImpl cameraOpenModelImpl = model;
        cameraOpenViewAbs.setInitialOcrMode(((RealtimeOcrSettingsImpl) cameraOpenModelImpl.realtimeOcrSettings).sharedPreferences.getBoolean("realtime_ocr_mode_enabled", true));
        updateRealtimeOcrState();
        LangPair langPair = cameraOpenModelImpl.getLangPair();
        OcrLangController ocrLangController = cameraOpenModelImpl.langController;
        Lang lang = cameraOpenModelImpl.getLangPair().target;
        // The boolean from refreshLangs is ignored here, unlike in handleLangUpdate, so the first
        // appearance does not restart tracking; startCameraPreview below handles the start.
        cameraOpenViewAbs.refreshLangs(langPair, ((OcrLangControllerImpl) ocrLangController).ocrLangValidator.isValidLang(lang.code));
        RealtimeOcrLogger realtimeOcrLogger = cameraOpenModelImpl.realtimeOcrLogger;
        // The open event is logged with the model's ocrOpenSource value.
        int i = cameraOpenModelImpl.ocrOpenSource;
        ((RealtimeOcrLoggerImpl) realtimeOcrLogger).logRealtimeOcrOpen(i);
        ((BaseListenerHost) cameraOpenModelImpl.offlineProvider).addListener(cameraOpenModelImpl);
        ((OcrSettingsImpl) cameraOpenModelImpl.ocrSettings).isLangDetectEnabled = true;
        // Each appearance sets isLangDetectEnabled to true on the OCR settings, and nothing in
        // this class sets it back.
        lifecycle.addObserver(this);
        if (cameraOpenViewAbs.isCameraPreviewReady()) {
            startCameraPreview();
        }
        ocrLangChangesObserver.register();
    }

    @Override
    public final void onViewDidDisappear() {
        model.unbindEvents();
        stopRealtimeOcr(false);
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.stopCameraPreview();
        cameraOpenViewAbs.unbindEvents();
        ocrLangChangesObserver.unregister();
        lifecycle.removeObserver(this);
    }

    @Override
    public final void onViewReady() {
        // The view being ready is handled exactly like the view appearing.
        onViewDidAppear();
    }

    @Override
    public final void onViewSizeChanged() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.resetScale();
        if (cameraOpenViewAbs.isRealtimeOcrEnabled()) {
            if (cameraOpenViewAbs.isRealtimeOcrPaused()) {
                resumeRealtimeOcr();
            }
            cameraOpenViewAbs.resetTracking();
        }
    }

    @Override
    public final void onZoomStarted() {
        ((RealtimeOcrLoggerImpl) model.realtimeOcrLogger).logRealtimeOcrZoomStarted();
    }

    /**
     * Chooses the popup state from the model's offline component status. Statuses 1, 4, 6 and 7
     * hide the popup, 2 and 5 show it with the download size, and 3 resets the shown progress to
     * 0. Any other status leaves the view unchanged.
     */
    public final void refreshRealtimeDownloadPopup() {
        RealtimeOcrCameraModelImpl realtimeOcrCameraModelImpl = model;
        int offlineComponentStatus = realtimeOcrCameraModelImpl.getOfflineComponentStatus();
        RealtimeOcrCameraViewAbs realtimeOcrCameraViewAbs = view;
        switch (offlineComponentStatus) {
            case 1:
            case 4:
            case 6:
            case 7:
                realtimeOcrCameraViewAbs.hideDownloadPopup();
                return;
            case 2:
            case 5: {
                LangPair langPair = realtimeOcrCameraModelImpl.getLangPair();
                TranslateOfflineProvider translateOfflineProvider = realtimeOcrCameraModelImpl.offlineProvider;
                LangPair ocrLangPair = realtimeOcrCameraModelImpl.getOcrLangPair();
                // Looks up component type 1 for the OCR language pair, which is the same type and
                // pair that tryToStartRealtimeOcr initializes.
                FileComponentAbs fileComponent = ((TranslateOfflineProviderImpl) translateOfflineProvider).getFileComponent(1, ocrLangPair);
                // download size in megabytes
                realtimeOcrCameraViewAbs.showDownloadPopup((int) ((fileComponent != null ? fileComponent.downloadSize : 0L) / 1048576L), langPair);
                return;
            }
            case 3:
                realtimeOcrCameraViewAbs.updateDownloadProgress(0);
                return;
            default:
                return;
        }
    }

    /**
     * Resumes the camera preview, hides the resume button and shows the bottom bar again. It then
     * resets tracking so recognition starts over on live frames.
     */
    public final void resumeRealtimeOcr() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        CameraView cameraView = cameraOpenViewAbs.getCameraView();
        if (cameraView != null) {
            cameraView.resumePreview();
        }
        ViewUtils.fadeOut(cameraOpenViewAbs.resumeButtonView);
        OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar != null) {
            ocrBottomBar.toggle(true);
        }
        TranslateTrackerSessionImpl trackerSession = (TranslateTrackerSessionImpl) cameraOpenViewAbs.getTrackerSession();
        // Only a tracker session in mode 2 has its by-words view's selected node cleared; other
        // modes keep their state.
        if (trackerSession != null && trackerSession.mode == 2) {
            ((ByWordsResultViewImpl) trackerSession.byWordsView).resetSelectedNode();
        }
        cameraOpenViewAbs.resetTracking();
    }

    /**
     * Camera status 1 continues. Status 2 shows error type 1, status 3 shows error type 2, and any
     * other value such as 0 or 4 shows error type 3. Every error case also disables capture.
     */
    public final void startCameraPreview() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        int cameraStatus = cameraOpenViewAbs.getCameraStatus();
        if (cameraStatus != 1) {
            // maps the camera status to the error type shown
            int errorType = 1;
            if (cameraStatus == 3) {
                errorType = 2;
            } else if (cameraStatus != 2) {
                errorType = 3;
            }
            cameraOpenViewAbs.showCameraError(errorType);
            cameraOpenViewAbs.setCapturingEnabled(false);
        } else if (!cameraOpenViewAbs.isRealtimeOcrEnabled() || !tryToStartRealtimeOcr()) {
            cameraOpenViewAbs.startCameraPreview(false);
        }
    }

    /**
     * Brings the screen back to plain camera mode. It hides the popup and error, stops tracking,
     * turns off the realtime modes and their animation, shows the bottom bar, and hides the resume
     * button and both placeholders. Pass true only when no other code will restart the preview, as
     * the uninstall callback does.
     */
    public final void stopRealtimeOcr(boolean z) {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.hideDownloadPopup();
        cameraOpenViewAbs.hideError();
        cameraOpenViewAbs.stopTracking();
        OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar != null) {
            ocrBottomBar.toggleRealtimeModes(false);
            cameraOpenViewAbs.bottomBar.stopRealtimeOcrAnimation();
        }
        OcrBottomBar ocrBottomBar2 = cameraOpenViewAbs.bottomBar;
        if (ocrBottomBar2 != null) {
            ocrBottomBar2.toggle(true);
        }
        ViewUtils.fadeOut(cameraOpenViewAbs.resumeButtonView);
        cameraOpenViewAbs.toggleFocusOnTextPlaceholder(false);
        ViewUtils.fadeOut(cameraOpenViewAbs.realtimeOcrWordPlaceholder);
        if (z) {
            cameraOpenViewAbs.startCameraPreview(false);
        }
    }

    /**
     * Returns true when tracking is running afterwards or was already running. When the provider
     * is not synced, it requests a sync and returns false, and onOfflineSynced then tries again.
     */
    public final boolean tryToStartRealtimeOcr() {
        CameraOpenViewAbs cameraOpenViewAbs = view;
        if (!cameraOpenViewAbs.isTrackingStarted()) {
            CameraOpenModelImpl cameraOpenModelImpl = model;
            TranslateOfflineProvider translateOfflineProvider = cameraOpenModelImpl.offlineProvider;
            TranslateOfflineProviderImpl translateOfflineProviderImpl = (TranslateOfflineProviderImpl) translateOfflineProvider;
            if (!translateOfflineProviderImpl.synced) {
                cameraOpenModelImpl.syncOffline();
            } else {
                // The popup is refreshed first, so statuses 2, 3 and 5, which fall through to
                // return false, still leave the user with a popup or progress to act on.
                refreshRealtimeDownloadPopup();
                // When the realtime preference is off or the status is 4, toggleRealtimeOcr is
                // called on the bottom bar and only a plain preview starts.
                if (!((RealtimeOcrSettingsImpl) cameraOpenModelImpl.realtimeOcrSettings).sharedPreferences.getBoolean("realtime_ocr_mode_enabled", true) || cameraOpenModelImpl.getOfflineComponentStatus() == 4) {
                    OcrBottomBar ocrBottomBar = cameraOpenViewAbs.bottomBar;
                    if (ocrBottomBar != null) {
                        ocrBottomBar.toggleRealtimeOcr();
                    }
                    cameraOpenViewAbs.startCameraPreview(false);
                } else {
                    int offlineComponentStatus = cameraOpenModelImpl.getOfflineComponentStatus();
                    // Tracking is attempted only for statuses 1, 6 and 7. The OCR component (type
                    // 1) is initialized for the OCR pair, and only after that succeeds is
                    // component type 5 initialized for the translation pair.
                    if (offlineComponentStatus == 1 || offlineComponentStatus == 6 || offlineComponentStatus == 7) {
                        boolean initComponent = ((TranslateOfflineProviderImpl) cameraOpenModelImpl.offlineProvider).initComponent(1, cameraOpenModelImpl.getOcrLangPair());
                        if (initComponent) {
                            ((TranslateOfflineProviderImpl) cameraOpenModelImpl.translateOfflineProvider).initComponent(5, cameraOpenModelImpl.getLangPair());
                        }
                        // When the OCR component fails to initialize, the same camera error type 3
                        // as onCameraError is shown and capture is disabled.
                        if (!initComponent) {
                            stopRealtimeOcr(false);
                            cameraOpenViewAbs.showCameraError(3);
                            cameraOpenViewAbs.setCapturingEnabled(false);
                            return false;
                        }
                        cameraOpenViewAbs.startCameraPreview(true);
                        // Realtime modes are enabled on the bottom bar only when startTracking
                        // reports success, but the method still returns true.
                        if (cameraOpenViewAbs.startTracking()) {
                            OcrBottomBar ocrBottomBar2 = cameraOpenViewAbs.bottomBar;
                            if (ocrBottomBar2 != null) {
                                ocrBottomBar2.toggleRealtimeModes(true);
                            }
                        }
                        RealtimeOcrSettings realtimeOcrSettings = cameraOpenModelImpl.realtimeOcrSettings;
                        // Restores the saved word mode, defaulting to false, which
                        // onRealtimeOcrWordModeToggled writes.
                        cameraOpenViewAbs.toggleRealtimeOcrWordMode(((RealtimeOcrSettingsImpl) realtimeOcrSettings).sharedPreferences.getBoolean("realtime_ocr_word_mode_enabled", false));
                        cameraOpenViewAbs.toggleFocusOnTextPlaceholder(true);
                        // With status 6 and network type 1, component installation starts in the
                        // background while tracking runs. The updateVerifier is cast to
                        // CredentialManagerImpl to obtain its context.
                        if (cameraOpenModelImpl.getOfflineComponentStatus() == 6 && NetworkUtils.isNetworkTypeEquals(((CredentialManagerImpl) cameraOpenModelImpl.updateVerifier).context, 1)) {
                            ((TranslateOfflineProviderImpl) translateOfflineProvider).startComponentInstallation(cameraOpenModelImpl.getOcrLangPair());
                            return true;
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Status 4 is the only status that disables realtime OCR; every other status, including those
     * whose component still needs a download, leaves it enabled.
     */
    public final void updateRealtimeOcrState() {
        boolean z = true;
        if (model.getOfflineComponentStatus() == 4) {
            z = false;
        }
        CameraOpenViewAbs cameraOpenViewAbs = view;
        cameraOpenViewAbs.setRealtimeOcrEnabled(z);
    }
}
