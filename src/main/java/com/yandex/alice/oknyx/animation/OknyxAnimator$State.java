/*
 * Pairs animation data with an optional mutator and its own transition settings. Weight and
 * duration start at -1. WeightEvaluator reads each state's weight and interpolator when it locates
 * progress across an animator's state list.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OknyxAnimator$State {
    @NonNull
    public final OknyxAnimationData data;
    @Nullable
    public final OknyxAnimationData$Mutator mutator;
    @NonNull
    public final OknyxAnimator$StateTransition transition = new OknyxAnimator$StateTransition();

    public OknyxAnimator$State(@NonNull OknyxAnimationData data, @Nullable OknyxAnimationData$Mutator
            mutator) {
        this.transition.weight = -1.0f;
        this.transition.duration = -1;
        this.data = data;
        this.mutator = mutator;
    }
}
