/*
 * Callback invoked with the camera screen mode that has just become active.
 */
package com.yandex.smartcam.screen.mode;

import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;

public interface ModeChangeObserver {
    void onModeChange(SmartCameraScreenMode smartCameraScreenMode);
}
