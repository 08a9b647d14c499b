// Stand-in for the browser engine's CancelAwareAnimatorListener (its native library is not available).
package org.chromium.components.browser_ui.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Calls onCancel() when the animation is cancelled, and onEnd() only when it ended uncancelled. */
public class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    private boolean mIsCancelled;

    @Override
    public void onAnimationStart(Animator animator) {
        mIsCancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        mIsCancelled = true;
        onCancel();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!mIsCancelled) onEnd();
    }

    public void onCancel() {
    }

    public void onEnd() {
    }
}
