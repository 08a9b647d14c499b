/*
 * Copies each frame value of a ValueAnimator into one of two float levels on a shared
 * VoiceCenterArtist. Which level is set is fixed once by the target passed to the constructor. The
 * animator must produce Float values.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.animation.ValueAnimator;

import com.yandex.quark.oknyx.VoiceCenterArtist;

public final class VoiceCenterArtistUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // 0 animates the solid level, any other value the blurred level
    public final int target;
    public final VoiceCenterArtist artist;

    public VoiceCenterArtistUpdateListener(VoiceCenterArtist voiceCenterArtist, int target) {
        this.target = target;
        this.artist = voiceCenterArtist;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes Float values. An animator that produces any other value type makes this
        // line throw ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        VoiceCenterArtist voiceCenterArtist = this.artist;
        switch (this.target) {
            case 0:
                voiceCenterArtist.solidLevel = floatValue;
                return;
            default:
                voiceCenterArtist.blurredLevel = floatValue;
                return;
        }
    }
}
