package com.yandex.browser.passman.cardman.cardlist.personaldata;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieDrawableExternalSyntheticLambda5;

/**
 * Placeholder bar for text that is still loading: a rounded rectangle filled with a gradient of
 * the stops' colours that sweeps across it while the drawable runs. The sweep position is the time
 * since the start time given at construction. The sweep period is in no file; one second is
 * chosen.
 */
public final class ShimmerDrawableFork extends Drawable {
    private static final long SWEEP_PERIOD_MS = 1000L;

    /**
     * The gradient's colours and their positions, and the bar's corner radius.
     */
    public static final class Stops {
        public int[] colors;
        public float[] stops;
        public float cornerRadius;
    }

    /**
     * Drives redraws while running; it cancels itself once the drawable is detached from its view.
     */
    public final ValueAnimator valueAnimator;
    private final Stops mStops;
    private final long mStartTime;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Matrix mShaderMatrix = new Matrix();

    public ShimmerDrawableFork(Stops stops, long startTime) {
        mStops = stops;
        mStartTime = startTime;
        valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(SWEEP_PERIOD_MS);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new LottieDrawableExternalSyntheticLambda5(this, 23));
    }

    public void start() {
        if (!valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    public void stop() {
        valueAnimator.cancel();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mRect.set(bounds);
        mPaint.setShader(new LinearGradient(0.0f, 0.0f, bounds.width(), 0.0f, mStops.colors,
                mStops.stops, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = mPaint.getShader();
        if (shader == null) {
            return;
        }
        // The gradient enters from the left edge and leaves past the right one once per period.
        float phase = ((SystemClock.uptimeMillis() - mStartTime) % SWEEP_PERIOD_MS) / (float) SWEEP_PERIOD_MS;
        float width = mRect.width();
        mShaderMatrix.setTranslate(mRect.left + (2.0f * phase - 1.0f) * width, mRect.top);
        shader.setLocalMatrix(mShaderMatrix);
        canvas.drawRoundRect(mRect, mStops.cornerRadius, mStops.cornerRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
