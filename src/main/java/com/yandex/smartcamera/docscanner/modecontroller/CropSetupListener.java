package com.yandex.smartcamera.docscanner.modecontroller;

import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController;

/**
 * Hands the doc-scanner overlay the mode's capture button controller when it is asked for; the mode
 * assigns that controller only once its capture button is initialized.
 */
public interface CropSetupListener {
    SmartCameraCaptureButtonController getCaptureButtonController();
}
