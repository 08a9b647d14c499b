/*
 * Drawable that fills its bounds with a linear gradient of the given colors at the given
 * positions. classId selects the variant: 0 draws a diagonal from (0, 0) to (width, height), and
 * any other value draws a vertical gradient from the bounds' top to bottom. The shader is built
 * only in onBoundsChange, so draw paints a gradient only after the bounds have been set.
 */
package com.yandex.imagesearch.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import yads.bl0$$ExternalSyntheticLambda0;

public final class PositionGradientDrawable extends Drawable {

    public final int[] mColors;
    public final float[] mColorPositions;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint mPaint;

    // Selects the gradient variant: 1 is vertical along the bounds, any other value is diagonal
    public final int classId;

    public PositionGradientDrawable(int[] colors, float[] colorPositions, int classId) {
        super();
        this.classId = classId;

        // Every classId except 1 checks that colors and colorPositions have the same length before
        // storing them; 1 stores them without the check.
        switch (classId) {
            default:
                mPaint = new Paint(1);

                if (colors.length != colorPositions.length) {
                    bl0$$ExternalSyntheticLambda0.m$1("colors length does not match colorPositions length");
                    throw null;
                }
                mColors = colors;
                mColorPositions = colorPositions;
                break;
            case 1:
                mColors = colors;
                mColorPositions = colorPositions;
                mPaint = new Paint(1);
                break;
        }
    }

    @Override
    public void draw(Canvas c) {
        // Both variants fill the full bounds with the paint and its current shader.
        switch (classId) {
            case 0:
                c.drawRect(getBounds(), mPaint);
                return;
            default:
                c.drawRect(getBounds(), mPaint);
                return;
        }
    }

    @Override
    public int getOpacity() {
        switch (classId) {
            case 0:
                // -3 is PixelFormat.TRANSLUCENT, because gradient colors may carry alpha.
                return -3;
            default:
                return -3;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        switch (classId) {
            case 0:
                super.onBoundsChange(bounds);

                // Coordinates are local in variant 0 but absolute in the other variant, e.g.
                // bounds (10, 20, 110, 70) give a line from (0, 0) to (100, 50) here, and from (0,
                // 20) to (0, 70) below.
                float right = bounds.width();
                float bottom = bounds.height();
                float[] mColorPositions = this.mColorPositions;
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;

                // Positions are fractions along the line; CLAMP extends the end colors past its
                // ends.
                LinearGradient shader = new LinearGradient(0.0f, 0.0f, right, bottom, mColors, mColorPositions, tileMode);
                mPaint.setShader(shader);
                return;
            default:
                super.onBoundsChange(bounds);

                float top = bounds.top;
                bottom = bounds.bottom;
                mColorPositions = this.mColorPositions;
                tileMode = Shader.TileMode.CLAMP;

                LinearGradient linearGradient = new LinearGradient(0.0f, top, 0.0f, bottom, mColors, mColorPositions, tileMode);
                mPaint.setShader(linearGradient);
                return;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        switch (classId) {
            case 0:
                // Variant 0 does not call invalidateSelf, so the new alpha shows at the next
                // redraw; the other variant invalidates at once.
                mPaint.setAlpha(alpha);
                return;
            default:
                mPaint.setAlpha(alpha);
                invalidateSelf();
                return;
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        switch (classId) {
            case 0:
                // As with alpha, only the non-zero variant asks for an immediate redraw after the
                // filter changes.
                mPaint.setColorFilter(colorFilter);
                break;
            default:
                mPaint.setColorFilter(colorFilter);
                invalidateSelf();
                break;
        }
    }

}
