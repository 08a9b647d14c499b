/*
 * Loops an animation by restarting it when it ends. A cancel sets a flag that blocks the restart,
 * and the next start clears the flag so the loop can run again.
 */
package com.yandex.alicekit.core.views.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Restarts the animation every time it ends, unless it was canceled. */
public final class CycleAnimationListener extends AnimatorListenerAdapter {

    public boolean canceled;

    @Override
    public final void onAnimationCancel(Animator animator) {
        canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so without this flag a cancel
        // would restart the animation.
        if (!canceled) {
            animator.start();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.canceled = false;
    }
}
