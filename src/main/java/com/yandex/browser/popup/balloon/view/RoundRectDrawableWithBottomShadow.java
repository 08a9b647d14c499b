/*
 * Draws a rounded card with a soft shadow strip of mShadowSize pixels under its bottom edge.
 * Shadow geometry and gradient shaders are rebuilt in draw only while mDirty is set;
 * onBoundsChange and BalloonTextView's setShadowSize set it. The card fills the bounds minus that
 * bottom strip, and getPadding adds the strip to the bottom padding so content stays on the card.
 */
package com.yandex.browser.popup.balloon.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawableWithBottomShadow extends Drawable {
    public final float mRadius;
    public final Paint mPaint;
    public final Paint mCornerShadowPaint;
    public final Paint mEdgeShadowPaint;
    public final Rect mPadding = new Rect();
    public final RectF mArcBounds = new RectF();
    public final RectF mCardBounds = new RectF();
    public final Path mCornerShadowPath = new Path();

    /**
     * The gradient runs from the card colour, with 0xDD taken off its alpha, to fully transparent;
     * for example, 0xFF202020 starts at 0x22202020.
     */
    public final int[] mShadowColors = new int[2];
    public final float[] mGradientStops = {0, 1};

    public int mShadowSize;
    public boolean mDirty = true;

    /**
     * @param radius     border radius
     * @param padding    padding between the drawable boundaries and the card content
     * @param color      card background color
     */
    public RoundRectDrawableWithBottomShadow(float radius, Rect padding, int color) {
        mRadius = radius;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(color);
        mCornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCornerShadowPaint.setStyle(Paint.Style.FILL);
        mEdgeShadowPaint = new Paint(mCornerShadowPaint);
        mEdgeShadowPaint.setAntiAlias(false);
        mShadowColors[0] = color - 0xDD000000;
        mShadowColors[1] = 0x0;
        mPadding.set(padding);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();

        if (mDirty) {
            mCardBounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom - mShadowSize);

            if (mShadowSize != 0) {
                // Draw the bottom shadow corners.
                mCornerShadowPath.reset();
                mCornerShadowPath.setFillType(Path.FillType.EVEN_ODD);
                // The corner shape in local coordinates is a line from the origin down to (0, s),
                // then the circle of radius s around the origin swept clockwise 135 degrees from
                // its bottom through its left side, closed back to the origin.
                mCornerShadowPath.rLineTo(0, mShadowSize);
                float offset = mShadowSize;
                float start = -offset;
                float end = offset;
                mArcBounds.set(start, start, end, end);
                mCornerShadowPath.arcTo(mArcBounds, 90, 135);
                mCornerShadowPath.close();

                float shadowRadius = mShadowSize;
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // The radial gradient fades outward from the origin over radius s for the corners;
                // the linear one fades downward over s for the straight edge.
                mCornerShadowPaint.setShader(new RadialGradient(0, 0, shadowRadius, mShadowColors, mGradientStops, tileMode));
                mEdgeShadowPaint.setShader(new LinearGradient(0, 0, 0, mShadowSize, mShadowColors, mGradientStops, tileMode));
            }
            mDirty = false;
        }
        if (mShadowSize == 0) {
            canvas.drawRoundRect(mCardBounds, mRadius, mRadius, mPaint);
        } else {
            // Draw the left side.
            int cornerSaveCount = canvas.save();
            // The origin moves to x = s on the card's bottom line, and the edge strip then spans
            // the bounds width minus 2s so it reaches the right corner.
            canvas.translate(mShadowSize, mCardBounds.bottom);
            canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
            canvas.drawRect(0, 0, bounds.width() - 2 * mShadowSize, mShadowSize, mEdgeShadowPaint);
            canvas.restoreToCount(cornerSaveCount);
            // Draw the right side.
            cornerSaveCount = canvas.save();
            canvas.translate(bounds.right - mShadowSize, mCardBounds.bottom);
            // Mirroring with scale(-1, 1) reuses the left corner path for the right corner without
            // building a second path.
            canvas.scale(-1, 1);
            canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
            canvas.restoreToCount(cornerSaveCount);
            // Draw the card.
            canvas.drawRoundRect(mCardBounds, mRadius, mRadius, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        mCornerShadowPaint.setAlpha(alpha);
        mEdgeShadowPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        mPaint.setColorFilter(filter);
        mCornerShadowPaint.setColorFilter(filter);
        mEdgeShadowPaint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mDirty = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        final Rect paddingRect = this.mPadding;
        // Bottom padding grows by the shadow size so content never overlaps the shadow strip.
        padding.set(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom + mShadowSize);
        return true;
    }
}
