/*
 * Viewfinder controller that keeps hint state for a use case instead of passing hints on. Frame,
 * cover and frame-visibility calls go to the ShowInterceptingHintController taken from useCase.a.
 * Every hint setter ends in setHint(Hint), which stores the hint, marks it visible and calls
 * l._access$updateHint with the use case. setHintVisible changes only the visibility flag before
 * making that same call.
 */
package com.yandex.smartcam.screen.mode.viewfinder.hint;

import android.graphics.RectF;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.xplat.xflags.Flag;

import ru.rustore.sdk.pushclient.delivery.l;

public final class HintMixer$ViewfinderControllerProxy implements SmartCameraViewfinderController {
    public final ShowInterceptingHintController delegate;
    /**
     * Last hint given to setHint; it stays stored while visibility is toggled off.
     */
    public Hint currentHint;
    /**
     * Each new hint resets this to true, so a replaced hint always starts out visible here.
     */
    public boolean isCurrentHintVisible;
    public final l useCase;

    public HintMixer$ViewfinderControllerProxy(l useCase) {
        this.useCase = useCase;
        // useCase.a must hold a ShowInterceptingHintController, or construction fails with
        // ClassCastException.
        this.delegate = (ShowInterceptingHintController) useCase.a;
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final RectF getFrameRect() {
        // This reads through the delegate's base, which returns the same rect, because the
        // delegate's own getFrameRect forwards to base.
        return this.delegate.base.getFrameRect();
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setFrameVisible(boolean z) {
        this.delegate.setFrameVisible(z);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHint(String str, WebViewCompat$$ExternalSyntheticLambda2 webViewCompat$$ExternalSyntheticLambda2) {
        // The parameters swap order here: setHintText takes the runnable first and the text
        // second.
        setHintText(webViewCompat$$ExternalSyntheticLambda2, str);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHintText(Runnable runnable, String str) {
        // false selects plain text; setHintTextWithTail passes true for the tail variant.
        setHint(new Hint.Text(str, false, runnable));
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHintTextWithTail(Runnable runnable, String str) {
        setHint(new Hint.Text(str, true, runnable));
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setModeCover(Flag flag) {
        this.delegate.setModeCover(flag);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setModeCoverVisible(boolean z) {
        this.delegate.setModeCoverVisible(false);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHint(Hint hint) {
        this.currentHint = hint;
        this.isCurrentHintVisible = true;
        // Both fields are written before this call, so it sees the new hint and its visibility
        // together.
        l._access$updateHint(this.useCase);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHintVisible(boolean z) {
        this.isCurrentHintVisible = z;
        l._access$updateHint(this.useCase);
    }
}
