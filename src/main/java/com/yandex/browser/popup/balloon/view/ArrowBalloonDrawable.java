/*
 * Draws a speech balloon: a rounded body delegated to RoundRectDrawableWithBottomShadow, plus an
 * arrow whose path is built once in the constructor with rounded tip and base corners.
 * BalloonTextView sets mArrowPosition, mArrowOnTop and mArrowMargin, then calls updateComponents,
 * which recomputes the arrow's x offset and shrinks the body's bounds to leave room for the arrow
 * above or below. draw paints the body first, then the arrow, either shifted along the top edge or
 * rotated 180 degrees onto the bottom edge. getPadding reports the same arrow allowance, so text
 * stays inside the body.
 */
package com.yandex.browser.popup.balloon.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.yandex.yazeka.R;

public final class ArrowBalloonDrawable extends Drawable {
    public final float mBottomArcSweepAngle;
    public final float mBottomCurveRadius;
    public final int mArrowHeightPx;
    public final int mArrowOffsetFromEdgePx;
    public final Path mArrowPath = new Path();
    public final Paint mArrowPaint;
    public final RoundRectDrawableWithBottomShadow mBalloonDrawable;
    public final RectF mOvalBounds = new RectF();
    /**
     * Arrow height minus shadow size, and it may be negative; only a positive value reserves space
     * below the body.
     */
    public int mArrowMargin;
    public int mArrowPosition;
    public int mArrowXOffsetPx;
    public boolean mArrowOnTop;

    public ArrowBalloonDrawable(Resources resources, int borderRadius, int arrowHeight, int arrowOffset, Rect padding, int backgroundColor) {
        mArrowHeightPx = arrowHeight;
        mArrowOffsetFromEdgePx = arrowOffset;
        mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArrowPaint.setColor(backgroundColor);
        mArrowPaint.setStyle(Paint.Style.FILL);
        mBalloonDrawable = new RoundRectDrawableWithBottomShadow(borderRadius, padding, backgroundColor);
        mArrowPath.setFillType(Path.FillType.EVEN_ODD);

        // Draw arrow
        final int arrowWidth = resources.getDimensionPixelSize(R.dimen.bro_balloon_arrow_width);
        final int arrowHalfWidth = arrowWidth / 2;

        final float topRadius = resources.getDimensionPixelSize(R.dimen.bro_balloon_top_curve_height);
        final float bottomRadius = resources.getDimensionPixelSize(R.dimen.bro_balloon_bottom_curve_height);
        final float bottomRightMinusTopRight = arrowHeight - bottomRadius;
        final float topRightMinusBottomLeftY = arrowHalfWidth - bottomRightMinusTopRight;
        final float bottomCurveHeightSquared = topRightMinusBottomLeftY * topRightMinusBottomLeftY + bottomRadius * bottomRadius;

        // Sweep and radius of each base corner arc. For example, arrowHeight 10, half width 12 and
        // bottom radius 4 give 6 and 6, a squared length of 52, a sweep of 2*asin(4/7.21) ≈ 67.4
        // degrees and a radius of 52/4/2 = 6.5.
        mBottomArcSweepAngle = (float) Math.toDegrees(Math.asin(bottomRadius / Math.sqrt(bottomCurveHeightSquared)) * 2);
        mBottomCurveRadius = bottomCurveHeightSquared / bottomRadius / 2;

        // The origin (0.0) is the top point of arrow.
        // The bottom points of arrow are (+-arrowHalfWidth, arrowHeight).
        float topCenterX = -arrowHalfWidth, topCenterY = arrowHeight;
        mArrowPath.moveTo(topCenterX, topCenterY);

        addBottomCurvePath(topCenterX);
        float topRightX = -topRadius;
        float topRightY = topRadius;
        mArrowPath.lineTo(topRightX, topRightY);
        float cornerOvalRectRadius = (float) (topRadius * Math.sqrt(2)); // cos(45) == 1 / sqrt(2)
        // A circle centred at (0, 2T) with radius T*sqrt(2) passes through (-T, T) and (T, T), so
        // the arc from 225 to 315 degrees joins both straight sides and peaks at y = (2 - sqrt(2))
        // * T.
        float circleCenterX = 0, circleCenterY = topRightY * 2;
        mOvalBounds.set(circleCenterX - cornerOvalRectRadius, circleCenterY - cornerOvalRectRadius, circleCenterX + cornerOvalRectRadius, circleCenterY + cornerOvalRectRadius);
        mArrowPath.arcTo(mOvalBounds, 225, 90); // angle = 2 * acos(c / (2 * R)) = 2 * acos(sqrt(2) * T / (2 * sqrt(2) * T)) = 2 * 45 = 90

        float bottomRightX = bottomRightMinusTopRight;
        // The right side runs along the line y = x to (d, d), where d is arrow height minus bottom
        // radius.
        mArrowPath.lineTo(bottomRightX, bottomRightX);
        addBottomCurvePath(arrowHalfWidth);

        mArrowPath.lineTo(topCenterX, topCenterY);
        mArrowPath.close();
    }

