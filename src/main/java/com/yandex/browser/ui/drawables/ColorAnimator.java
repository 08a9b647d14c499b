package com.yandex.browser.ui.drawables;

import android.animation.ValueAnimator;

/**
 * Animates a ColorAnimationDrawable from one color to another through its setColorImpl, so the
 * animation is not cancelled by its own updates. The caller starts mValueAnimator.
 */
public final class ColorAnimator {
    public final ValueAnimator mValueAnimator;

    public ColorAnimator(ColorAnimationDrawable drawable, int fromColor, int toColor) {
        mValueAnimator = ValueAnimator.ofArgb(fromColor, toColor);
        mValueAnimator.addUpdateListener(animation ->
                ColorAnimationDrawable._$$Nest$msetColorImpl(drawable, (Integer) animation.getAnimatedValue()));
    }
}
