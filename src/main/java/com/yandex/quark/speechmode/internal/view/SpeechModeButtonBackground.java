/*
 * Drawable that paints a pill-shaped button background: a blurred fill, an inner shadow and a
 * gradient border. Bounds changes rebuild the rounded path and rescale the border gradient, and
 * draw reuses both. When the drawable is checkable, state sets carrying state_checked switch the
 * fill between two color and blur settings through updateBackgroundPaint, which the constructor
 * also calls so the paint is ready before the first draw.
 */
package com.yandex.quark.speechmode.internal.view;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class SpeechModeButtonBackground extends Drawable {
    public final Paint backgroundPaint;
    public final Paint borderPaint;
    public final LinearGradient borderGradient;
    public final boolean isCheckable;
    public final Path shapePath;
    public final Paint innerShadowPaint;
    public final Paint innerShadowMaskPaint;
    public final float density;
    /**
     * Half the shorter side, set in onBoundsChange; it stays 0 until bounds are first assigned.
     */
    public float cornerRadius;
    /**
     * Starts true, so the checked fill is used until a state set without state_checked arrives.
     */
    public boolean isChecked = true;

    public SpeechModeButtonBackground(boolean isCheckable, float density) {
        super();
        this.isCheckable = isCheckable;
        this.density = density;
        this.shapePath = new Path();
        // Gradient coordinates are in dp for a 165 by 48 dp box; onBoundsChange rescales them to
        // the real bounds.
        this.borderGradient = new LinearGradient(density * (float) 13.3065d, density * (float) 12.7742d, density * (float) 39.7694d, density * (float) 81.4632d, new int[]{1728053247, 452984831, 234881023, 452984831, 1728053247}, new float[]{0.0f, 0.2f, 0.5f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
        // Flag 1 is ANTI_ALIAS_FLAG, used for every paint built here.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(this.borderGradient);
        paint.setStrokeWidth(1.0f * density);
        this.borderPaint = paint;
        this.backgroundPaint = new Paint(1);
        Paint paint2 = new Paint(1);
        paint2.setColor(654311423);
        this.innerShadowPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(-16777216);
        // DST_OUT erases the layer wherever this blurred paint lands, so only the uncovered edge
        // of the fill remains as the shadow.
        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint3.setMaskFilter(new BlurMaskFilter(density * (float) 9.0d, BlurMaskFilter.Blur.NORMAL));
        this.innerShadowMaskPaint = paint3;
        updateBackgroundPaint();
    }

    @Override
    public final void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        // Clipping first keeps the blurred fill and shadow inside the rounded shape.
        canvas.clipPath(this.shapePath);
        canvas.drawPath(this.shapePath, this.backgroundPaint);
        // Inner shadow: fill the shape, then cut out a blurred copy shifted down
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, width, height, null);
        canvas.drawPath(this.shapePath, this.innerShadowPaint);
        // Shifting the mask down 1 dp leaves a thin band of shadow along the top edge;
        // restoreToCount undoes this translation before the border is drawn.
        canvas.translate(0.0f, 1.0f * this.density);
        canvas.drawPath(this.shapePath, this.innerShadowMaskPaint);
        canvas.restoreToCount(saveLayer);
        // Insetting by half the stroke width keeps the whole 1 dp border inside the bounds and the
        // clip.
        float strokeWidth = this.borderPaint.getStrokeWidth() / 2.0f;
        float width2 = getBounds().width() - strokeWidth;
        canvas.drawRoundRect(strokeWidth, strokeWidth, width2, getBounds().height() - strokeWidth, this.cornerRadius, this.cornerRadius, this.borderPaint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public final boolean isStateful() {
        // Views check this before forwarding state sets, so a non-checkable background normally
        // gets no checked updates.
        return this.isCheckable;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        float width = rect.width();
        float height = rect.height();
        // Example: bounds of 330 by 96 px give a radius of 48, making both ends full semicircles.
        this.cornerRadius = Math.min(width, height) / 2.0f;
        this.shapePath.reset();
        this.shapePath.addRoundRect(new RectF(0.0f, 0.0f, width, height), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        Matrix matrix = new Matrix();
        // Example: at density 2 with bounds of 330 by 96, both scale factors are 1, so the
        // gradient draws at its designed size.
        matrix.setScale(width / (165.0f * this.density), height / (48.0f * this.density));
        this.borderGradient.setLocalMatrix(matrix);
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        // checked becomes true only if state_checked appears anywhere in the set.
        boolean checked = false;
        int length = stateSet.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            int state = stateSet[i];
            if (state == android.R.attr.state_checked) {
                checked = true;
                break;
            } else {
                i++;
            }
        }
        // Returns true only on an actual change, which tells the framework a redraw was needed; a
        // repeated identical state does nothing.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            updateBackgroundPaint();
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final void updateBackgroundPaint() {
        int color;
        // Checked uses a 10 dp blur and unchecked a 12 dp blur, so a new BlurMaskFilter is built
        // on each call.
        if (this.isChecked) {
            color = 218103808;
        } else {
            color = 452941141;
        }
        this.backgroundPaint.setColor(color);
        this.backgroundPaint.setMaskFilter(new BlurMaskFilter((this.isChecked ? 10.0f : 12.0f) * this.density, BlurMaskFilter.Blur.NORMAL));
    }
}
