/*
 * Fades a view's alpha with the holder's animator, optionally on a hardware layer. The update
 * listener copies each animated float into the view's alpha. With the layer option,
 * onBeforeAnimationStart turns on a hardware layer and a mode 0 ViewStateListener turns it off on
 * end or cancel.
 */
package com.yandex.browser.base.ui.animators;

import android.view.View;

public final class AlphaAnimator extends BaseAnimatorHolder {
    public final boolean mWithHardwareLayer;
    public final View mView;

    public AlphaAnimator(View view, boolean withHardwareLayer) {
        this.mView = view;
        this.mWithHardwareLayer = withHardwareLayer;
        if (withHardwareLayer) {
            this.mAnimator.addListener(new AlphaAnimator$ViewStateListener(0, view));
        }
        this.mAnimator.addUpdateListener(animation -> view.setAlpha((Float) animation.getAnimatedValue()));
    }

    /**
     * Only sets the delay, duration and alpha range; the caller still has to start mAnimator.
     */
    public final void animateFloat(long startDelay, long duration, float fromAlpha, float toAlpha) {
        mAnimator.setStartDelay(startDelay);
        mAnimator.setDuration(duration);
        mAnimator.setFloatValues(fromAlpha, toAlpha);
    }

    @Override
    public final void onBeforeAnimationStart() {
        if (this.mWithHardwareLayer) {
            this.mView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
