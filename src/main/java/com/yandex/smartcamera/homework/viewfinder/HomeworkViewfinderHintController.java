/*
 * Shows a fixed hint string in the viewfinder through SmartCameraViewfinderController and hides it
 * again on hide or destroy. setHasData does nothing, so detection results never change the hint.
 */
package com.yandex.smartcamera.homework.viewfinder;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController;

public final class HomeworkViewfinderHintController implements RealtimeModeViewfinderHintController {
    public final String hint;
    public final SmartCameraViewfinderController viewfinderController;

    public HomeworkViewfinderHintController(String hint, SmartCameraViewfinderController viewfinderController) {
        this.hint = hint;
        this.viewfinderController = viewfinderController;
    }

    @Override
    public final void setHasData(boolean hasData) {
    }

    @Override
    public final void hide() {
        this.viewfinderController.setHintVisible(false);
    }

    @Override
    public final void resetHint() {
        // A new tail object is built on every call and passed along with the stored hint text.
        WebViewCompat$$ExternalSyntheticLambda2 hintTail = new WebViewCompat$$ExternalSyntheticLambda2(1);
        this.viewfinderController.setHintTextWithTail(hintTail, this.hint);
    }

    @Override
    public final void destroy() {
        // Hiding the hint is the whole teardown, since the class holds no other resources.
        hide();
    }
}
