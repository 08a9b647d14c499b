/*
 * Paints a rectangle filled with a diagonal linear gradient that runs from color 0 to the
 * configured end color, and shifts that gradient sideways while an animator runs. A looping 3000
 * ms ValueAnimator produces a fraction from 0 to 1, and its update listener is built with this
 * drawable. On each draw the current fraction becomes a horizontal translation of the shader's
 * local matrix. onBoundsChange has to run before anything shows, because it copies the bounds into
 * drawRect and creates the shader. start and stop only run or cancel the animator.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieDrawableExternalSyntheticLambda5;

import kotlin.jvm.functions.Function0;

public final class AnimatedGradientMaskDrawable extends Drawable implements Animatable {
    public final ValueAnimator animator;
    public final Rect drawRect;
    public final Function0 isAnimatedState;
    /**
     * Gradient stops: index 0 is the fixed start color 0, index 1 is the configured end color.
     */
    public final int[] colors;
    public final Paint paint = new Paint();
    public final Matrix shaderMatrix = new Matrix();

    public AnimatedGradientMaskDrawable(AnimatedGradientMaskDrawable$Config config, Function0 isAnimatedState) {
        this.isAnimatedState = isAnimatedState;
        this.colors = new int[]{0, config.endColor};
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(3000L);
        // -1 is ValueAnimator.INFINITE, so the 0→1 sweep repeats until stop() cancels it.
        duration.setRepeatCount(-1);
        duration.setInterpolator(new LinearInterpolator());
        duration.addUpdateListener(new LottieDrawableExternalSyntheticLambda5(this, 20));
        this.animator = duration;
        this.drawRect = new Rect();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        // With no shader (zero-sized bounds) the matrix step is skipped and the rect is drawn with
        // the plain paint.
        if (paint.getShader() != null) {
            // Example: at fraction 0.25 on 400 px wide bounds the gradient is moved 100 px right,
            // and CLAMP fills the uncovered left part with the start color.
            float width = ((Float) this.animator.getAnimatedValue()).floatValue() * getBounds().width();
            Matrix matrix = this.shaderMatrix;
            // The matrix is reset first so that translations don't build up from frame to frame.
            matrix.reset();
            matrix.preTranslate(width, 0.0f);
            paint.getShader().setLocalMatrix(matrix);
        }
        canvas.drawRect(this.drawRect, paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -1 is PixelFormat.TRANSLUCENT, which fits a gradient whose start color 0 is fully
        // transparent.
        return -1;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Rect rect2 = this.drawRect;
        rect2.set(rect);
        Paint paint = this.paint;
        if (paint.getShader() != null && rect2.width() == rect.width() && rect2.height() == rect.height()) {
            return;
        }
        // The gradient runs from the top-left to the bottom-right corner of the current bounds,
        // e.g. (0,0) to (400,80).
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // A zero width or height can't hold a gradient, so the shader is dropped and a redraw is
        // requested.
        if (width != 0 && height != 0) {
            paint.setShader(new LinearGradient(0.0f, 0.0f, width, height, this.colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        this.animator.start();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        // cancel() leaves the animated value where it stopped rather than jumping to the end as
        // end() would.
        this.animator.cancel();
    }
}