    public void addBottomCurvePath(float centerX) {
        float arcRadius = mBottomCurveRadius;
        RectF arcRect = mOvalBounds;
        // mOvalBounds is reused as scratch for every arc, and the circle's lowest point sits on y
        // = mArrowHeightPx. Both sweeps are negative: the left corner starts at its lowest point
        // and turns toward the tip, while the right one starts one sweep further round and ends at
        // its lowest point, so the path runs left to right.
        arcRect.set(centerX - arcRadius, mArrowHeightPx - 2 * arcRadius, centerX + arcRadius, mArrowHeightPx);
        float startAngle = 90 + (centerX < 0 ? 0 : mBottomArcSweepAngle);
        float sweepAngle = -mBottomArcSweepAngle;
        mArrowPath.arcTo(arcRect, startAngle, sweepAngle);
    }

    @Override
    public void draw(Canvas canvas) {
        mBalloonDrawable.draw(canvas);

        // |/|: Arrow on the top
        // |-|_: Arrow on the left bottom
        // |_-|: Arrow on the right bottom
        canvas.save();
        if (mArrowOnTop) {
            canvas.translate(mArrowXOffsetPx, 0);
        } else {
            // Rotate the arrow by 180.
            Rect bounds = getBounds();
            canvas.rotate(180, bounds.centerX(), bounds.centerY());
            // After rotation about the centre, this translate puts the tip on the bottom edge,
            // raised by max(-mArrowMargin, 0), at mArrowXOffsetPx from the left when the bounds
            // start at x = 0.
            canvas.translate(bounds.width() - mArrowXOffsetPx, Math.max(-mArrowMargin, 0));
        }
        canvas.drawPath(mArrowPath, mArrowPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mBalloonDrawable.setAlpha(alpha);
        mArrowPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        mBalloonDrawable.setColorFilter(filter);
        mArrowPaint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        mBalloonDrawable.getPadding(padding);
        // A bottom arrow adds max(mArrowMargin, 0) to the body padding, which already includes the
        // shadow; for example, arrow 10 and shadow 4 give 6 + 4 = 10, the full arrow height.
        padding.set(padding.left,
                padding.top + (mArrowOnTop ? mArrowHeightPx : 0),
                padding.right,
                padding.bottom + (mArrowOnTop ? 0 : Math.max(mArrowMargin, 0)));
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds == null || bounds.isEmpty()) {
            return;
        }
        updateComponents(bounds);
    }

    public void updateComponents(Rect bounds) {
        // Update background position.
        // x: position 0 keeps the offset from the left edge, 2 measures it from the right edge, others center it.
        int arrowOffsetX = mArrowOffsetFromEdgePx;
        if (mArrowPosition == 2) {
            // Width 300 with offset 40 puts the arrow at 260. The x offset reads getBounds(),
            // which already holds the new bounds when onBoundsChange runs.
            arrowOffsetX = getBounds().width() - arrowOffsetX;
        } else if (mArrowPosition != 0) {
            arrowOffsetX = getBounds().centerX();
        }
        mArrowXOffsetPx = arrowOffsetX;
        // y
        int top = bounds.top + (mArrowOnTop ? mArrowHeightPx : 0);
        int bottom = bounds.bottom - (mArrowOnTop ? 0 : Math.max(mArrowMargin, 0));
        mBalloonDrawable.setBounds(bounds.left, top, bounds.right, bottom);
    }
}
