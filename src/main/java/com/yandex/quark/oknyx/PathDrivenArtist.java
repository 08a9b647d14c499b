/*
 * Holds the drawing state for one path-driven shape: a single anti-aliased Paint, a square bounds
 * rectangle placed around a center point, rotation, translation, and walkers that map an animation
 * path into those bounds. The variant chosen at construction decides which config and walker
 * classes fill the Object-typed fields, and every setter and cast below must agree with it.
 * setSquareSize is the step that ties the state together: it rebuilds the bounds around the
 * current center, re-fits the path walker to them, and derives the fragment circle radius from the
 * config. Call setCenter before setSquareSize so the bounds are centered.
 */
package com.yandex.quark.oknyx;

import com.yandex.alicekit.core.utils.AnimationUtils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;



import androidx.core.math.MathUtils;

import kotlin.math.MathKt;


/**
 * The two setter variants are consistent only for variant 0 and 1: the constructor treats every
 * value other than 1 as 0, while the setters treat every value other than 0 as 1.
 */
public final class PathDrivenArtist implements com.yandex.alicekit.core.artist.Artist, Artist {
    public final Paint mainPaint;
    public final RectF mainBounds = new RectF();
    public boolean visible;

    public float rotation;
    public final PointF center = new PointF();
    public float fraction;
    /**
     * Copied once from the default config at construction, so later config changes do not reach
     * these fields.
     */
    public float tailFraction, tailDecay;
    /**
     * Moved to the center by setCenter; PathIdleMutator reads head minus center as the shape's
     * offset.
     */
    public PointF head;
    public final PointF headVelocity;
    /**
     * A PathWalker in both variants; recalculateRealPositions reads the variant's config.
     */
    public final Object pathWalker;
    public final Object scaleWalker;

    public final PointF translation;
    /**
     * Half of square size times the config's fragmentsSizeRatio, refreshed only when setSquareSize
     * changes the size.
     */
    public float circleRadius;

    // In the alicekit variant, config holds a walker and endingWalker holds the config.
    public Object config;
    public Object endingWalker;

    // Selects the implementation: 0 uses the local config and PathWalker, 1 the alicekit ones.
    public final int variant;

