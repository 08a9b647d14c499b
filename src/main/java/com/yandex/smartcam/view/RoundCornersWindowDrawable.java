/*
 * Draws a fill over the drawable bounds that leaves a rounded-rectangle window uncovered, then
 * strokes a bracket at each corner of that window. backgroundPaint draws the fill and paint draws
 * the strokes. Each paint keeps its own base alpha, and setAlpha scales both through
 * recalculateAlpha. The window comes from the public fields rect and cornerRadius, not from the
 * bounds. The clip path is rebuilt from those fields only in updateClipPath, which invalidateSelf
 * calls, so callers that change them should then call invalidateSelf.
 */
package com.yandex.smartcam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yandex.smartcam.util.ContextUtilsKt;
import com.yandex.yazeka.R;

import kotlin.Lazy;

/**
 * Draws rounded corners around all its bounds on the top of other content.
 */
public final class RoundCornersWindowDrawable extends Drawable {

    /**
     * The rounded window built from rect and cornerRadius, which draw excludes from the background
     * fill.
     */
    public final Path clipPath;
    public final Paint paint;
    public final Paint backgroundPaint;
    /**
     * Default corner radius read from a dimension resource; only the constructor reads it.
     */
    public final Lazy<Float> defaultCornerRadius$delegate;

    /**
     * Window rectangle in canvas coordinates. It starts empty, so until it is set the clip path is
     * empty and the fill covers the whole bounds.
     */
    public RectF rect;
    public float cornerRadius;
    /**
     * Base alphas taken from the colors before scaling by commonAlpha, kept apart so repeated
     * setAlpha calls don't compound.
     */
    public int backgroundAlpha;
    public int foregroundAlpha;
    public int commonAlpha;


    public RoundCornersWindowDrawable(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);

        defaultCornerRadius$delegate =
                ContextUtilsKt.dimenFLazy(context, R.dimen.smartcamera_round_corners_window_default_corner_radius);
        backgroundAlpha = backgroundPaint.getAlpha();
        foregroundAlpha = paint.getAlpha();
        commonAlpha = 255;
        rect = new RectF(0, 0, 0, 0);
        clipPath = new Path();
        // cornerRadius is still 0 here; the path is rebuilt after the real radius is assigned
        // below.
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // Setting a color also replaces the paint's alpha, so foregroundAlpha is read again right
        // after.
        paint.setColor(ContextCompat.getColor(context, R.color.smartcamera_round_corners_window_default_corners_color));
        foregroundAlpha = paint.getAlpha();
        recalculateAlpha();

        setBackgroundColor(ContextCompat.getColor(context, R.color.smartcamera_round_corners_window_default_background_color));
        cornerRadius = defaultCornerRadius$delegate.getValue();
        updateClipPath();
        // The stroke is centered on each edge, so half its width falls outside rect.
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.smartcamera_round_corners_window_default_thickness));
    }

    /**
     * With radius r, each corner gets a 90° arc inside a 2r square at that corner, plus two lines
     * along the edges from r to 1.5r away from the corner. For r = 20 at the top-left, the arc
     * spans (left, top) to (left+40, top+40), and the lines run from top+20 to top+30 and from
     * left+20 to left+30.
     */
    @Override
    public void draw(Canvas canvas) {
        // DIFFERENCE fills everything except the window, and save/restore removes that clip so the
        // corner strokes are not clipped.
        canvas.save();
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawRect(getBounds(), backgroundPaint);
        canvas.restore();

        //верхняя левая дуга
        canvas.drawArc(rect.left, rect.top, rect.left + getDoubleCornerRadius(), rect.top + getDoubleCornerRadius(),
            180f, 90f, false, paint);
        //левая вертикальная
        canvas.drawLine(rect.left, rect.top + cornerRadius, rect.left, rect.top + getOneAndHalfCornerRadius(), paint);
        //верхняя горизонтальная
        canvas.drawLine(rect.left + cornerRadius, rect.top, rect.left + getOneAndHalfCornerRadius(), rect.top, paint);

        //нижняя левая дуга
        canvas.drawArc(rect.left, rect.bottom - getDoubleCornerRadius(), rect.left + getDoubleCornerRadius(), rect.bottom,
            90f, 90f, false, paint);
        //левая вертикальная
        canvas.drawLine(rect.left, rect.bottom - cornerRadius, rect.left, rect.bottom - getOneAndHalfCornerRadius(), paint);
        //нижняя горизонтальная
        canvas.drawLine(rect.left + cornerRadius, rect.bottom, rect.left + getOneAndHalfCornerRadius(), rect.bottom, paint);

        //верхняя правая дуга
        canvas.drawArc(rect.right - getDoubleCornerRadius(), rect.top, rect.right, rect.top + getDoubleCornerRadius(),
            270f, 90f, false, paint);
        //верхняя горизонтальная
        canvas.drawLine(rect.right - cornerRadius, rect.top, rect.right - getOneAndHalfCornerRadius(), rect.top, paint);
        //правая вертикальная
        canvas.drawLine(rect.right, rect.top + cornerRadius, rect.right, rect.top + getOneAndHalfCornerRadius(), paint);

        //нижняя правая дуга
        canvas.drawArc(rect.right - getDoubleCornerRadius(), rect.bottom - getDoubleCornerRadius(), rect.right, rect.bottom,
            0f, 90f, false, paint);
        //нижняя горизонтальная
        canvas.drawLine(rect.right - cornerRadius, rect.bottom, rect.right - getOneAndHalfCornerRadius(), rect.bottom, paint);
        //правая вертикальная
        canvas.drawLine(rect.right, rect.bottom - cornerRadius, rect.right, rect.bottom - getOneAndHalfCornerRadius(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored as a multiplier only; recalculateAlpha applies it to both paints.
        commonAlpha = alpha;
        recalculateAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Rebuilding here keeps the clip path in step with rect and cornerRadius whenever the drawable
     * is invalidated.
     */
    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        updateClipPath();
    }

    public void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    /**
     * Truncates toward zero. For example, commonAlpha 128 with base 255 gives 128, and with base
     * 200 gives 100 (100.39 truncated).
     */
    public void recalculateAlpha() {
        int resultAlpha;
        resultAlpha = (int) (commonAlpha / 255.0f * foregroundAlpha);
        paint.setAlpha(resultAlpha);
        resultAlpha = (int) (commonAlpha / 255.0f * backgroundAlpha);
        backgroundPaint.setAlpha(resultAlpha);
    }

    public float getDoubleCornerRadius() {
        return cornerRadius * 2;
    }

    public float getOneAndHalfCornerRadius() {
        return cornerRadius * 1.5f;
    }

    /**
     * The new color's alpha becomes the background base alpha, and the effective alpha is still
     * scaled by commonAlpha.
     */
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        backgroundAlpha = backgroundPaint.getAlpha();
        recalculateAlpha();
    }

    /**
     * Returns the common multiplier, not either paint's effective alpha.
     */
    @Override
    public int getAlpha() {
        return commonAlpha;
    }
}
