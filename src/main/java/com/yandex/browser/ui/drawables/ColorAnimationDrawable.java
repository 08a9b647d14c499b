/*
 * A ColorDrawable whose color is either set directly or driven by the ColorAnimator held in
 * mAnimator. A direct setColor cancels and drops that animator. The static nested accessor updates
 * the color through setColorImpl and leaves the animation running.
 */
package com.yandex.browser.ui.drawables;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

public final class ColorAnimationDrawable extends ColorDrawable {
    public ColorAnimator mAnimator;

    public static void _$$Nest$msetColorImpl(ColorAnimationDrawable drawable, int color) {
        drawable.setColorImpl(color);
    }

    public ColorAnimationDrawable(int color) {
        super(color);
    }

    @Override // android.graphics.drawable.ColorDrawable
    public final void draw(Canvas canvas) {
        // A fully transparent drawable skips the parent's drawing entirely.
        if (getAlpha() == 0) {
            return;
        }
        super.draw(canvas);
    }

    @Override // android.graphics.drawable.ColorDrawable
    public final void setColor(int color) {
        // The animator is cancelled before the new color is applied, so a running animation cannot
        // overwrite it afterwards.
        if (mAnimator != null) {
            mAnimator.mValueAnimator.cancel();
            mAnimator = null;
        }
        super.setColor(color);
    }

    // Sets the color without cancelling the running animation
    private void setColorImpl(int color) {
        super.setColor(color);
    }
}
