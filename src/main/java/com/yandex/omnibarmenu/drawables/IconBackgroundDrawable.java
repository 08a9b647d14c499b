/*
 * Draws a filled, anti-aliased oval that fills the drawable's bounds. Color, alpha and color
 * filter all go to one Paint, and each change calls invalidateSelf so the host redraws.
 */
package com.yandex.omnibarmenu.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class IconBackgroundDrawable extends Drawable {

    public final RectF oval = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        // Bounds are reread on every draw, so the oval follows any size change without extra
        // bookkeeping.
        oval.set( getBounds() );
        canvas.drawOval(oval, paint);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because the area outside the oval is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
        invalidateSelf();
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

}
