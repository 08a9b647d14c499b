/*
 * Runnable that configures and starts one ActivationAnimator run from startValue to endValue.
 */
package com.yandex.browser.activator.phone;

public final class ActivationAnimator$1 implements Runnable {
    public final ActivationAnimator animator;
    public final float endValue;
    public final boolean isContinue;
    public final float startValue;

    public ActivationAnimator$1(ActivationAnimator activationAnimator, float startValue, float endValue, boolean isContinue) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.isContinue = isContinue;
        this.animator = activationAnimator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivationAnimator activationAnimator = this.animator;
        // Cleared first so that a cancel from an earlier run does not suppress this run's end
        // callback.
        activationAnimator.mIsCancelled = false;
        float start = this.startValue;
        activationAnimator.mStartValue = start;
        float end = this.endValue;
        activationAnimator.mEndValue = end;
        // These values are stored before start() because onAnimationStart reads mStartValue and
        // mIsContinue.
        activationAnimator.mIsContinue = this.isContinue;
        activationAnimator.setFloatValues(start, end);
        activationAnimator.start();
    }
}
