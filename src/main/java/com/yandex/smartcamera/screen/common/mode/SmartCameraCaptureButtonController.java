/*
 * Operations on the capture button: visibility, clickability, loading indicator, pulse, content
 * description and reset to default.
 */
package com.yandex.smartcamera.screen.common.mode;

public interface SmartCameraCaptureButtonController {
    void returnToDefaultState();

    void setClickable();

    void setContentDescription(final String description);

    void setLoadingVisible(final boolean isVisible);

    void pulse();

    void setVisible();
}
