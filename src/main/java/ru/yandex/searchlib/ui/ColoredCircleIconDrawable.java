/*
 * Draws a circle filled with a fixed color and paints a separate icon drawable centered on top of
 * it. The constructor sets the oval's paint color; onDraw lets ShapeDrawable fill the oval, then
 * shifts the canvas and draws the icon, whose bounds the caller must set beforehand.
 */
package ru.yandex.searchlib.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

import androidx.annotation.NonNull;

public final class ColoredCircleIconDrawable extends ShapeDrawable {

    @NonNull
    public final Drawable mIcon;

    public ColoredCircleIconDrawable(@NonNull final Drawable iconDrawable, final int color) {
        super(new OvalShape());
        mIcon = iconDrawable;
        getPaint().setColor(color);
    }

    @Override
    public final void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        final Rect drawableBounds = getBounds();
        final Drawable icon = mIcon;
        Rect iconBounds = icon.getBounds();
        int translates = canvas.save();
        // Offsets by half the size difference: a 48x48 circle with a 24x24 icon shifts by 12,12.
        // restoreToCount undoes the shift afterwards.
        canvas.translate((drawableBounds.width() - iconBounds.width()) / 2.0f,
                (drawableBounds.height() - iconBounds.height()) / 2.0f);
        icon.draw(canvas);
        canvas.restoreToCount(translates);
    }
}
