/*
 * Keeps the paint, bounds and point state for a circle driven along a path, with each setter
 * writing straight into one shared Paint, RectF or PointF. setSquareSize does the main work: when
 * the size changes it resets the bounds to a square at the origin, refits the path walker through
 * recalculateRealPositions, derives the circle radius from the config's fragment-size ratio and
 * installs a radial gradient on the paint. The other setters only store their argument, and
 * setRotation ignores it. Where a method branches on classId, both branches run the same steps and
 * differ only in which config type they cast to.
 */
package com.yandex.quark.oknyx;

import com.yandex.alicekit.core.utils.AnimationUtils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;



import androidx.core.math.MathUtils;

import kotlin.math.MathKt;


/**
 * Two variants share this class, chosen by classId: 1 holds PathWalker walkers and the alicekit
 * config, any other value holds PathWalker walkers and the local config. Every cast below relies
 * on classId matching what the constructor built.
 */
public final class CirclePathDrivenArtist implements Artist, com.yandex.alicekit.core.artist.Artist {
    /**
     * Built as a PathWalker in both constructor branches but held as Object, so every use has to
     * cast it.
     */
    public final Object pathWalker;
    public final Object rotateWalker;
    public final Object scaleWalker;
    public final Paint mainPaint;
    public final PointF center;
    public float fraction;
    /**
     * Set by setSquareSize to a square from (0, 0) to (size, size); recalculateRealPositions reads
     * its width, height and top-left.
     */
    public final RectF mainBounds;
    public final PointF translation;
    public final PointF circleCenter;
    public final PointF prevCircleCenterPoint;
    /**
     * Half the square size times the config's fragments size ratio, recomputed on each real size
     * change; it also sizes the radial gradient.
     */
    public float circleRadius;
    /**
     * Starts true; setVisible only stores the flag.
     */
    public boolean visible = true;
    /**
     * One of two CirclePathDrivenArtistConfig types, picked by the constructor from classId;
     * methods cast it back according to classId.
     */
    public Object config;
    public final int classId;

    /**
     * Both branches build the same fresh Paint, bounds, points and three walkers, so only config
     * differs by classId; the circle centre points start at (0, 0) and the bounds stay empty until
     * setSquareSize runs.
     */
    public CirclePathDrivenArtist(int n) {
        this.classId = n;
        switch (n) {
            case 1: {
                this.mainPaint = new Paint();
                this.mainBounds = new RectF();
                this.center = new PointF();
                this.pathWalker = new PathWalker();
                this.rotateWalker = new PathWalker();
                this.scaleWalker = new PathWalker();
                this.translation = new PointF();
                this.circleCenter = new PointF(0.0f, 0.0f);
                this.prevCircleCenterPoint = new PointF(0.0f, 0.0f);
                this.config = new com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig();
                return;
            }
        }
        this.mainPaint = new Paint();
        this.mainBounds = new RectF();
        this.center = new PointF();
        this.pathWalker = new PathWalker();
        this.rotateWalker = new PathWalker();
        this.scaleWalker = new PathWalker();
        this.translation = new PointF();
        this.circleCenter = new PointF(0.0f, 0.0f);
        this.prevCircleCenterPoint = new PointF(0.0f, 0.0f);
        this.config = new CirclePathDrivenArtistConfig();
    }

    /**
     * Scales the walker's path to the bounds times config.scale and offsets it to the bounds'
     * top-left. For example, 100x100 bounds at (0, 0) with scale 0.5 give transform(50, 50, 0, 0).
     * Case 0 reads the local config and every other classId the alicekit one.
     */
    public final void recalculateRealPositions() {
        switch (this.classId) {
            case 0: {
                PathWalker pathWalker = (PathWalker)this.pathWalker;
                RectF rectF = this.mainBounds;
                pathWalker.transform(rectF.width() * ((CirclePathDrivenArtistConfig)this.config).getScale(), rectF.height() * ((CirclePathDrivenArtistConfig)this.config).getScale(), rectF.left, rectF.top);
                return;
            }
        }
        PathWalker pathWalker = (PathWalker)this.pathWalker;
        RectF rectF = this.mainBounds;
        pathWalker.transform(rectF.width() * ((com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig)this.config).getScale(), rectF.height() * ((com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig)this.config).getScale(), rectF.left, rectF.top);
    }

    @Override
    public final void setAlpha(float f) {
        switch (this.classId) {
            case 1: {
                // Clamps to 0..1, then scales to the Paint alpha range 0..255 with rounding: 0.5
                // gives 127.5, which rounds to 128; -0.2 gives 0 and 1.7 gives 255.
                int n2 = MathKt.roundToInt(MathUtils.clamp(f, 0.0f, 1.0f) * 255.0f);
                this.mainPaint.setAlpha(n2);
                return;
            }
        }
        int n = MathKt.roundToInt(MathUtils.clamp(f, 0.0f, 1.0f) * 255.0f);
        this.mainPaint.setAlpha(n);
    }

