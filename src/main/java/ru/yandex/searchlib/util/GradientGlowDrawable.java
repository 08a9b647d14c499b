/*
 * A drawable that paints a rounded rectangle filled with a horizontal two-colour gradient, drawn
 * twice: once with an outer blur for a glow outside the shape and once with an inner blur that
 * softens its inside edge. The constructor sets up the two blur filters; onBoundsChange rebuilds
 * the shared gradient for the new width and insets the rectangle by the padding fields, which draw
 * then uses.
 */
package ru.yandex.searchlib.util;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GradientGlowDrawable extends Drawable {
    public final Paint mPaintOuter = new Paint();
    public final Paint mPaintInner = new Paint();
    /**
     * Stays all zeros until the first onBoundsChange.
     */
    @NonNull
    public final RectF mGlowRectangle = new RectF(0, 0, 0, 0);

    public float mBoundsWidth;
    public float mBoundsHeight;

    public final float mCornersRadius;
    public final int mStartColor;
    public final int mEndColor;

    /**
     * Public padding fields are read only in onBoundsChange, so changing them takes effect only
     * when the bounds next change.
     */
    public float mPaddingLeft;
    public float mPaddingTop;
    public float mPaddingRight;
    public float mPaddingBottom;

    public GradientGlowDrawable(final int startColor,
                                final float blurRadius,
                                final float cornerRadius,
                                final int endColor)
    {
        mCornersRadius = cornerRadius;
        mStartColor = startColor;
        mEndColor = endColor;

        mPaintInner.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER));
        mPaintOuter.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER));
    }

    @Override
    public final void draw(@NonNull final Canvas canvas) {
        // The outer pass is drawn first, then the inner pass over the same rectangle, with equal x
        // and y corner radii.
        canvas.drawRoundRect(mGlowRectangle, mCornersRadius, mCornersRadius, mPaintOuter);
        canvas.drawRoundRect(mGlowRectangle, mCornersRadius, mCornersRadius, mPaintInner);
    }

    /**
     * Alpha and colour filters are ignored; the paints keep the colours they were built with.
     */
    @Override
    public final void setAlpha(final int alpha) {
        // do nothing
    }

    @Override
    public final void setColorFilter(@Nullable final ColorFilter colorFilter) {
        // do nothing
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final void onBoundsChange(@NonNull final Rect bounds) {
        super.onBoundsChange(bounds);

        mBoundsWidth = bounds.width();
        mBoundsHeight = bounds.height();

        // The gradient runs from x = 0 to the full width and clamps beyond it, and both paints
        // share it, so the glow and the fill match in colour at each x.
        final LinearGradient innerGradient = new LinearGradient(0, 0, mBoundsWidth, 0,
                                                                mStartColor,
                                                                mEndColor,
                                                                Shader.TileMode.CLAMP);

        mPaintInner.setShader(innerGradient);
        mPaintOuter.setShader(innerGradient);

        // For bounds of 200x80 with padding 10 on every side, the rectangle becomes (10, 10, 190,
        // 70).
        mGlowRectangle.left = mPaddingLeft;
        mGlowRectangle.top = mPaddingTop;
        mGlowRectangle.right = mBoundsWidth - mPaddingRight;
        mGlowRectangle.bottom = mBoundsHeight - mPaddingBottom;
    }
}
