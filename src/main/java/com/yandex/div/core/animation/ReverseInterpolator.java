/*
 * Runs a wrapped interpolator backwards by passing it 1 − f, so input 0.25 returns the base's
 * result for 0.75.
 */
package com.yandex.div.core.animation;

import android.view.animation.Interpolator;

public final class ReverseInterpolator implements Interpolator {
    public final Interpolator base;

    public ReverseInterpolator(Interpolator interpolator) {
        this.base = interpolator;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        return this.base.getInterpolation(1.0f - f);
    }
}
