/*
 * Draws filled concentric circles around a movable center, one circle for each color in the
 * tv_ripple_colors resource array. The innermost circle is 90 dp across (a 45 dp radius), and each
 * further color adds a radius 53 dp larger than the previous largest. Larger circles sit earlier
 * in the list, so draw paints them first and the smaller ones on top.
 */
package com.yandex.browser.tutorial.pages.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class RipplePoolDrawable extends Drawable {
    /**
     * draw reads x and y on every call, so changing this point moves all circles.
     */
    public final PointF center = new PointF();
    public final float rippleWidth;

    public final ArrayList<Circle> circles = new ArrayList<>();

    public RipplePoolDrawable(final Context context) {
        int intValue = 53;
        rippleWidth = ViewGroupKtApp.convertDpToPixels(context, intValue);
        intValue = 90;
        float circleDiameter = ViewGroupKtApp.convertDpToPixels(context, intValue);

        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.tv_ripple_colors);

        // Each further color wraps the previous circles in a wider ring, drawn first.
        final int count = typedArray.length();
        // Example with three colors c0, c1 and c2: c0 gets a 45 dp radius, c1 is inserted at index
        // 0 with 98 dp, and c2 at index 0 with 151 dp, giving [c2 151, c1 98, c0 45].
        for (int index = 0; index < count; index++) {
            // BLACK_10 is used for any entry that has no value.
            final int color = typedArray.getColor(index, RipplePoolDrawableKt.BLACK_10);
            if (circles.isEmpty()) {
                final Circle circle = new Circle(color, circleDiameter / 2);
                circles.add(circle);
            } else {
                final float radius = circles.get(0).radius + rippleWidth;
                Circle circle = new Circle(color, radius);
                circles.add(0, circle);
            }
        }

        // The TypedArray can't be used after recycle; by this point the colors already live in the
        // circles' paints.
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        for (Circle circle : circles) {
            canvas.drawCircle(center.x, center.y, circle.radius, circle.paint);
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class Circle {
        public final float radius;
        public final Paint paint;

        public Circle(final int paintColor, final float radius) {
            this.radius = radius;
            paint = new Paint();
            paint.setColor(paintColor);
        }
    }
}
