/*
 * Holds one emitted voice circle: a linear 0-to-1 animator lasting 1450 ms, the radius it starts
 * from, a speaking flag set to true on creation, and the owning artist.
 */
package com.yandex.quark.oknyx;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class VoiceCirclesArtist$Circle {
    public final ValueAnimator animator;
    public float startRadius;

    public boolean speaking;

    public final VoiceCirclesArtist artist;

    public VoiceCirclesArtist$Circle(final VoiceCirclesArtist artist) {
        this.artist = artist;
        this.animator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        this.animator.setDuration(1450L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.speaking = true;
    }
}
