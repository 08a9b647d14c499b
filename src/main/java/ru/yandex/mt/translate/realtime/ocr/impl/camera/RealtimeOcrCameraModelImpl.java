/*
 * Backs the realtime OCR camera screen with its language pair, the offline OCR component's status
 * and the crop task, and passes the offline provider's events to the presenter. The presenter and
 * image converter go to CameraBaseModelAbs and are also kept here. Each listener callback drops
 * its details and calls the matching presenter method. The language controller and offline
 * provider are used through casts to concrete classes, so other implementations fail with
 * ClassCastException. destroy aborts any running crop task and then unbinds from the provider.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import androidx.annotation.NonNull;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.camera.CameraBaseModelAbs;
import ru.yandex.mt.camera.CameraImageConverter;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrSettings;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier;
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraPresenter;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;

/**
 * Camera model shared by the realtime OCR screens: it holds the language pair, the offline OCR
 * component and the crop task, and hands offline provider events on to the presenter.
 */
public class RealtimeOcrCameraModelImpl extends CameraBaseModelAbs implements TranslateOfflineListener {
    /**
     * Same object as the one handed to the superclass, kept with its own type so the offline
     * callbacks can reach its offline methods.
     */
    @NonNull
    public final RealtimeOcrCameraPresenter presenter;
    @NonNull
    public final CameraImageConverter imageConverter;
    @NonNull
    public final OcrSettings ocrSettings;
    @NonNull
    public final OcrLangController langController;
    @NonNull
    public final RealtimeOcrUpdateVerifier updateVerifier;
    @NonNull
    public final TranslateOfflineProvider offlineProvider;

    public RealtimeOcrCameraModelImpl(@NonNull RealtimeOcrCameraPresenter presenter,
                                      @NonNull CameraImageConverter imageConverter,
                                      @NonNull OcrSettings ocrSettings,
                                      @NonNull OcrLangController langController,
                                      @NonNull RealtimeOcrUpdateVerifier updateVerifier,
                                      @NonNull TranslateOfflineProvider offlineProvider) {
        super(presenter, imageConverter);
        this.presenter = presenter;
        this.imageConverter = imageConverter;
        this.ocrSettings = ocrSettings;
        this.langController = langController;
        this.updateVerifier = updateVerifier;
        this.offlineProvider = offlineProvider;
    }

    @NonNull
    public final LangPair getLangPair() {
        // The controller must be an OcrLangControllerImpl; any other implementation throws
        // ClassCastException here.
        return ((OcrLangControllerImpl) langController).getCurrentLangPair();
    }

    /**
     * The pair the offline OCR component is looked up and installed by.
     */
    @NonNull
    public final LangPair getOcrLangPair() {
        // The OCR pair is the current pair, unchanged; callers that want the pair for offline
        // lookups go through this method.
        return getLangPair();
    }

    public final int getOfflineComponentStatus() {
        // Only works when the provider is a TranslateOfflineProviderImpl. The pair is read on each
        // call, so after the current pair changes this reports the status of the new pair's
        // component.
        return ((TranslateOfflineProviderImpl) offlineProvider).getComponentStatus(1, getOcrLangPair());
    }

    public final void syncOffline() {
        ((TranslateOfflineProviderImpl) offlineProvider).sync();
    }

    /**
     * The provider must also be a BaseListenerHost; once removed, no offline event reaches the
     * presenter through this model.
     */
    public final void unbindEvents() {
        ((BaseListenerHost) offlineProvider).removeListener(this);
    }

    @Override
    public void destroy() {
        // The inherited field is read once, so the null check and the abort act on the same task;
        // it is null when no crop is running.
        TinyWorker cropTask = this.cropTask;
        if (cropTask != null) {
            cropTask.abort();
        }
        // Unbinding after the abort means a destroyed model passes no more offline events on to
        // its presenter.
        unbindEvents();
    }

    @Override
    public final void onProviderSynced() {
        presenter.onOfflineSynced();
    }

    @Override
    public final void onComponentInstallationProgress(int progress, LangPair langPair) {
        // The language pair is dropped, so the presenter sees the progress of whatever component
        // the provider reports, not only the current pair's.
        presenter.onOfflineComponentInstallationProgress(progress);
    }

    @Override
    public final void onComponentInstallationComplete(LangPair langPair) {
        presenter.onOfflineComponentInstallationComplete();
    }

    @Override
    public final void onComponentUninstallationComplete(LangPair langPair) {
        presenter.onOfflineComponentUninstallationComplete();
    }

    @Override
    public final void onComponentInstallationAbort(LangPair langPair) {
        presenter.onOfflineComponentInstallationAbort();
    }

    @Override
    public final void onComponentInstallationError(int errorCode, LangPair langPair) {
        // The error code and pair are dropped; the presenter learns only that an installation
        // failed.
        presenter.onOfflineComponentInstallationError();
    }
}
