/*
 * Decides on each frame whether voice circles should be emitted, driven by a list of fraction
 * thresholds. As a listener on a repeating animator, it records the current animated fraction and
 * resets on each repeat. As a mutator, it moves a cursor past every threshold the fraction has
 * exceeded and sets the emit flag on the shared animation data.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$VoiceCirclesObject;

import java.util.List;

public final class VoiceCirclesEmitter extends AnimatorListenerAdapter implements OknyxAnimationData$Mutator, ValueAnimator.AnimatorUpdateListener {
    public float fraction;
    public int programCounter;
    public List<Float> program;

    public VoiceCirclesEmitter(List<Float> list) {
        this.program = list;
    }

    @Override // com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator
    public final void mutate(OknyxAnimationData oknyxAnimationData) {
        boolean emitted = false;
        OknyxAnimationData$VoiceCirclesObject voiceCircles = oknyxAnimationData.voiceCircles;
        int size = this.program.size();
        // Emit when the animation fraction has passed at least one more program step
        while (true) {
            int i = this.programCounter;
            // The comparison is strict. With program [0.25, 0.5] and fraction 0.5, only 0.25 is
            // passed: the counter goes from 0 to 1 and emit is true. Several steps passed in one
            // frame still give a single emit.
            if (i >= size || !(this.fraction > ((Number) this.program.get(i)).floatValue())) {
                break;
            }
            this.programCounter++;
            emitted = true;
        }
        // The flag is written on every call, so it stays true only for frames in which the counter
        // moved.
        voiceCircles.emit = emitted;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.fraction = valueAnimator.getAnimatedFraction();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Resetting lets the program replay from its first step on each cycle. Without it, the
        // counter would stay at the list size and nothing would emit after the first cycle.
        this.fraction = 0.0f;
        this.programCounter = 0;
    }
}
