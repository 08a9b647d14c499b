package com.yandex.quark.oknyx;

import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;


public final class OknyxAnimator$State {

    public final OknyxAnimator$StateTransition transition;
    public final OknyxAnimationData data;

    /**
     * WeightEvaluator reads weight as this state's share. Weight and duration both start at -1,
     * like stateTransitionBuilder.
     */
    public OknyxAnimator$State(OknyxAnimationData data) {
        transition = OknyxAnimator.stateTransitionBuilder();
        this.data = data;
    }
}
