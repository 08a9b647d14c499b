package com.yandex.browser.render.fullscreen;

import J.N;

import com.yandex.browser.render.UniRenderView;
import com.yandex.xplat.common.YSDate;

import org.chromium.ui.base.WindowAndroid;

/**
 * The panels exiting animation, run once the status bar is measured. Moved, body unchanged, out
 * of com.yandex.browser.popup.ResetTaskRunnable (kind 19).
 */
public final class FullscreenTransitions$AnimatePanelsExitingState$AnimationTask implements Runnable {
    public final FullscreenTransitions$AnimatePanelsExitingState target;

    public FullscreenTransitions$AnimatePanelsExitingState$AnimationTask(
            FullscreenTransitions$AnimatePanelsExitingState target) {
        this.target = target;
    }

    @Override
    public void run() {
        FullscreenTransitions$AnimatePanelsExitingState exitingState = this.target;
        UniRenderView uniRenderView = (UniRenderView) exitingState.mTransitions.mUniRenderView.get();
        boolean animateStatusBar = exitingState.mAnimateStatusBar;
        boolean animateNavBar = exitingState.mAnimateNavBar;
        FullscreenTransitions$AnimatePanelsExitingState$ResetRunnable onFinished = new FullscreenTransitions$AnimatePanelsExitingState$ResetRunnable(this);
        YSDate bridge = uniRenderView.mUniRenderViewBridge;
        // Without a bridge the completion runs at once, so the caller is never left
        // waiting.
        if (bridge == null) {
            onFinished.run();
        } else {
            WindowAndroid windowAndroid = (WindowAndroid) uniRenderView.mWindowAndroid.get();
            N.MXfOn_Qj(bridge.value, bridge, windowAndroid, animateStatusBar, animateNavBar, onFinished);
        }
    }
}
