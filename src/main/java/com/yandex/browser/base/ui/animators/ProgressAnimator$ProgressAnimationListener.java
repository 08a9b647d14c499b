/*
 * Pushes animated int values into a ProgressBar and skips steps of 5 or less to cut down on
 * redraws.
 */
package com.yandex.browser.base.ui.animators;

import android.widget.ProgressBar;

public final class ProgressAnimator$ProgressAnimationListener
        implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public int mEndValue = -1;
    public final ProgressBar mProgressBar;
    public int mPreviousValue = -1;

    public ProgressAnimator$ProgressAnimationListener(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animation) {
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        // Small steps are skipped unless the end value is reached
        boolean skipUpdate = value - this.mPreviousValue <= 5 && this.mPreviousValue != -1 && (value != this.mEndValue || value == this.mPreviousValue);
        // Example: with a previous value of 10, a value of 14 is skipped and 16 is applied.
        // Decreasing values also count as small steps. The first value after a reset to -1 is
        // always applied.
        if (!skipUpdate) {
            this.mProgressBar.setProgress(value);
            this.mPreviousValue = value;
        }
    }
}
