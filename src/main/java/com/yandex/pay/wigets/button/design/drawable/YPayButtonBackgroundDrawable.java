package com.yandex.pay.wigets.button.design.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * The pay button's background: the gradient layers YPayAdaptiveViewConfigurator adds, drawn in the
 * order they are added.
 */
public final class YPayButtonBackgroundDrawable extends LayerDrawable {

    public YPayButtonBackgroundDrawable(Drawable[] layers) {
        super(layers);
    }
}
