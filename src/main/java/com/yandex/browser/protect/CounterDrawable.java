/*
 * Draws an unread-style counter badge: a rounded pill filled with a background color, an optional
 * border, and the count as centered text, or nothing when the count is zero or hidden. Sizes,
 * colors, count and corner placement live in a shared CounterDrawableState, so every drawable
 * built from the same state shows the same values. Setters write to that state and then invalidate
 * every drawable registered with it. Paints are built once in the constructors, and draw() copies
 * the current state colors and text size into them on each frame.
 */
package com.yandex.browser.protect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.yazeka.R;

import java.security.InvalidParameterException;

public final class CounterDrawable extends Drawable {
    public final Paint mTextPaint;
    public final Paint mBorderPaint;
    public final Paint mOuterBorderPaint;
    public final Paint mFillPaint;
    public final Paint mZeroPlaceholderPaint;
    /**
     * Reused by drawCounter() for the pill and border rectangles so drawing allocates no RectF per
     * frame.
     */
    public final RectF mTmpRect = new RectF();
    /**
     * Only checked for zero in draw(), where 0 skips drawing; other values are stored but not
     * applied to any paint.
     */
    public int mAlpha = 255;
    /**
     * When true, mutate() returns this drawable instead of building a copy with its own state.
     */
    public boolean mMutated;

    public final CounterDrawableState mState;

    /**
     * Wraps an existing state without copying it, so changes to that state reach this drawable;
     * newDrawable() uses this constructor and registers the result with the state.
     */
    public CounterDrawable(final Context context, final CounterDrawableState state) {
        mState = state;
        mTextPaint = createTextPaint(context, mState);
        mZeroPlaceholderPaint = createZeroPlaceholderPaint(context, mState);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(mState.mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mState.mBorderSizePx);
        mBorderPaint.setAntiAlias(true);

        mOuterBorderPaint = new Paint();
        mOuterBorderPaint.setColor(android.graphics.Color.TRANSPARENT);
        mOuterBorderPaint.setStyle(Paint.Style.STROKE);
        mOuterBorderPaint.setStrokeWidth(mState.mBorderSizePx);
        mOuterBorderPaint.setAntiAlias(true);

        mFillPaint = new Paint();
        mFillPaint.setColor(mState.mBgColor);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);

