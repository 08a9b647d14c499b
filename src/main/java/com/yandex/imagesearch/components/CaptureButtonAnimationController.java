/*
 * Builds the idle animation for three flare views. Each view gets an endless set of keyframed
 * translation and scale animators, and one more set fades all three in. Offsets are written in dp
 * and converted to pixels with the violet view's display metrics, which the constructor reads
 * first because every toPx call depends on them. The sets are only built here; the owning view
 * starts and cancels them.
 */
package com.yandex.imagesearch.components;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class CaptureButtonAnimationController {

    /**
     * Length in milliseconds of one loop of each flare set; AnimatorSet.setDuration pushes it to
     * every child animator.
     */
    public static final long DURATION = 10000L;

    /**
     * Cubic Bezier easing that each child applies across its whole 10 s cycle, not to each
     * keyframe step.
     */
    public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);

    public final AnimatorSet mPurpleAnim;
    public final AnimatorSet mBlueAnim;
    public final AnimatorSet mVioletAnim;

    public final AnimatorSet mShowAnim;

    public final DisplayMetrics mMetrics;

    public CaptureButtonAnimationController(View purple, View blue, View violet) {
        // Must run before any toPx call below, since toPx reads mMetrics.
        mMetrics = violet.getResources().getDisplayMetrics();

        {
            mPurpleAnim = new AnimatorSet();
            mPurpleAnim.setDuration(DURATION);
            mPurpleAnim.setInterpolator(DEFAULT_INTERPOLATOR);

            // Values are spread evenly over the loop, so six X values give five legs of 2000 ms.
            // Each X and Y list ends where it starts, so a repeat has no jump, and scale dips to
            // 0.75 and returns to 1.
            mPurpleAnim.playTogether(
                    createInfiniteFloatAnimator(purple, View.TRANSLATION_X, toPx(-5), toPx(-8), toPx(13), toPx(9), toPx(23), toPx(-5)),
                    createInfiniteFloatAnimator(purple, View.TRANSLATION_Y, toPx(6), toPx(20), toPx(26), toPx(12), toPx(-15), toPx(6)),
                    createInfiniteFloatAnimator(purple, View.SCALE_X, 1f, 0.75f, 0.75f, 0.75f, 1f),
                    createInfiniteFloatAnimator(purple, View.SCALE_Y, 1f, 0.75f, 0.75f, 0.75f, 1f)
            );
        }

        {
            mBlueAnim = new AnimatorSet();
            mBlueAnim.setDuration(DURATION);
            mBlueAnim.setInterpolator(DEFAULT_INTERPOLATOR);

            mBlueAnim.playTogether(
                    createInfiniteFloatAnimator(blue, View.TRANSLATION_X, toPx(8), toPx(10), toPx(-3), toPx(-7), toPx(18), toPx(8)),
                    createInfiniteFloatAnimator(blue, View.TRANSLATION_Y, toPx(19), toPx(21), toPx(17), toPx(-15), toPx(-7), toPx(19)),
                    createInfiniteFloatAnimator(blue, View.SCALE_X, 0.75f, 0.75f, 1.1f, 1.1f, 0.75f),
                    createInfiniteFloatAnimator(blue, View.SCALE_Y, 0.75f, 0.75f, 1.1f, 1.1f, 0.75f)
            );
        }

        {

            mVioletAnim = new AnimatorSet();
            mVioletAnim.setDuration(DURATION);
            mVioletAnim.setInterpolator(DEFAULT_INTERPOLATOR);

            // Seven X values give six legs of about 1667 ms, while Y has five values and four 2500
            // ms legs, so X and Y turn at different moments.
            mVioletAnim.playTogether(
                    createInfiniteFloatAnimator(violet, View.TRANSLATION_X, toPx(18), toPx(20), toPx(22), toPx(-8), toPx(-4), toPx(5), toPx(18)),
                    createInfiniteFloatAnimator(violet, View.TRANSLATION_Y, toPx(21), toPx(-15), toPx(20), toPx(23), toPx(21)),
                    createInfiniteFloatAnimator(violet, View.SCALE_X, 1f, 0.75f, 1f, 1f, 1f),
                    createInfiniteFloatAnimator(violet, View.SCALE_Y, 1f, 0.75f, 1f, 1f, 1f)
            );
        }

        {
            // Runs once, raising alpha from 0 to 1 on all three flares in parallel, without the
            // custom interpolator.
            mShowAnim = new AnimatorSet();

            mShowAnim.playTogether(
                    ObjectAnimator.ofFloat(purple, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(blue, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(violet, View.ALPHA, 0f, 1f)
            );

            mShowAnim.setDuration(3500L);
        }
    }

    /**
     * Wraps ObjectAnimator.ofFloat with infinite repeats; each repeat restarts from the first
     * value, so closed value lists loop smoothly.
     */
    public static ObjectAnimator createInfiniteFloatAnimator(View target, Property<View, Float> anim, float ... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, anim, values);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    /**
     * Converts dp to pixels; at a density of 2.0, toPx(-5) returns -10.
     */
    public final float toPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mMetrics);
    }

}
