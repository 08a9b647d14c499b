/*
 * Pairs one circle with its owning artist and a linear 0-to-1 ValueAnimator lasting 1450 ms. The
 * animator is set up here but not started, and each new circle starts out marked as speaking.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.yandex.alice.oknyx.animation.spirit.VoiceCirclesArtist;

public final class VoiceCirclesArtist$Circle {
    public final VoiceCirclesArtist artist;
    public final ValueAnimator animator;
    public float startRadius;
    public boolean speaking;

    public VoiceCirclesArtist$Circle(VoiceCirclesArtist voiceCirclesArtist) {
        this.artist = voiceCirclesArtist;
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(1450);
        animator.setInterpolator(new LinearInterpolator());
        this.animator = animator;
        this.speaking = true;
    }
}
