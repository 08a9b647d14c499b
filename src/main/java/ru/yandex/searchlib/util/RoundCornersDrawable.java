/*
 * Draws a wrapped bitmap drawable with its top two corners rounded to a fixed radius, and passes
 * almost all other drawable state straight through to the wrapped drawable. A rounded-rectangle
 * path is rebuilt from the bounds whenever they change, and draw() clips the canvas to that path.
 * If the canvas refuses path clipping, draw() instead renders the bitmap and a white copy of the
 * path into offscreen bitmaps and combines them with SRC_IN. When the radius is not positive the
 * path stays empty and the bitmap is drawn unclipped.
 */
package ru.yandex.searchlib.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Arrays;

public final class RoundCornersDrawable extends Drawable {
    public final BitmapDrawable mDrawable;
    /**
     * Eight radii in the x,y pair order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left. Only the first four entries get the radius, so radius 12 gives
     * {12,12,12,12,0,0,0,0} and the bottom corners stay square.
     */
    public final float[] mCorners;
    /**
     * Rebuilt by updateCornersPath; an empty path is what makes draw() skip clipping entirely.
     */
    public final Path mCornersPath;
    /**
     * Reused by updateCornersPath to turn the integer bounds into the float rectangle that
     * addRoundRect takes, without allocating on each bounds change.
     */
    public final RectF mRect;
    /**
     * Opaque white fill: in the fallback it first paints the mask shape, then, with the SRC_IN
     * mode set, copies the source bitmap onto that mask.
     */
    public final Paint mPaintForClip;
    public final PorterDuffXfermode mXfermodeForClip;
    /**
     * Fixed at construction; true only for a positive radius.
     */
    public final boolean mAreCornersNeeded;

    public RoundCornersDrawable(@NonNull final BitmapDrawable drawable, final float radius) {
        mDrawable = drawable;
        mCorners = new float[8];
        mCornersPath = new Path();
        mRect = new RectF(0, 0, 0, 0);
        mPaintForClip = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintForClip.setColor(0xFFFFFFFF);
        mPaintForClip.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintForClip.setFilterBitmap(true);
        mXfermodeForClip = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // Zero and negative radii disable rounding; Float.compare ranks NaN above 0, so a NaN
        // radius enables it.
        mAreCornersNeeded = Float.compare(radius, 0f) > 0;
        if (mAreCornersNeeded) {
            mCorners[0] = radius;
            mCorners[1] = radius;
            mCorners[2] = radius;
            mCorners[3] = radius;
            mCorners[4] = 0;
            mCorners[5] = 0;
            mCorners[6] = 0;
            mCorners[7] = 0;
        } else {
            Arrays.fill(mCorners, 0f);
        }
        // Builds the path from the current bounds; onBoundsChange rebuilds it whenever they change
        // later.
        updateCornersPath(getBounds());
        // Anti-aliasing on the wrapped bitmap's own paint, alongside the anti-aliased mask paint.
        mDrawable.getPaint().setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        // An empty path means no rounding applies, so the bitmap is drawn straight onto the
        // canvas.
        if (!mCornersPath.isEmpty()) {
            try {
                // A hardware-accelerated canvas may not support clipPath() and throw
                // UnsupportedOperationException; the catch block masks the corners in software instead.
                Rect oldBounds = canvas.getClipBounds();
                canvas.clipPath(mCornersPath);
                try {
                    drawWrapped(canvas);
                } finally {
                    canvas.clipRect(oldBounds);
                }
            } catch (UnsupportedOperationException e) {
                Log.e("RoundCornersDrawable", "Hardware clipPath() is unsupported!");
                final Drawable drawable = mDrawable;

                // Both offscreen bitmaps take the bitmap's intrinsic size and are drawn back at
                // 0,0, so the fallback lines up with the clipped result only when the bounds start
                // at the origin and match that size.
                final int width = drawable.getIntrinsicWidth();
                final int height = drawable.getIntrinsicHeight();

                Bitmap fullSourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvasDrawable = new Canvas(fullSourceBitmap);
                // Renders the wrapped bitmap at its current bounds into the first offscreen
                // bitmap.
                drawWrapped(canvasDrawable);

                Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvasMask = new Canvas(maskBitmap);
                // Mask pass: the xfermode is cleared so the path is painted as plain opaque white.
                mPaintForClip.setXfermode(null);
                canvasMask.drawPath(mCornersPath, mPaintForClip);
                // With SRC_IN the source bitmap survives only where the mask already has pixels,
                // so everything outside the rounded path ends up transparent.
                mPaintForClip.setXfermode(mXfermodeForClip);
                canvasMask.drawBitmap(fullSourceBitmap, 0, 0, mPaintForClip);

                // The masked result is drawn at the canvas origin with a default paint.
                canvas.drawBitmap(maskBitmap, 0, 0, new Paint());
            }
        } else {
            drawWrapped(canvas);
        }
    }

