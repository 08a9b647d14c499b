/*
 * Update listener shared by both swing animators, with classId choosing the branch: 0 for the
 * endless swing and any other value for the calm-down animator. The swing branch moves the view
 * along a sine of the animated angle. When a cancel is requested it stops the swing and, unless a
 * restart is pending, starts the calm animator from the current offset. The calm branch shrinks
 * the offset while keeping its sign.
 */
package com.yandex.alice.ui.cloud2.content.oknyx;

import android.animation.ValueAnimator;

import com.yandex.bricks.Hooks;

public final class OknyxSwingAnimatorController$$ExternalSyntheticLambda1 implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ OknyxSwingAnimatorController f$0;

    public /* synthetic */ OknyxSwingAnimatorController$$ExternalSyntheticLambda1(OknyxSwingAnimatorController oknyxSwingAnimatorController, int i) {
        this.classId = i;
        this.f$0 = oknyxSwingAnimatorController;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.classId;
        OknyxSwingAnimatorController oknyxSwingAnimatorController = this.f$0;

        float value;
        switch (i) {
            case 0:
                // Example: with range 30 px, lag 0 and angle π/2 this gives -30, the top of the
                // swing; angle 0 gives 0.
                value = (float) -oknyxSwingAnimatorController.swingRangeY * (float) Math.sin(((Float) valueAnimator.getAnimatedValue()).floatValue() - oknyxSwingAnimatorController.swingLag);
                float f = oknyxSwingAnimatorController.currentTranslation;
                // Differences below one ulp of either value are treated as equal, so
                // setTranslationY is skipped when the offset would not really move.
                float max = Math.max(Math.ulp(value), Math.ulp(f));
                if (value != f && !(Math.abs(value - f) < max)) {
                    oknyxSwingAnimatorController.currentTranslation = value;
                    oknyxSwingAnimatorController.oknyxView.setTranslationY(oknyxSwingAnimatorController.currentTranslation);
                }
                // The flag is cleared before cancel, so each request is handled once, after the
                // final position update.
                if (oknyxSwingAnimatorController.needCancel) {
                    oknyxSwingAnimatorController.needCancel = false;
                    boolean z = oknyxSwingAnimatorController.needRestart;
                    valueAnimator.cancel();
                    if (!z) {
                        ValueAnimator valueAnimator2 = oknyxSwingAnimatorController.calmAnimator;
                        valueAnimator2.cancel();
                        // Example: an offset of 15 px with range 30 gives 0.5, so the calm
                        // animator runs for 250 ms over the values 0 to 0.5.
                        value = Math.abs(oknyxSwingAnimatorController.currentTranslation) / oknyxSwingAnimatorController.swingRangeY;
                        valueAnimator2.setDuration((long) (500.0f * value));
                        valueAnimator2.setFloatValues(0.0f, value);
                        valueAnimator2.start();
                        return;
                    }
                    return;
                }
                return;
            default:
                // The distance is the Hooks.lerp value between swingRangeY and 0 at the animated
                // value; signum keeps the offset on its current side, and a zero offset stays
                // zero.
                value = Hooks.lerp(oknyxSwingAnimatorController.swingRangeY, 0.0f, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                oknyxSwingAnimatorController.currentTranslation = Math.signum(oknyxSwingAnimatorController.currentTranslation) * value;
                oknyxSwingAnimatorController.oknyxView.setTranslationY(oknyxSwingAnimatorController.currentTranslation);
                return;
        }
    }
}
