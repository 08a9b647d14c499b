/*
 * Paints the cloud background through the paintShadow helper and, while the sheet is close to
 * fullscreen, moves that drawing vertically before painting it. The constructor builds a filled,
 * anti-aliased paint with a shadow layer whose color follows the decoration ordinal, and setAlpha
 * and setColorFilter forward to that paint. setFullscreenProgress and the public progress field
 * together decide the vertical shift applied in draw. Bounds changes resize the lazily built
 * landscape path drawable and rewrite its viewport to match the new height.
 */
package com.yandex.alice.ui.cloud2.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.common.base.Splitter;
import com.yandex.alice.experiments.CoralAliceDecoration;
import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda3;
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable;
import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class AliceCloud2BackgroundDrawable extends Drawable {
    /**
     * Sheet position toward fullscreen; exactly 0 takes the untranslated draw path, and the shift
     * only starts once it exceeds 0.9.
     */
    public float fullscreenProgress;
    public final Object landscapeBg$delegate;
    /**
     * Largest vertical shift, reached when fullscreenProgress is 1; getFullscreenShift scales it
     * down linearly.
     */
    public float maxFullscreenShift;
    public final float maxRadius;
    public final Paint paint;
    public final Splitter paintShadow;
    /**
     * Starts at 1 and multiplies the fullscreen shift in draw, so 0 cancels the shift entirely.
     */
    public float progress;
    /**
     * Compared with the current bounds width so the landscape path is rebuilt only when the width
     * differs.
     */
    public int rootWidth;

    public AliceCloud2BackgroundDrawable(Context context, CoralAliceDecoration coralAliceDecoration) {
        this.maxRadius = context.getResources().getDimension(R.dimen.alice_cloud2_bg_default_radius);
        float dimension = context.getResources().getDimension(R.dimen.alice_cloud2_shadow_radius);
        // Ordinal 0 and any ordinal above 2 keep the default shadow color; 1 picks the coral color
        // and 2 the pink one.
        int ordinal = coralAliceDecoration.ordinal();
        int i = R.color.alice_cloud2_shadow_color;
        if (ordinal != 0) {
            if (ordinal == 1) {
                i = R.color.alice_cloud2_searchday_coral_shadow_color;
            } else if (ordinal == 2) {
                i = R.color.alice_cloud2_searchday_pink_shadow_color;
            }
        }
        int color = ContextCompat.getColor(context, i);
        Paint paint2 = new Paint();
        paint2.setColor(ContextCompat.getColor(context, R.color.alice_cloud2_bg_color));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        // Zero x and y offsets spread the shadow evenly around the filled shape.
        paint2.setShadowLayer(dimension, 0.0f, 0.0f, color);
        this.paint = paint2;
        this.paintShadow = new Splitter(this, 16);
        // LazyThreadSafetyMode.NONE does no locking, so the landscape background should first be
        // touched from a single thread.
        this.landscapeBg$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdViewController$$ExternalSyntheticLambda3(this, 7));
        this.progress = 1.0f;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Skipping the save and translate when there is no fullscreen progress leaves the ordinary
        // draw unchanged.
        if (this.fullscreenProgress == 0.0f) {
            this.paintShadow.draw(canvas);
            return;
        }
        // Example: fullscreenProgress 0.95 with progress 1 gives half of maxFullscreenShift;
        // progress 0.5 halves that again.
        float fullscreenShift = getFullscreenShift() * this.progress;
        int save = canvas.save();
        canvas.translate(0.0f, fullscreenShift);
        // The finally block restores the canvas even if drawing throws, so the translation cannot
        // leak into later drawing.
        try {
            this.paintShadow.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public final float getFullscreenShift() {
        // The divisor equals 1f - 0.9f in float arithmetic, so progress 1 maps exactly to 1; for
        // example 0.95 gives 0.5, and anything at or below 0.9 clamps to 0.
        return RangesKt.coerceIn((this.fullscreenProgress - 0.9f) / 0.100000024f, 0.0f, 1.0f) * this.maxFullscreenShift;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the rounded shape and its shadow leave
        // transparent pixels.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        if (getBounds().width() != 0) {
            if (this.rootWidth != getBounds().width()) {
                LandscapeBackground landscapeBackground = (LandscapeBackground) ((Lazy) this.landscapeBg$delegate).getValue();
                PathParser$PathDataNode[] pathDataNodeArr = landscapeBackground.completelyVisibleLand;
                MorphablePathArtistDrawable morphablePathArtistDrawable = landscapeBackground.landscapeBg;
                // Guards the division by rect.width() below.
                if (rect.width() != 0) {
                    // Scale the path's viewport height to the new bounds, keeping a 375-unit wide viewport.
                    int roundToInt = MathKt.roundToInt(((float) rect.height()) * 1.2f);
                    // Example: bounds 300 by 500 give roundToInt 600 and a viewport height of 600
                    // * 375 / 300 = 750.
                    float width = (roundToInt * 375.0f) / ((float) rect.width());
                    Rect rect2 = new Rect(rect);
                    rect2.bottom = rect.top + roundToInt;
                    morphablePathArtistDrawable.setBounds(rect2);
                    // Node 5 of the landscape path holds the V375 segment, so its bottom edge now
                    // follows the stretched viewport height.
                    pathDataNodeArr[5].mParams[0] = width;
                    morphablePathArtistDrawable.overrideViewPort(375.0f, width);
                    // The node array was edited in place, so it is passed again for the change to
                    // take effect.
                    morphablePathArtistDrawable.mArtist.setPathData(pathDataNodeArr);
                }
            }
        }
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public final void setFullscreenProgress(float f) {
        // An unchanged value skips invalidation and avoids a needless redraw.
        if (this.fullscreenProgress != f) {
            this.fullscreenProgress = f;
            invalidateSelf();
        }
    }
}
