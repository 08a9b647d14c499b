/*
 * Merges cancel and end into one onAnimationFinished call, passing true when the animation was
 * canceled first; Android calls onAnimationEnd after onAnimationCancel.
 */
package com.yandex.browser.base.utils;

import android.animation.Animator;

public abstract class SimpleAnimatorListener$FinishListener extends SimpleAnimatorListener {
    public boolean mCanceled;

    @Override // com.yandex.browser.base.utils.SimpleAnimatorListener
    public final void onAnimationCancel(Animator animation) {
        // Never reset, so after one cancel every later end reports true.
        this.mCanceled = true;
    }

    @Override // com.yandex.browser.base.utils.SimpleAnimatorListener
    public final void onAnimationEnd(Animator animation) {
        onAnimationFinished(this.mCanceled);
    }

    public abstract void onAnimationFinished(boolean z);

    public SimpleAnimatorListener$FinishListener(int i) {
        super(i);
    }
}
