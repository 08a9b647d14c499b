/*
 * An animator listener that blends an Artist's color from a start ARGB value to a target one as a
 * ValueAnimator advances, then redraws the ImageView that shows it. The start and target of each
 * channel are kept as separate ints, fixed at construction.
 */
package com.yandex.music.view;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.widget.ImageView;

import com.yandex.alicekit.core.artist.Artist;

public final class StandbyAnimationController$$ExternalSyntheticLambda1 implements ValueAnimator.AnimatorUpdateListener {
    public final int startAlpha;
    public final int toAlpha;
    public final int startRed;
    public final int toRed;
    public final int startGreen;
    public final int toGreen;
    public final int startBlue;
    public final int toBlue;
    public final Artist artist;
    public final ImageView imageView;

    public StandbyAnimationController$$ExternalSyntheticLambda1(int startAlpha, int toAlpha, int startRed, int toRed, int startGreen, int toGreen, int startBlue, int toBlue, Artist artist, ImageView imageView) {
        this.startAlpha = startAlpha;
        this.toAlpha = toAlpha;
        this.startRed = startRed;
        this.toRed = toRed;
        this.startGreen = startGreen;
        this.toGreen = toGreen;
        this.startBlue = startBlue;
        this.toBlue = toBlue;
        this.artist = artist;
        this.imageView = imageView;
    }

    // Interpolates each ARGB channel between its start and target value
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // Example: startAlpha 0 and toAlpha 255 at a fraction of 0.5 give 127.5, which the int
        // cast truncates to 127.
        int alpha = (int) ((this.toAlpha - this.startAlpha) * floatValue + this.startAlpha);
        int red = (int) ((this.toRed - this.startRed) * floatValue + this.startRed);
        int green = (int) ((this.toGreen - this.startGreen) * floatValue + this.startGreen);
        int blue = (int) ((this.toBlue - this.startBlue) * floatValue + this.startBlue);
        // Color.argb packs the four channel values into one color int for the artist.
        this.artist.setColor(Color.argb(alpha, red, green, blue));
        // invalidate asks the view to redraw so the new color is drawn.
        this.imageView.invalidate();
    }
}