    public final void setCenter(int n, int n2) {
        switch (this.classId) {
            case 1: {
                // Stores the integer coordinates as floats in the shared center point; nothing
                // else is recomputed.
                this.center.set(n, n2);
                return;
            }
        }
        this.center.set(n, n2);
    }

    @Override
    public void setColor(int n) {
        // Paint.setColor writes all four ARGB channels, so calling it after setAlpha replaces that
        // alpha; while a shader is set, Android paints with the shader and uses only the alpha of
        // this color.
        this.mainPaint.setColor(n);
    }

    @Override
    public final void setPaintStyle(Paint.Style style) {
        switch (this.classId) {
            case 1: {
                this.mainPaint.setStyle(style);
                return;
            }
        }
        this.mainPaint.setStyle(style);
    }

    @Override
    public final void setRotation(float f) {
        // Both branches return without using the angle, so rotation has no effect on this artist.
        if (this.classId == 1) return;
    }

    @Override
    public void setShader(LinearGradient linearGradient) {
        // Replaces any gradient installed by setSquareSize; a later size change overwrites this
        // shader in turn, so the call order decides which shader stays.
        this.mainPaint.setShader(linearGradient);
    }

    @Override
    public final void setSquareSize(float f) {
        switch (this.classId) {
            case 0: {
                RectF rectF = this.mainBounds;
                // Skips all work when width and height already match f by AnimationUtils.isEqual,
                // so repeated calls with the same size neither rebuild the shader nor refit the
                // path.
                if (!AnimationUtils.isEqual(rectF.width(), f) || !AnimationUtils.isEqual(rectF.height(), f)) {
                    rectF.set(0.0f, 0.0f, f, f);
                    // Must come after the bounds update, since recalculateRealPositions reads the
                    // new width, height and top-left.
                    this.recalculateRealPositions();
                    // For f = 200 and a ratio of 0.2, the radius is 200 * 0.2 / 2 = 20.
                    this.circleRadius = f * ((CirclePathDrivenArtistConfig)this.config).getFragmentsSizeRatio() / 2;
                    // The gradient centre sits 0.8r right and 0.8r up (negative y) with a radius
                    // of 1.5r; for r = 20 that is centre (16, -16) and radius 30. Colors, stops
                    // and tile mode come from the config's paint config.
                    RadialGradient radialGradient = new RadialGradient(0.8f * this.circleRadius, 0.8f * -this.circleRadius, this.circleRadius * 1.5f, ((CirclePathDrivenArtistConfig)this.config).getPaintConfig().getColors(), ((CirclePathDrivenArtistConfig)this.config).getPaintConfig().getStops(), ((CirclePathDrivenArtistConfig)this.config).getPaintConfig().getTileMode());
                    this.mainPaint.setShader(radialGradient);
                }
                return;
            }
        }
        // Same steps as the case 0 branch, reading the other config type.
        RectF rectF = this.mainBounds;
        if (!AnimationUtils.isEqual(rectF.width(), f) || !AnimationUtils.isEqual(rectF.height(), f)) {
            rectF.set(0.0f, 0.0f, f, f);
            this.recalculateRealPositions();
            this.circleRadius = f * ((com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig)this.config).getFragmentsSizeRatio() / 2;
            RadialGradient radialGradient = new RadialGradient(0.8f * this.circleRadius, 0.8f * -this.circleRadius, this.circleRadius * 1.5f, ((com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig)this.config).getPaintConfig().getColors(), ((com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig)this.config).getPaintConfig().getStops(), ((com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig)this.config).getPaintConfig().getTileMode());
            this.mainPaint.setShader(radialGradient);
        }
    }

    @Override
    public final void setStrokeWidth(float f) {
        switch (this.classId) {
            case 1: {
                this.mainPaint.setStrokeWidth(f);
                return;
            }
        }
        this.mainPaint.setStrokeWidth(f);
    }

    @Override
    public final void setTranslation(float f, float f2) {
        switch (this.classId) {
            case 1: {
                // Only stored; neither the bounds nor the path are recomputed.
                this.translation.set(f, f2);
                return;
            }
        }
        this.translation.set(f, f2);
    }

    @Override
    public final void setVisible(boolean bl) {
        switch (this.classId) {
            case 1: {
                this.visible = bl;
                return;
            }
        }
        this.visible = bl;
    }
}
