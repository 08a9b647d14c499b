/*
 * Holds the drawing parameters of a voice-center artist and the animators behind it, in one of two
 * variants chosen by $r8$classId. Variant 1 builds PathWalker walkers and LevelAnimator level
 * animators. Any other value builds PathWalker walkers and LevelAnimator animators whose listeners
 * write solidLevel and blurredLevel. Both variants share a center point, one antialiased additive
 * paint that the setters configure, and a 2 s repeating centerAnimator that setVisible starts and
 * stops.
 */
package com.yandex.quark.oknyx;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;




import androidx.core.math.MathUtils;

import kotlin.math.MathKt;

public final class VoiceCenterArtist implements com.yandex.alicekit.core.artist.Artist, Artist {
    /**
     * In variants other than 1, this is set from the blurred level animator's current value.
     */
    public float blurredLevel;
    /**
     * setVisible starts centerAnimator only while this is non-null.
     */
    public Object config;
    public float size;
    /**
     * In variants other than 1, this is set from the solid level animator's current value.
     */
    public float solidLevel;
    public boolean visible;
    // Selects which of the two artist variants this instance behaves as.
    public final int $r8$classId;
    public final AccelerateInterpolator accelerateInterpolator;
    public final DecelerateInterpolator decelerateInterpolator;
    public final Object sharpWalker;
    public final Object blurredWalker;
    public final Object solidAnimator;
    public final Object blurredAnimator;
    public final Object blurredCircleDrawer;
    public final PointF center;
    public final Paint mainPaint;
    public final ValueAnimator centerAnimator;

    public VoiceCenterArtist(int classId) {
        this.$r8$classId = classId;
        this.accelerateInterpolator = new AccelerateInterpolator(2.0f);
        this.decelerateInterpolator = new DecelerateInterpolator(2.0f);
        // The Object-typed fields hold different classes per variant. setVisible casts them with a
        // matching switch, so the two switches must stay in step.
        switch (classId) {
            case 1:
                this.sharpWalker = new PathWalker();
                this.blurredWalker = new PathWalker();
                this.solidAnimator = new com.yandex.alice.oknyx.animation.LevelAnimator(new com.yandex.alice.oknyx.animation.spirit.VoiceCenterArtistUpdateListener(this, 0), 200L);
                this.blurredAnimator = new com.yandex.alice.oknyx.animation.LevelAnimator(new com.yandex.alice.oknyx.animation.spirit.VoiceCenterArtistUpdateListener(this, 1), 200L);
                this.blurredCircleDrawer = new BlurredCircleDrawer(1, 24.0f);
                break;
            default:
                this.sharpWalker = new PathWalker();
                this.blurredWalker = new PathWalker();
                // The listeners cast the animated value to Float, so these animators must animate
                // floats.
                this.solidAnimator = new com.yandex.alice.oknyx.animation.LevelAnimator(animator -> {
                    this.solidLevel = (Float) animator.getAnimatedValue();
                }, 200L);
                this.blurredAnimator = new com.yandex.alice.oknyx.animation.LevelAnimator(animator -> {
                    this.blurredLevel = (Float) animator.getAnimatedValue();
                }, 200L);
                this.blurredCircleDrawer = new BlurredCircleDrawer(0, 24.0f);
                break;
        }
        this.center = new PointF();
        // Flag 1 is ANTI_ALIAS_FLAG. ADD sums this paint's colour with what is already drawn, and
        // -1 is opaque white until setColor or setShader changes it.
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        paint.setColor(-1);
        this.mainPaint = paint;
        // Once started, it runs from 0 to 1 linearly every 2000 ms without end; the constructor
        // does not start it.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(2000L);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new LinearInterpolator());
        this.centerAnimator = ofFloat;
    }

    @Override
    public void setShader(LinearGradient gradient) {
        this.mainPaint.setShader(gradient);
    }

    @Override
    public final void setSquareSize(float size) {
        this.size = size;
    }

    /**
     * Adds to the current center instead of replacing it, so repeated calls accumulate; setCenter
     * sets an absolute position.
     */
    @Override
    public final void setTranslation(float dx, float dy) {
        this.center.x += dx;
        this.center.y += dy;
    }

    @Override
    public final void setRotation(float rotation) {
        // Rotation is ignored.
    }

    @Override
    public final void setStrokeWidth(float width) {
        this.mainPaint.setStrokeWidth(width);
    }

    @Override
    public final void setColor(int color) {
        this.mainPaint.setColor(color);
    }

    /**
     * Maps 0..1 to 0..255 by rounding, then clamping. For example, 0.5 gives 128, 1.2 gives 306
     * and then 255, and negative values give 0.
     */
    @Override
    public final void setAlpha(float alpha) {
        this.mainPaint.setAlpha(MathUtils.clamp(MathKt.roundToInt(alpha * 255.0f), 0, 255));
    }

    @Override
    public final void setPaintStyle(Paint.Style style) {
        this.mainPaint.setStyle(style);
    }

    public final void setCenter(int x, int y) {
        this.center.set((float) x, (float) y);
    }

    /**
     * Acts only when visibility changes. Showing starts centerAnimator if config is set and
     * cancels it otherwise; hiding cancels it along with both level animators.
     */
    @Override
    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            Object config = this.config;
            if (visible && config != null) {
                this.centerAnimator.start();
            } else {
                this.centerAnimator.cancel();
            }
            if (!visible) {
                switch (this.$r8$classId) {
                    case 0:
                        ((com.yandex.alice.oknyx.animation.LevelAnimator) this.solidAnimator).imageLoader.cancel();
                        ((com.yandex.alice.oknyx.animation.LevelAnimator) this.blurredAnimator).imageLoader.cancel();
                        break;
                    default:
                        ((com.yandex.alice.oknyx.animation.LevelAnimator) this.solidAnimator).imageLoader.cancel();
                        ((com.yandex.alice.oknyx.animation.LevelAnimator) this.blurredAnimator).imageLoader.cancel();
                        break;
                }
            }
        }
    }
}