    /**
     * Single drawing hook used by both the clipped path and the offscreen fallback.
     */
    public void drawWrapped(@NonNull final Canvas canvas) {
        mDrawable.draw(canvas);
    }

    @Override
    public void onBoundsChange(@NonNull final Rect bounds) {
        // The wrapped drawable gets the bounds first, then the path is rebuilt for the same
        // rectangle.
        onBoundsChangeWrapped(bounds);
        updateCornersPath(bounds);
    }

    public void onBoundsChangeWrapped(@NonNull final Rect bounds) {
        mDrawable.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(final int level) {
        return mDrawable.setLevel(level);
    }

    @Override
    public void setAlpha(final int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public boolean isStateful() {
        return mDrawable.isStateful();
    }

    @Override
    public boolean setState(@NonNull final int[] stateSet) {
        return mDrawable.setState(stateSet);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public void setFilterBitmap(final boolean filter) {
        mDrawable.setFilterBitmap(filter);
    }

    @Override
    public void setDither(final boolean dither) {
        mDrawable.setDither(dither);
    }

    @Override
    public void setTintList(@Nullable final ColorStateList tint) {
        mDrawable.setTintList(tint);
    }

    @Override
    public void setTint(@ColorInt final int tintColor) {
        mDrawable.setTint(tintColor);
    }

    @Override
    public void setTintMode(@Nullable final PorterDuff.Mode tintMode) {
        mDrawable.setTintMode(tintMode);
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return mDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return mDrawable.getMinimumWidth();
    }

    @Override
    public boolean getPadding(@NonNull final Rect padding) {
        return mDrawable.getPadding(padding);
    }

    @NonNull
    @Override
    public int[] getState() {
        return mDrawable.getState();
    }

    @Nullable
    @Override
    public Drawable getCurrent() {
        return mDrawable.getCurrent();
    }

    @Override
    public boolean setVisible(final boolean visible, final boolean restart) {
        return super.setVisible(visible, restart) || mDrawable.setVisible(visible, restart);
    }

    @Override
    public int getChangingConfigurations() {
        return mDrawable.getChangingConfigurations();
    }

    @Override
    public void setChangingConfigurations(final int configs) {
        mDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void jumpToCurrentState() {
        mDrawable.jumpToCurrentState();
    }

    @Override
    public void setAutoMirrored(final boolean mirrored) {
        mDrawable.setAutoMirrored(mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return mDrawable.isAutoMirrored();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setHotspot(final float x, final float y) {
        mDrawable.setHotspot(x, y);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setHotspotBounds(final int left, final int top, final int right, final int bottom) {
        mDrawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    @Nullable
    public Region getTransparentRegion() {
        return mDrawable.getTransparentRegion();
    }

    public void updateCornersPath(@NonNull final Rect bounds) {
        final Path cornersPath = mCornersPath;
        // Reset first so no earlier shape lingers; when no corners are needed the path is left
        // empty, which draw() checks.
        cornersPath.reset();
        if (mAreCornersNeeded) {
            mRect.left = bounds.left;
            mRect.top = bounds.top;
            mRect.right = bounds.right;
            mRect.bottom = bounds.bottom;
            // For bounds 0,0,200,100 and radius 12 this yields a 200x100 shape with 12px rounded
            // top corners and square bottom corners.
            cornersPath.addRoundRect(mRect, mCorners, Path.Direction.CW);
        }
    }
}
