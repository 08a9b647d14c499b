/*
 * Animates a ProgressBar toward reported load progress. animateIntermediateProgress either sets
 * small changes directly or plays a ValueAnimator inside a fresh AnimatorSet. While that set runs,
 * newer targets are parked in mPendingProgress instead of interrupting it. cancelPreviousAnimation
 * drops both the pending target and the current set.
 */
package com.yandex.browser.progress;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.yandex.browser.base.ui.animators.AlphaAnimator;
import com.yandex.browser.base.ui.animators.ProgressAnimator;
import com.yandex.browser.tablist.view.MergedAnimatorListener;

import java.util.Random;

public final class ProgressBarAnimator {
    public static final Random sRandom = new Random();
    public final AlphaAnimator mAlphaAnimator;
    public final int mCustomFinishAlphaTime;
    public AnimatorSet mCurrentAnimatorSet;
    public int mFakeProgressCurrent;
    public int mPendingProgress;
    public final ProgressAnimator mProgressAnimator;
    public final ProgressBar mProgressBar;
    public final boolean mSimplifyFadeIn;
    public final boolean mSimplifyFadeOut;
    public final boolean mSimplifyProgress;

    public ProgressBarAnimator(ProgressBar progressBar) {
        // -1 marks that no progress target is waiting.
        this.mPendingProgress = -1;
        this.mProgressBar = progressBar;
        this.mProgressAnimator = new ProgressAnimator(progressBar);
        this.mAlphaAnimator = new AlphaAnimator(progressBar, true);
        this.mSimplifyFadeIn = true;
        this.mSimplifyFadeOut = true;
        this.mSimplifyProgress = true;
        this.mCustomFinishAlphaTime = -1;
    }

    public final void animateIntermediateProgress(int i) {
        AnimatorSet animatorSet = this.mCurrentAnimatorSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            // Only the latest value is kept; each call made during a running animation overwrites
            // the previous pending target.
            this.mPendingProgress = i;
            return;
        }
        this.mPendingProgress = -1;
        int i2 = this.mFakeProgressCurrent;
        // The target is raised to mFakeProgressCurrent whenever it falls below it.
        if (i < i2) {
            i = i2;
        }
        ProgressBar progressBar = this.mProgressBar;
        // Moves of under 5 points are applied at once, and so is any move backwards, because the
        // difference is then negative. For example, 40 to 43 is set directly, while 40 to 60 is
        // animated.
        if (i - progressBar.getProgress() < 5) {
            progressBar.setProgress(i);
            return;
        }
        this.mCurrentAnimatorSet = createAnimatorSet();
        ProgressAnimator progressAnimator = this.mProgressAnimator;
        int progress = progressBar.getProgress();
        boolean z = this.mSimplifyProgress;
        long j = 0;
        // mSimplifyProgress is true as the constructor sets it, so the duration is 0 and the
        // animator reaches the target in one step; otherwise the move takes 300 ms.
        if (!z) {
            j = 300;
        }
        ValueAnimator valueAnimator = progressAnimator.mAnimator;
        valueAnimator.isRunning();
        progressAnimator.mProgressAnimationListener.mEndValue = i;
        valueAnimator.setStartDelay(0L);
        valueAnimator.setDuration(j);
        valueAnimator.setIntValues(progress, i);
        this.mCurrentAnimatorSet.play(progressAnimator.mAnimator);
        this.mCurrentAnimatorSet.start();
    }

    public final void cancelPreviousAnimation() {
        this.mProgressBar.setLayerType(0, null);
        this.mPendingProgress = -1;
        AnimatorSet animatorSet = this.mCurrentAnimatorSet;
        if (animatorSet != null) {
            // Listeners are removed before cancel so that the cancel and end callbacks AnimatorSet
            // sends do not reach them.
            animatorSet.removeAllListeners();
            this.mCurrentAnimatorSet.cancel();
        }
    }

    public final AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new MergedAnimatorListener(this, 2));
        return animatorSet;
    }
}
