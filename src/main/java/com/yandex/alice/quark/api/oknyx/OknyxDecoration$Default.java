/*
 * Fallback decoration that returns 0 for every color and a bottom-left-to-top-right gradient,
 * shared through one instance.
 */
package com.yandex.alice.quark.api.oknyx;

import android.graphics.drawable.GradientDrawable;

public final class OknyxDecoration$Default implements OknyxDecoration {
    public static final OknyxDecoration$Default INSTANCE = new OknyxDecoration$Default();
    /**
     * Held in a static field, so every call returns the same orientation constant.
     */
    public static final GradientDrawable.Orientation gradientDirection = GradientDrawable.Orientation.BL_TR;

    @Override
    public final int getPrimaryColor() {
        // The color int 0 is fully transparent black, so any color taken from this decoration
        // draws nothing visible.
        return 0;
    }

    @Override
    public final int getSecondaryColor() {
        return 0;
    }

    @Override
    public final int getErrorColor() {
        return 0;
    }

    @Override
    public final int getSpiritPrimaryColor() {
        return 0;
    }

    @Override
    public final int getSpiritSecondaryColor() {
        return 0;
    }

    @Override
    public final GradientDrawable.Orientation getGradientDirection() {
        return gradientDirection;
    }
}