        mMutated = false;
    }

    public CounterDrawable(final Context context, final int minSizeRes, final int maxSizeRes, final int strokeWidthRes,
            final int bgColorRes) {
        // Builds a private state that registers this drawable as its first owner; maxSizeRes is
        // passed for both the wide and the 99+ width, so here both get the same width.
        mState = new CounterDrawableState(context, minSizeRes, maxSizeRes, maxSizeRes, strokeWidthRes, bgColorRes,
                new CommonInitPreferences(), new PaymentKitFactory(0), this);

        mTextPaint = createTextPaint(context, mState);
        mZeroPlaceholderPaint = createZeroPlaceholderPaint(context, mState);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(mState.mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mState.mBorderSizePx);
        mBorderPaint.setAntiAlias(true);

        mOuterBorderPaint = new Paint();
        mOuterBorderPaint.setColor(android.graphics.Color.TRANSPARENT);
        mOuterBorderPaint.setStyle(Paint.Style.STROKE);
        mOuterBorderPaint.setStrokeWidth(mState.mBorderSizePx);
        mOuterBorderPaint.setAntiAlias(true);

        mFillPaint = new Paint();
        mFillPaint.setColor(mState.mBgColor);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);

        // The state was just created for this drawable alone, so mutate() can return this drawable
        // unchanged.
        mMutated = true;
    }

    /**
     * Text size comes from the state, which sets it to 60% of the pill height, so a 20px height
     * gives 12px text; draw() reapplies both color and size before each frame.
     */
    public static Paint createTextPaint(final Context context, final CounterDrawableState state) {
        final Paint paint = new Paint();
        paint.setColor(android.graphics.Color.WHITE);
        paint.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(state.mBorderSizePx);
        paint.setTextSize(state.mTextSize);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Starts with zero stroke and text size; draw() only updates its color, and drawCounter()
     * never draws with it.
     */
    public static Paint createZeroPlaceholderPaint(final Context context, final CounterDrawableState state) {
        final Paint paint = new Paint();
        paint.setColor(android.graphics.Color.WHITE);
        paint.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0F);
        paint.setTextSize(0F);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public void draw(final @NonNull Canvas canvas) {
        // The hidden flag, a zero count and a fully transparent alpha each end drawing before any
        // paint is touched.
        if (!mState.mIsShown) {
            return;
        }
        if (mState.mCount == 0) {
            /* Don't draw zero */
            return;
        }
        if (mAlpha == 0) {
            return;
        }
        // The color fields in the state are public and mutable, so they are copied into the paints
        // on every frame rather than only at construction.
        mBorderPaint.setColor(mState.mBorderColor);
        mOuterBorderPaint.setColor(android.graphics.Color.TRANSPARENT);
        mFillPaint.setColor(mState.mBgColor);

        final int fgColor = mState.mFgColor;
        mTextPaint.setColor(fgColor);
        mTextPaint.setTextSize(mState.mTextSize);

        mZeroPlaceholderPaint.setColor(mState.mFgColor);

        if (mState.mShowInCorner) {
            // Corner mode moves the badge right by the X offset and up by the Y offset, then
            // scales it about the bounds center; restoreToCount undoes both so later drawing on
            // the canvas is not shifted.
            final int check = canvas.save();
            canvas.translate(mState.mCornerOffsetXPx, -mState.mCornerOffsetYPx);
            final float scale = 1F * mState.mCornerScale;
            canvas.scale(scale, scale, getBounds().exactCenterX(), getBounds().exactCenterY());
            drawCounter(canvas);
            canvas.restoreToCount(check);
        } else {
            drawCounter(canvas);
        }
    }

    public void drawCounter(final Canvas canvas) {

        final int borderSize = mState.mBorderSizePx;

        // Counts above 99 are capped to the three-character text "99+", so 150 is shown as "99+".
        final String textFromCount = mState.mCount > 99 ? "99+" : String.valueOf(mState.mCount);

        final Rect bounds = getBounds();
        final float centerX = bounds.exactCenterX();
        final float centerY = bounds.exactCenterY();

        // A zero text size always gets the minimal width
        final boolean isWide = (mState.mCount > 9 || textFromCount.length() > 1)
                && !(Math.abs(mTextPaint.getTextSize() - 0F) < 0.000001F);

        // Width is picked in three steps: 5 gives "5" and the min width; 42 is wide and gets the
        // max width; 150 gives "99+" and the infinity width. With a zero text size, isWide is
        // false and every count gets the min width.
        final boolean isVeryLongText = isWide && (mState.mCount > 99 || textFromCount.length() >= 3);
        final float widthHalf = (isVeryLongText ? mState.mInfinitySizePx : isWide ? mState.mMaxSizePx :
                mState.mMinSizePx) / 2F;
        final float heightHalf = mState.mHeightPx / 2F;

        mTmpRect.set(centerX - widthHalf, centerY - heightHalf, centerX + widthHalf, centerY + heightHalf);

        final Rect textBounds = new Rect();
        mTextPaint.getTextBounds(textFromCount, 0, textFromCount.length(), textBounds);
        // Text bounds are measured relative to a baseline at 0, so shifting by their center
        // centers the glyphs vertically: a box from -10 to 0 has center -5, giving a baseline 5px
        // below the pill center.
        final float textBaseline = centerY - textBounds.centerY();
        canvas.drawRoundRect(mTmpRect, heightHalf, heightHalf, mFillPaint);
        // The border stroke is drawn on the pill edge, then a second stroke with the transparent
        // outer paint is drawn on a rectangle grown by borderSize on every side; both reuse
        // mTmpRect, which this overwrites.
        if (borderSize > 0) {
            canvas.drawRoundRect(mTmpRect, heightHalf, heightHalf, mBorderPaint);

            mTmpRect.set(mTmpRect.left - borderSize, mTmpRect.top - borderSize, mTmpRect.right + borderSize,
                    mTmpRect.bottom + borderSize);

            canvas.drawRoundRect(mTmpRect, heightHalf, heightHalf, mOuterBorderPaint);
        }

        canvas.drawText(textFromCount, centerX, textBaseline, mTextPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
        // Only records the value and requests a redraw; draw() reads it before drawing.
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(final @Nullable ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public @NonNull Drawable mutate() {
        // A drawable that is already mutated returns itself, which keeps repeated calls from
        // producing new copies.
        if (mMutated) {
            return this;
        }

        // The copied state gets its own values but starts from a copy of the source drawable list,
        // and newDrawable() then adds the clone to it, so invalidating the copy also reaches the
        // drawables that shared the source state.
        CounterDrawable counterDrawableClone = (CounterDrawable) new CounterDrawableState(mState).newDrawable();
        counterDrawableClone.mMutated = true;
        counterDrawableClone.setAlpha(mFillPaint.getAlpha());
        return counterDrawableClone;
    }

    @Override
    public @NonNull ConstantState getConstantState() {
        return mState;
    }

    @Override
    public boolean isStateful() {
        return false;
    }

    public void setCount(final int count) {
        // Negative counts are rejected with an exception before the state is changed.
        if (count < 0) {
            throw new InvalidParameterException("Invalid count " + count);
        }

        // An unchanged count returns early, so the shared drawables are not redrawn for nothing.
        if (count == mState.mCount) {
            return;
        }

        mState.mCount = count;

        // The count sits in the shared state, so every drawable registered with it is invalidated,
        // not only this one.
        mState.invalidate();
    }

    public void setShowInCornerParams(final int translateDimenId, final int scaleDimenId) {
        final Resources res = mState.mContext.getResources();
        final int cornerOffsetXPx = res.getDimensionPixelOffset(translateDimenId);
        final int cornerOffsetYPx = res.getDimensionPixelOffset(translateDimenId);
        final int sizePx = res.getDimensionPixelSize(scaleDimenId);
        // The scale is the target size over the min pill width, so a 12px size with a 16px min
        // width gives 0.75.
        final float cornerScale = (float) sizePx / (float) mState.mMinSizePx;
        if (mState.mCornerScale == cornerScale && mState.mCornerOffsetXPx == cornerOffsetXPx && mState.mCornerOffsetYPx
                == cornerOffsetYPx) {
            return;
        }
        mState.mCornerOffsetXPx = cornerOffsetXPx;
        mState.mCornerOffsetYPx = cornerOffsetYPx;
        mState.mCornerScale = cornerScale;
        // New values are always stored, but a redraw is only requested while corner mode is on,
        // because draw() ignores them otherwise.
        if (mState.mShowInCorner) {
            mState.invalidate();
        }
    }
}
