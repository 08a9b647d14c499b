/*
 * Hides or shows a view by running a height animation and a fade animation together for 300 ms,
 * then hands completion to an end listener. The variant picks the direction: 0 collapses from the
 * measured height and fades 1 to 0, any other value expands to the measured content height and
 * fades 0 to 1. apply stores the caller's listener in mChangedListener before starting, and the
 * end listener receives this strategy and the view.
 */
package com.yandex.browser.utils.viewvisibility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatedHidingStrategy extends AbstractVisibilityChangeStrategy {
    // 0 animates the view out, any other value animates it in
    public final int variant;
    /**
     * Holds a listener that does nothing until apply stores the caller's listener; each apply call
     * overwrites it.
     */
    public AbstractVisibilityChangeStrategy$OnVisibilityChangedListener mChangedListener = () -> {};

    public AnimatedHidingStrategy(int i) {
        this.variant = i;
    }

    @Override
    public final void apply(View view, AbstractVisibilityChangeStrategy$OnVisibilityChangedListener listener) {
        this.mChangedListener = listener;
        int i = this.variant;
        ValueAnimator valueAnimator = new ValueAnimator();
        switch (i) {
            case 0:
                // Collapse runs from the current measured height down to 0, for example 240 then
                // down to 0 pixels.
                valueAnimator.setIntValues(view.getMeasuredHeight(), 0);
                break;
            default:
                // Expand re-measures the view against its parent's current width so the target
                // height matches the content laid out at that width; with no parent, no values are
                // set on the height animator.
                View parent = (View) view.getParent();
                if (parent != null) {
                    int width = parent.getWidth();
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                    valueAnimator.setIntValues(0, view.getMeasuredHeight());
                    break;
                }
                break;
        }
        // Both animators share the 300 ms duration so height and fade end together under
        // playTogether.
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        int fadeVariant = this.variant;
        ValueAnimator valueAnimator2 = new ValueAnimator();
        switch (fadeVariant) {
            case 0:
                valueAnimator2.setFloatValues(1.0f, 0.0f);
                break;
            default:
                valueAnimator2.setFloatValues(0.0f, 1.0f);
                break;
        }
        valueAnimator2.setDuration(300L);
        valueAnimator2.addUpdateListener(animation -> view.setAlpha((Float) animation.getAnimatedValue()));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, valueAnimator2);
        // start comes last so that values, durations and all listeners are attached before any
        // frame runs.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mChangedListener.onChanged();
            }
        });
        animatorSet.start();
    }
}
