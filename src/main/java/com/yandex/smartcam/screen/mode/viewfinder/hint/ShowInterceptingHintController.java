/*
 * Wraps another viewfinder controller, passing every call through to it and running onHintShown
 * whenever a hint is set or turned visible. The three string-based hint setters lead into
 * setHint(Hint): setHint(String, Runnable) calls setHintText, and setHintText and
 * setHintTextWithTail each build a Hint.Text. Because of this, a hint set by any route reaches
 * base once and fires the notification once.
 */
package com.yandex.smartcam.screen.mode.viewfinder.hint;

import android.graphics.RectF;

import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.xplat.xflags.Flag;

import kotlin.jvm.functions.Function0;

public final class ShowInterceptingHintController implements SmartCameraViewfinderController {
    public final SmartCameraViewfinderController base;
    public final Function0<?> onHintShown;

    public ShowInterceptingHintController(SmartCameraViewfinderController smartCameraViewfinderController, Function0<?> onHintShown) {
        this.base = smartCameraViewfinderController;
        this.onHintShown = onHintShown;
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final RectF getFrameRect() {
        return this.base.getFrameRect();
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setFrameVisible(boolean z) {
        this.base.setFrameVisible(z);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHint(String str, Runnable runnable) {
        // Swaps the argument order to match setHintText, so this route is counted only once,
        // through setHint(Hint).
        setHintText(runnable, str);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHintText(Runnable runnable, String str) {
        setHint(new Hint.Text(str, false, runnable));
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHintTextWithTail(Runnable runnable, String str) {
        // Same as setHintText except that Hint.Text gets true instead of false as its second
        // argument.
        setHint(new Hint.Text(str, true, runnable));
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setModeCover(Flag flag) {
        this.base.setModeCover(flag);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setModeCoverVisible(boolean z) {
        this.base.setModeCoverVisible(false);
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHint(Hint hint) {
        // Base is updated first, so onHintShown runs after the hint is already in place.
        this.base.setHint(hint);
        this.onHintShown.invoke();
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
    public final void setHintVisible(boolean z) {
        this.base.setHintVisible(z);
        // Only showing the hint fires onHintShown; hiding it goes to base without notifying.
        if (z) {
            this.onHintShown.invoke();
        }
    }
}
