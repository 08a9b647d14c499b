/*
 * Listener attached to a viewfinder fade that, once the animation ends, sets the container's
 * visibility from its final alpha, clears the animator's current fade and reports the captured
 * flag to the callback. Its only work is in onAnimationEnd; the other listener methods do nothing.
 */
package com.yandex.smartcam.screen.mode.viewfinder;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;

/**
 * Holds the animator, callback and flag captured when the end listener was built.
 */
public final class SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2 implements Animator.AnimatorListener {
    public final Function1 $callback;
    public final boolean $changing;
    public final SmartCameraViewfinderViewVisibilityAnimator $update;

    public SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2(SmartCameraViewfinderViewVisibilityAnimator scaffoldUpdate, Function1 function1, boolean z) {
        this.$update = scaffoldUpdate;
        this.$callback = function1;
        this.$changing = z;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        SmartCameraViewfinderViewVisibilityAnimator scaffoldUpdate = this.$update;
        float alpha = scaffoldUpdate.getContainer().getAlpha();
        // Visibility follows the alpha reached: 0 is View.VISIBLE and 4 is View.INVISIBLE, so
        // alpha 0.0 hides the container and alpha 0.3 keeps it shown.
        scaffoldUpdate.getContainer().setVisibility(alpha > 0.0f ? 0 : 4);
        // Cleared before the callback runs, so the callback never sees the old fade.
        scaffoldUpdate.currentFade = null;
        // The flag passed in at construction goes to the callback unchanged, whatever the final
        // alpha was.
        this.$callback.invoke(Boolean.valueOf(this.$changing));
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
