package com.yandex.alice.ui.animation;

import android.view.animation.Interpolator;

/**
 * Overshoots the end and settles on it like a damped spring.
 */
public final class SpringInterpolator implements Interpolator {
    /** Length of one swing, as a part of the whole animation. */
    private static final float SWING = 0.4f;

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - SWING / 4) * (2 * Math.PI) / SWING) + 1);
    }
}
