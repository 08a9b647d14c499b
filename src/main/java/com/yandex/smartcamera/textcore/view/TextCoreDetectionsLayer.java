/*
 * An abstract overlay layer that keeps lazily built paints for text blocks and for the selection,
 * and fades a background tint in or out. setShouldDraw records the wanted state and either sets
 * the tint at once or runs a 200 ms ARGB animation. Every new color goes through
 * setCurrentBackgroundColor, so a subclass that overrides the getter and setter receives all tint
 * changes. updateTheme re-tints the selection paint from the theme's accent color, and update and
 * reset are final no-ops.
 */
package com.yandex.smartcamera.textcore.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcam.tracking.view.Layer;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class TextCoreDetectionsLayer implements Layer {
    public final GraphicsOverlay graphicsOverlay;
    public final ThemeProvider themeProvider;
    /**
     * The full-strength tint, read once from resources; fades run between this color and its fully
     * transparent form.
     */
    public final int backgroundColor;
    /**
     * Holds the running fade so a later state change can cancel it.
     */
    public ValueAnimator alphaAnimator;
    public boolean shouldDraw;
    public int currentBackgroundColor;
    public final Object paintDelegate;
    public final Object selectionPaintDelegate;

    public TextCoreDetectionsLayer(final GraphicsOverlay graphicsOverlay,
                                   ThemeProvider themeProvider) {
        this.graphicsOverlay = graphicsOverlay;
        this.themeProvider = themeProvider;
        // The paint is built on the first getValue call. NONE mode does no locking, so the layer
        // must stay on one thread. Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paintDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            Paint paint = new Paint(1);
            paint.setColor(
                graphicsOverlay.trackingResultsView.getResources()
                    .getColor(R.color.smartcamera_textcore_blocks_layer_block, null));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            return paint;
        });
        selectionPaintDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            Paint paint = new Paint(1);
            // An alpha of 76 out of 255 gives the accent color about 30% opacity.
            paint.setColor(ColorUtils.setAlphaComponent(this.themeProvider.getAccentBlue(),
                76));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            return paint;
        });
        backgroundColor =
            ContextCompat.getColor(graphicsOverlay.trackingResultsView.getContext(),
                R.color.smartcamera_textcore_blocks_layer_background);
    }

    @Override
    public final void update() {
    }

    @Override
    public final void reset() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public abstract void setViewBoundsRect(RectF rectF);

    public int getCurrentBackgroundColor() {
        return currentBackgroundColor;
    }

    public void setCurrentBackgroundColor(int color) {
        currentBackgroundColor = color;
    }

    /**
     * The same alpha of 76 is used here as when the paint was first built, so a theme change keeps
     * the selection's opacity and only swaps its hue.
     */
    public void updateTheme() {
        ((Paint) ((Lazy) this.selectionPaintDelegate).getValue()).setColor(
            ColorUtils.setAlphaComponent(this.themeProvider.getAccentBlue(),
                76));
    }

    public final void setShouldDraw(boolean shouldDraw, boolean animate) {
        // Returning early for an unchanged state lets callers invoke this on every frame without
        // restarting the fade.
        if (shouldDraw == this.shouldDraw) {
            return;
        }
        this.shouldDraw = shouldDraw;
        Animator animator = alphaAnimator;
        // Cancelling the old fade keeps two animators from writing the color at once; the color
        // stays wherever the cancelled fade left it.
        if (animator != null) {
            animator.cancel();
            alphaAnimator = null;
        }
        final int endColor = backgroundColor;
        if (!animate) {
            // Without animation the tint jumps straight to full color, or to 0, which is fully
            // transparent.
            setCurrentBackgroundColor(shouldDraw ? endColor : 0);
            return;
        }
        final ValueAnimator ofArgb;
        if (shouldDraw) {
            // The fade-in keeps the current RGB but zeroes its alpha. For example, from a current
            // value of 0 it runs from transparent black to backgroundColor.
            ofArgb = ValueAnimator.ofArgb(
                ColorUtils.setAlphaComponent(getCurrentBackgroundColor(), 0), endColor);
        } else {
            // The fade-out starts from the current value, which may be part-way through an
            // interrupted fade-in, so no visible jump occurs.
            ofArgb = ValueAnimator.ofArgb(getCurrentBackgroundColor(),
                ColorUtils.setAlphaComponent(endColor, 0));
        }

        ofArgb.setDuration(200L);
        // Each frame pushes the animated ARGB int through the overridable setter.
        ofArgb.addUpdateListener(animation -> this.setCurrentBackgroundColor(
            ((Integer) ofArgb.getAnimatedValue()).intValue()));
        ofArgb.start();

        alphaAnimator = ofArgb;
    }
}
