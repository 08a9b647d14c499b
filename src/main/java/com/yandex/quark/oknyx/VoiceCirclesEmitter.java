/*
 * Triggers circle emission from a list of fraction thresholds. The update callback records the
 * animator's fraction; mutate advances a counter past every threshold that fraction has exceeded
 * and sets emit for that call. Each repeat resets both values so the list plays again.
 */
package com.yandex.quark.oknyx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.List;


public final class VoiceCirclesEmitter
extends AnimatorListenerAdapter
implements OknyxAnimationData$Mutator, ValueAnimator.AnimatorUpdateListener {
    public List<Float> program;
    public float fraction;
    public int programCounter;

    public VoiceCirclesEmitter(List<Float> program) {
        this.program = program;
    }

    @Override
    public final void mutate(OknyxAnimationData aliceMenuActionsHandler) {
        OknyxAnimationData$VoiceCirclesObject voiceCirclesObject = (OknyxAnimationData$VoiceCirclesObject) aliceMenuActionsHandler.voiceCircles;
        int size = program.size();
        boolean changed = false;
        // The thresholds must be ascending, because the loop stops at the first one not yet
        // exceeded. For example, with [0.2, 0.5] and fraction 0.6 the counter reaches 2 and emit
        // is true; a later call passes nothing, so emit is false.
        for(; this.programCounter < size && this.fraction > (Float)program.get(programCounter); ++this.programCounter) {
            changed = true;
        }
        voiceCirclesObject.emit = changed;
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        fraction = 0;
        programCounter = 0;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        fraction = animator.getAnimatedFraction();
    }
}
