/*
 * Two boolean setters: one for invisibility, one for a loading state.
 */
package com.yandex.smartcam.screen.mode.view;

public interface SmartCameraActiveModeIndicator {
    void setInvisible(boolean z);

    void setLoadingVisible(boolean z);
}
