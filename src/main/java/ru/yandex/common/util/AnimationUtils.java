/*
 * Holds shared interpolator instances that are created once in the static initializer and reused
 * by any caller, so animations need not allocate their own.
 */
package ru.yandex.common.util;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public abstract class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR;
    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR;

    static {
        LINEAR_INTERPOLATOR = new LinearInterpolator();
        new DecelerateInterpolator();
        FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    }
}
