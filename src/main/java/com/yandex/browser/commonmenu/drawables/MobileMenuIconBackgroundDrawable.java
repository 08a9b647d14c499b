/*
 * Fills the drawable's bounds with a rounded rectangle, using the paint inherited from
 * IconBackgroundDrawable and the corner radius fixed at construction.
 */
package com.yandex.browser.commonmenu.drawables;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;

public final class MobileMenuIconBackgroundDrawable extends IconBackgroundDrawable {
    public final float radius;
    /**
     * Reused on every draw, so drawing allocates no new RectF.
     */
    public final RectF rect;

    public MobileMenuIconBackgroundDrawable(float radius) {
        this.radius = radius;
        this.rect = new RectF();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF rectF = this.rect;
        rectF.set(bounds);
        canvas.drawRoundRect(rectF, this.radius, this.radius, this.paint);
    }
}
