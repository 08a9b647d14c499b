/*
 * A set of colors and a gradient for drawing Oknyx: primary, secondary and error colors, two
 * spirit colors, and a gradient direction.
 */
package com.yandex.alice.quark.api.oknyx;

import android.graphics.drawable.GradientDrawable;

public interface OknyxDecoration {
    int getPrimaryColor();

    int getSecondaryColor();

    int getErrorColor();

    int getSpiritPrimaryColor();

    int getSpiritSecondaryColor();

    GradientDrawable.Orientation getGradientDirection();
}
