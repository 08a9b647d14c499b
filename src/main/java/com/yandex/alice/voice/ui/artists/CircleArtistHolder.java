/*
 * Draws a filled circle that pulses between a minimum and a maximum size as the shared fraction
 * changes. On each frame the size is min + (max - min) * fraction. The minimum is a fixed
 * configured size, or viewSize times its multiplier when configured negative. The maximum is
 * likewise fixed, or the minimum times its own multiplier. Turning animation off hides the circle
 * and shrinks it to zero, and the dark theme flag switches between two alpha values.
 */
package com.yandex.alice.voice.ui.artists;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.CircleArtist;

import kotlin.math.MathKt;

public final class CircleArtistHolder extends ArtistHolder {

    public final float darkAlpha;
    public final int maxPulseSize;
    public final float maxPulseSizeMultiplier;
    public final int minPulseSize;
    public final float minPulseSizeMultiplier;

    public final float lightAlpha;

    @NonNull
    public final CircleArtist artist;

    public CircleArtistHolder(float lightAlpha, float darkAlpha, int color, int minPulseSize, float minPulseSizeMultiplier, int maxPulseSize, float maxPulseSizeMultiplier) {
        this.lightAlpha = lightAlpha;
        this.darkAlpha = darkAlpha;
        this.minPulseSize = minPulseSize;
        this.minPulseSizeMultiplier = minPulseSizeMultiplier;
        this.maxPulseSize = maxPulseSize;
        this.maxPulseSizeMultiplier = maxPulseSizeMultiplier;
        CircleArtist circleArtist = new CircleArtist(1);
        circleArtist.setPaintStyle(Paint.Style.FILL);
        circleArtist.setColor(color);
        circleArtist.mIsVisible = true;
        circleArtist.setAlpha(lightAlpha);
        this.artist = circleArtist;
    }

    // A negative configured size means the size is derived from the view size
    public final int getMinPulseSize() {
        Integer configured = this.minPulseSize;
        if (configured.intValue() < 0) {
            configured = null;
        }
        // Example: minPulseSize -1, viewSize 100 and minPulseSizeMultiplier 0.6 give
        // roundToInt(60.0) = 60, while a minPulseSize of 40 is returned unchanged.
        return configured != null ? configured.intValue() : MathKt.roundToInt(this.viewSize * this.minPulseSizeMultiplier);
    }

    @Override
    public final void drawNextFrame(Canvas canvas) {
        boolean isAnimating = this.isAnimating;
        CircleArtist circleArtist = this.artist;
        if (!isAnimating) {
            // Resetting fraction means a later re-enable starts from the minimum size until
            // fraction is set again; nothing is drawn on this frame.
            this.fraction = 0.0f;
            circleArtist.setSize(0.0f, 0.0f);
            return;
        }
        int maxPulseSize = this.maxPulseSize;
        Integer configuredMax = maxPulseSize;
        if (maxPulseSize < 0) {
            configuredMax = null;
        }
        // Example: maxPulseSize -1, a minimum of 60 and maxPulseSizeMultiplier 1.5 give
        // roundToInt(90.0) - 60 = 30. At fraction 0.5 the circle's size is then 60 + 15 = 75.
        int pulseRange = (configuredMax != null ? configuredMax.intValue() : MathKt.roundToInt(getMinPulseSize() * this.maxPulseSizeMultiplier)) - getMinPulseSize();
        float baseSize = getMinPulseSize();
        float size = (pulseRange * this.fraction) + baseSize;
        circleArtist.setSize(size, size);
        circleArtist.draw(canvas);
    }

    @Override
    public final void setAnimationEnabled(boolean isAnimating) {
        this.isAnimating = isAnimating;
        this.artist.mIsVisible = isAnimating;
    }

    @Override
    public final void setCenter(int x, int y) {
        this.artist.setCenter(x, y);
    }

    @Override
    public final void setDarkThemeEnabled(boolean enabled) {
        CircleArtist circleArtist = this.artist;
        if (enabled) {
            // Both alphas are kept so the theme can be switched back and forth at any time; the
            // circle starts with lightAlpha.
            circleArtist.setAlpha(this.darkAlpha);
        } else {
            circleArtist.setAlpha(this.lightAlpha);
        }
    }

}
