/*
 * Animator listener that copies each animated Float into the X and Y scale of two views,
 * runner.printer and runner.debugger, so both pulse together. $r8$classId selects a switch branch,
 * and both branches do the same work, so every id gives identical updates.
 */
package com.yandex.smartcam.screen.mode.view;

import android.animation.ValueAnimator;
import android.view.View;

import jason.statham.JasonCodeRunner;

public final class CaptureButtonPulseAnimator$$ExternalSyntheticLambda0 implements ValueAnimator.AnimatorUpdateListener {
    public final int $r8$classId;
    public final JasonCodeRunner f$0;

    public CaptureButtonPulseAnimator$$ExternalSyntheticLambda0(JasonCodeRunner runner, int classId) {
        this.$r8$classId = classId;
        this.f$0 = runner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$r8$classId) {
            case 0: {
                JasonCodeRunner runner = this.f$0;
                // The animated value must be a Float and both runner fields must hold Views, or
                // these casts throw on every frame.
                View printer = (View) runner.printer;
                printer.setScaleX((Float) valueAnimator.getAnimatedValue());
                printer.setScaleY((Float) valueAnimator.getAnimatedValue());
                View debugger = (View) runner.debugger;
                debugger.setScaleX((Float) valueAnimator.getAnimatedValue());
                debugger.setScaleY((Float) valueAnimator.getAnimatedValue());
                return;
            }
            default: {
                JasonCodeRunner runner = this.f$0;
                View printer = (View) runner.printer;
                printer.setScaleX((Float) valueAnimator.getAnimatedValue());
                printer.setScaleY((Float) valueAnimator.getAnimatedValue());
                View debugger = (View) runner.debugger;
                debugger.setScaleX((Float) valueAnimator.getAnimatedValue());
                debugger.setScaleY((Float) valueAnimator.getAnimatedValue());
                return;
            }
        }
    }
}