    public PathDrivenArtist(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1: {
                this.mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // ADD blending sums color channels where drawings overlap, so overlapping
                // fragments brighten.
                this.mainPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                this.pathWalker = new PathWalker();
                this.scaleWalker = new PathWalker();
                this.translation = new PointF();
                this.head = new PointF();
                this.visible = true;
                // Default config, built with all fields empty or zero apart from the flag mask;
                // its tail values seed tailFraction and tailDecay.
                com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig config1 = new com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig();
                this.endingWalker = config1;
                this.tailFraction = config1.getTailFraction();
                this.tailDecay = config1.getTailDecay();
                this.headVelocity = new PointF();
                this.config = new PathWalker();
                break;
            }
            default: {
                this.mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.mainPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                this.pathWalker = new PathWalker();
                this.scaleWalker = new PathWalker();
                this.translation = new PointF();
                this.head = new PointF();
                this.visible = true;
                // Default local config; unlike variant 1, it is stored in config, and endingWalker
                // gets a fresh PathWalker.
                PathDrivenArtistConfig config1 = new PathDrivenArtistConfig();
                this.config = config1;
                this.tailFraction = config1.getTailFraction();
                this.tailDecay = config1.getTailDecay();
                this.headVelocity = new PointF();
                this.endingWalker = new PathWalker();
                break;
            }
        }
    }

    @Override
    public final void setAlpha(float f) {
        switch (variant) {
            case 0:
                // Clamps to 0..1, then scales to 0..255 and rounds, e.g. 0.5 gives 127.5, which
                // rounds to 128, and 1.5 clamps to 255.
                int roundToInt = MathKt.roundToInt(MathUtils.clamp(f, 0.0f, 1.0f) * 255.0f);
                this.mainPaint.setAlpha(roundToInt);
                return;
            default:
                int roundToInt2 = MathKt.roundToInt(MathUtils.clamp(f, 0.0f, 1.0f) * 255.0f);
                this.mainPaint.setAlpha(roundToInt2);
                return;
        }
    }

    /**
     * Does not touch mainBounds; the bounds are recentered only by the next setSquareSize call
     * with a different size.
     */
    public final void setCenter(int i, int i2) {
        switch (variant) {
            case 0:
                this.center.set((float) i, (float) i2);
                // Head starts at the center, so the head-minus-center offset is zero until
                // something moves the head.
                this.head.set((float) i, (float) i2);
                return;
            default:
                this.center.set((float) i, (float) i2);
                this.head.set((float) i, (float) i2);
                return;
        }
    }

    @Override
    public final void setColor(int i) {
        switch (variant) {
            case 0:
                this.mainPaint.setColor(i);
                return;
            default:
                this.mainPaint.setColor(i);
                return;
        }
    }

    @Override
    public final void setPaintStyle(Paint.Style style) {
        switch (variant) {
            case 0:
                this.mainPaint.setStyle(style);
                return;
            default:
                this.mainPaint.setStyle(style);
                return;
        }
    }

    @Override
    public final void setRotation(float f) {
        switch (variant) {
            case 0:
                this.rotation = f;
                return;
            default:
                this.rotation = f;
                return;
        }
    }

    /**
     * Applies to both variants without a switch, since it only touches the shared Paint.
     */
    @Override
    public void setShader(LinearGradient linearGradient) {
        this.mainPaint.setShader(linearGradient);
    }

    @Override
    public final void setSquareSize(float f) {
        switch (variant) {
            case 0:
                // Skips all work when width and height already match f, so repeated calls with the
                // same size keep the old bounds even if the center has since changed.
                if (!AnimationUtils.isEqual(this.mainBounds.width(), f) || !AnimationUtils.isEqual(this.mainBounds.height(), f)) {
                    // A center still at the origin anchors the bounds at the top-left corner,
                    // (0,0) to (f,f); otherwise they are centered, e.g. center (100,50) and f=40
                    // give (80,30)-(120,70).
                    if (this.center.equals(0.0f, 0.0f)) {
                        this.mainBounds.set(0.0f, 0.0f, f, f);
                    } else {
                        this.mainBounds.set(this.center.x - f / 2.0f, this.center.y - f / 2.0f, this.center.x + f / 2.0f, this.center.y + f / 2.0f);
                    }
                    // Must run after the bounds update, because the walker is fitted to the new
                    // bounds.
                    recalculateRealPositions();
                    // For example, f=100 with a ratio of 0.2 gives a radius of 10.
                    this.circleRadius = (f * ((PathDrivenArtistConfig) this.config).getFragmentsSizeRatio()) / 2.0f;
                    return;
                }
                return;
            default:
                if (!AnimationUtils.isEqual(this.mainBounds.width(), f) || !AnimationUtils.isEqual(this.mainBounds.height(), f)) {
                    if (this.center.equals(0.0f, 0.0f)) {
                        this.mainBounds.set(0.0f, 0.0f, f, f);
                    } else {
                        this.mainBounds.set(this.center.x - f / 2.0f, this.center.y - f / 2.0f, this.center.x + f / 2.0f, this.center.y + f / 2.0f);
                    }
                    recalculateRealPositions();
                    // Here the config lives in endingWalker, matching the variant-1 constructor.
                    this.circleRadius = (f * ((com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig) this.endingWalker).getFragmentsSizeRatio()) / 2.0f;
                    return;
                }
                return;
        }
    }

    @Override
    public final void setStrokeWidth(float f) {
        switch (variant) {
            case 0:
                this.mainPaint.setStrokeWidth(f);
                return;
            default:
                this.mainPaint.setStrokeWidth(f);
                return;
        }
    }

    @Override
    public final void setTranslation(float f, float f2) {
        switch (variant) {
            case 0:
                this.translation.set(f, f2);
                return;
            default:
                this.translation.set(f, f2);
                return;
        }
    }

    @Override
    public final void setVisible(boolean z) {
        switch (variant) {
            case 0:
                this.visible = z;
                return;
            default:
                this.visible = z;
                return;
        }
    }

    /**
     * Fits only pathWalker to the bounds: the target size is the bounds width and height times the
     * config scale, and the origin is the bounds' top-left corner; scaleWalker is left untouched.
     */
    public final void recalculateRealPositions() {
        switch (variant) {
            case 0:
                ((PathWalker) this.pathWalker).transform(this.mainBounds.width() * ((PathDrivenArtistConfig) this.config).getScale(), this.mainBounds.height() * ((PathDrivenArtistConfig) this.config).getScale(), this.mainBounds.left, this.mainBounds.top);
                return;
            default:
                ((PathWalker) this.pathWalker).transform(this.mainBounds.width() * ((com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig) this.endingWalker).getScale(), this.mainBounds.height() * ((com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig) this.endingWalker).getScale(), this.mainBounds.left, this.mainBounds.top);
                return;
        }
    }
}
