/*
 * Mutator that requests a voice-circle emission while its flag is set and scales the background
 * circle by the current level. It also records whether that size changed in the circle's update
 * mask.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.yandex.alice.oknyx.animation.LevelAnimator;

import com.airbnb.lottie.LottieDrawableExternalSyntheticLambda5;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$VoiceCirclesObject;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxRecognizingAnimationController$MicLevelMutator implements OknyxAnimationData$Mutator {

    public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2.5f);
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.5f);
    public final LevelAnimator animator = new LevelAnimator(
            new LottieDrawableExternalSyntheticLambda5(this, 15),
            200L);

    public float rawLevel;
    public float level;
    public long lastEmitTime;
    public long emitTime;
    public long updateTime;
    /**
     * Starts true so the first mutate call can request an emission; mutate clears it.
     */
    public boolean emit = true;

    @Override
    public final void mutate(OknyxAnimationData data) {
        OknyxAnimationData$OknyxObject backgroundCircle = data.backgroundCircle;
        float size;
        if (emit) {
            long currentTimeMillis = System.currentTimeMillis();
            // Throttles emission to at most one per 100 ms; a request inside that window is
            // dropped, because emit is cleared below either way.
            if (currentTimeMillis - lastEmitTime > 100L) {
                OknyxAnimationData$VoiceCirclesObject voiceCircles = data.voiceCircles;
                voiceCircles.speaking = false;
                voiceCircles.emit = true;
                lastEmitTime = currentTimeMillis;
            }

            emit = false;
        }

        data.voiceCenter.level = rawLevel;
        size = backgroundCircle.size;
        // Scales by 1 + 0.2 × level: level 0.5 turns size 100 into 110, and level 0 leaves it
        // unchanged.
        backgroundCircle.size = (level * (float) 0.2D + 1) * size;

        // keep the flag once set, otherwise raise it when the size changed
        backgroundCircle.getUpdateMask().sizeChanged =
                backgroundCircle.getUpdateMask().sizeChanged || size != backgroundCircle.size;
    }
}
