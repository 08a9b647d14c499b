/*
 * Extends the camera base presenter with the callbacks the realtime OCR screen forwards to it.
 * These cover permission and connection retries, download popup show and dismiss, action and swap
 * taps, and offline component sync, download start and stop, installation progress, completion,
 * error, abort and uninstallation.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera;

import ru.yandex.mt.camera.CameraBasePresenter;

public interface RealtimeOcrCameraPresenter extends CameraBasePresenter {

    void onCameraPermissionRequest();

    void onConnectionRetryRequest();

    void onDownloadPopupShow();

    void onDownloadPopupDismiss();

    void onActionClicked();

    void onOfflineSynced();

    void onOfflineComponentInstallationComplete();

    void onOfflineComponentInstallationError();

    void onOfflineComponentInstallationProgress(int progress);

    void onOfflineComponentInstallationAbort();

    void onOfflineComponentDownloadStart();

    void onOfflineComponentDownloadStop();

    void onSwapClick();

    void onOfflineComponentUninstallationComplete();
}
