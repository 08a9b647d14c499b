/*
 * Draws a crop frame: everything outside mCropRect is dimmed with half-transparent black, and each
 * corner gets a white L-shaped mark. setMaxCrop supplies the allowed area, and setCrop supplies
 * the frame, optionally clamping its aspect ratio to a ForcedCropAspectRatio range. Drawing stays
 * off until both rects have positive width and height, and whichever setter arrives second turns
 * it on. setMaxCrop also pulls a frame that sticks out of the allowed area back inside it.
 */
package com.yandex.attachments.common.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;

public class CropAreaView extends View {
    public static final int MIN_FRAME_SIZE = SizeKt.dp(50);
    public final Paint mPaint = new Paint();
    public final Path mDrawPath = new Path();
    public final RectF mCropRect = new RectF();
    public final RectF mMaxCropRect = new RectF();
    public final int mStrokeWidth = SizeKt.dp(2);
    /**
     * Length of each corner arm, and also the hit radius used by isNear.
     */
    public final int mCornerLength = SizeKt.dp(26);
    public final Path mScreenPath = new Path();
    public final Path mCropPath = new Path();
    /**
     * Only set to true, once both rects are non-empty; onDraw draws nothing before that.
     */
    public boolean mInitialized;
    public ForcedCropAspectRatio mAspectRatio;
    public int mMoveTarget = 1;

    public CropAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CropAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropAreaView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Returns width / height clamped into the range of mAspectRatio, or unclamped when no range is
     * stored. For example, 400 x 200 gives 2.0, which a range of 0.5 to 1.5 turns into 1.5.
     */
    public final float getCropAspectRatio(float width, float height) {
        float originalRatio = width / height;
        ForcedCropAspectRatio aspectRatio = mAspectRatio;
        if (aspectRatio == null) {
            return originalRatio;
        }
        return Math.min(Math.max(originalRatio, aspectRatio.getMinAspectRatio()), mAspectRatio.getMaxAspectRatio());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mInitialized) {
            return;
        }

        RectF rect = mCropRect;
        // Insetting by half the stroke keeps the whole stroke width inside the crop rect.
        float strokeOffset = mStrokeWidth / 2f;
        float left = rect.left + strokeOffset;
        float top = rect.top + strokeOffset;
        float right = rect.right - strokeOffset;
        float bottom = rect.bottom - strokeOffset;

        // Dim everything outside the crop rect.
        Paint paint = mPaint;
        // Alpha 0x80 is about half-transparent black.
        paint.setColor(0x80000000);
        paint.setStyle(Paint.Style.FILL);
        Path screenPath = mScreenPath;
        screenPath.reset();
        screenPath.addRect(getLeft(), getTop(), getRight(), getBottom(), Path.Direction.CW);
        Path cropPath = mCropPath;
        cropPath.reset();
        cropPath.addRect(rect, Path.Direction.CW);
        // Subtracting the crop rect leaves a frame-shaped region, so only the area outside the
        // crop is dimmed.
        screenPath.op(cropPath, Path.Op.DIFFERENCE);
        canvas.drawPath(screenPath, paint);

        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Each call draws an L from the end of one arm, through the corner point, to the end of
        // the other arm: top-left, top-right, bottom-right, then bottom-left.
        drawCorner(canvas, left, top + mCornerLength, left, top, left + mCornerLength, top);
        drawCorner(canvas, right - mCornerLength, top, right, top, right, top + mCornerLength);
        drawCorner(canvas, right, bottom - mCornerLength, right, bottom, right - mCornerLength, bottom);
        drawCorner(canvas, left + mCornerLength, bottom, left, bottom, left, bottom - mCornerLength);
    }

    /**
     * Reuses mDrawPath and relies on the stroke settings that onDraw has just put on mPaint.
     */
    public final void drawCorner(Canvas canvas, float x1, float y1, float x2, float y2, float x3, float y3) {
        Path path = mDrawPath;
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        canvas.drawPath(path, mPaint);
    }

    /**
     * True when the point lies within a circle of radius mCornerLength; comparing squared
     * distances avoids a square root.
     */
    public final boolean isNear(float x, float y, float x1, float y1) {
        float xd = x - x1;
        float yd = y - y1;
        return xd * xd + yd * yd <= mCornerLength * mCornerLength;
    }

    public final void setMaxCrop(float left, float top, float right, float bottom) {
        mMaxCropRect.set(left, top, right, bottom);
        if (mCropRect.width() > 0 && mCropRect.height() > 0) {
            mInitialized = true;

            if (!mMaxCropRect.contains(mCropRect)) {
                // Move the crop rect back towards the max bounds, then clip it to them.
                RectF unionRect = new RectF(mCropRect);
                unionRect.union(mMaxCropRect);
                // The union's centre moves only half the overhang, so the difference is doubled to
                // get the full shift.
                float dx = (mMaxCropRect.centerX() - unionRect.centerX()) * 2;
                float dy = (mMaxCropRect.centerY() - unionRect.centerY()) * 2;
                mCropRect.offset(dx, dy);
                // Trims whatever still sticks out, for example a crop wider than the max rect.
                mCropRect.intersect(mMaxCropRect);
            }
            invalidate();
        }
    }

    public final void setCrop(float left, float top, float right, float bottom, ForcedCropAspectRatio aspectRatio) {
        float width = right - left;
        float height = bottom - top;
        if (aspectRatio != null) {
            // A null argument leaves any earlier stored ratio in place and skips clamping for this
            // call.
            mAspectRatio = aspectRatio;
            // For example, 300 x 100 with a range of 1 to 2 gives ratio 2, width min(300, 200) =
            // 200 and height 100. A box of 100 x 300 clamps to ratio 1 and gives 100 x 100. Either
            // way the result fits inside the given box.
            float ratio = getCropAspectRatio(width, height);
            width = Math.min(width, height * ratio);
            height = width / ratio;
        }
        // The frame stays anchored at the given left and top.
        mCropRect.set(left, top, left + width, top + height);
        if (mMaxCropRect.width() > 0 && mMaxCropRect.height() > 0) {
            mInitialized = true;
            invalidate();
        }
    }
}
