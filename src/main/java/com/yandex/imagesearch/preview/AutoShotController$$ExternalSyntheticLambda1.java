/*
 * Forwards each frame of a ValueAnimator to the AutoShotController's progress circle: the animated
 * Float becomes the circle's angle, and the view is invalidated so that it redraws with that
 * angle.
 */
package com.yandex.imagesearch.preview;

import android.animation.ValueAnimator;

public final class AutoShotController$$ExternalSyntheticLambda1 implements ValueAnimator.AnimatorUpdateListener {
    public final int $r8$classId;
    public final AutoShotController f$0;

    public AutoShotController$$ExternalSyntheticLambda1(AutoShotController controller, int classId) {
        this.$r8$classId = classId;
        this.f$0 = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Every class id reaches the same update, so the id passed to the constructor does not
        // change what a frame does.
        switch (this.$r8$classId) {
            case 0:
                AutoShotCircleView autoShotCircleView = this.f$0.circle;
                // The animator must produce Float values, as ValueAnimator.ofFloat does; any other
                // value type makes this cast throw.
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                autoShotCircleView.setAngle(floatValue);
                autoShotCircleView.invalidate();
                return;
            default:
                AutoShotCircleView autoShotCircleView2 = this.f$0.circle;
                float floatValue2 = ((Float) animation.getAnimatedValue()).floatValue();
                autoShotCircleView2.setAngle(floatValue2);
                autoShotCircleView2.invalidate();
                return;
        }
    }
}
