/*
 * Drives a ProgressBar from the holder's animator through a throttling listener and resets that
 * listener's previous value before each start, so the first frame always reaches the bar.
 */
package com.yandex.browser.base.ui.animators;

import android.widget.ProgressBar;

public final class ProgressAnimator extends BaseAnimatorHolder {
    public final ProgressAnimator$ProgressAnimationListener mProgressAnimationListener;

    public ProgressAnimator(ProgressBar progressBar) {
        this.mProgressAnimationListener = new ProgressAnimator$ProgressAnimationListener(progressBar);
        this.mAnimator.addUpdateListener(this.mProgressAnimationListener);
    }

    @Override
    public final void onBeforeAnimationStart() {
        this.mProgressAnimationListener.mPreviousValue = -1;
    }
}
