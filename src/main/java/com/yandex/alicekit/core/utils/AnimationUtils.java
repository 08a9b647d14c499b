package com.yandex.alicekit.core.utils;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.yandex.alicekit.core.utils.animation.AlphaAnimatorDelegate;
import com.yandex.alicekit.core.utils.animation.PressTouchAnimator;

/**
 * Static holder for shared animation helpers; not meant to be instantiated.
 */
public abstract class AnimationUtils {

    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR =
            new FastOutSlowInInterpolator();

    /** Whether an animated value stays the same, so that nothing of it needs redrawing. */
    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /**
     * Attach alpha press animation to the view
     *
     * @see PressTouchAnimator
     */
    public static void attachTouchAnimation(final View view) {
        // Replaces any touch listener already set on the view. The alpha read here, at attach
        // time, is passed as the value the press animation starts from.
        view.setOnTouchListener(new PressTouchAnimator(
                view,
                view.getAlpha(),
                AlphaAnimatorDelegate.INSTANCE
        ));
    }

}
