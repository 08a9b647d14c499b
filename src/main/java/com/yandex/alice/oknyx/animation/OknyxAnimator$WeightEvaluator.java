/*
 * Maps two values onto a position in an OknyxAnimator's state list using per-state weights. It
 * returns a state index plus the fraction through that state, and flags the animator when the
 * active index changes.
 */
package com.yandex.alice.oknyx.animation;

import android.animation.TimeInterpolator;

import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.quark.oknyx.OknyxAnimator$SimpleEvaluator;

import java.util.List;

public final class OknyxAnimator$WeightEvaluator extends OknyxAnimator$SimpleEvaluator {
    public final OknyxAnimator animator;

    public OknyxAnimator$WeightEvaluator(OknyxAnimator animator) {
        super(animator, (byte) 0);
        this.animator = animator;
    }

    @Override
    public final float doEvaluate(float fromValue, float toValue) {
        List states = this.animator.mStates;
        int statesCount = states.size();
        float weightSum = 0.0f;
        // The target is the sum of both inputs divided by the number of gaps between states. With
        // three states, inputs 0 and 1.5 give 0.75.
        float resultToEvaluate = (toValue + fromValue) / ((float) (statesCount - 1));
        int i = 0;
        int lastWeightedState = 0;
        // Weights are accumulated until the running total reaches the target. With weights 0.5,
        // 0.5 and target 0.75, the loop stops at index 1 with weightSum 0.5, giving progress 0.5
        // and a result of 1.5.
        while (i < statesCount) {
            float weightSum2 = ((OknyxAnimator$State) states.get(i)).transition.weight + weightSum;
            if (((double) weightSum2) >= ((double) resultToEvaluate)) {
                break;
            }
            lastWeightedState = i;
            weightSum = weightSum2;
            i++;
        }
        // No state reached the target weight: fall back to the last one passed.
        if (i >= statesCount) {
            i = lastWeightedState;
        }
        float progress = 1.0f;
        // At the last state, the index steps back one and progress stays 1, so the result equals
        // the last index and mEvaluatedIndex is left unchanged.
        if (i == statesCount - 1) {
            i--;
        } else {
            progress = (resultToEvaluate - weightSum) / ((OknyxAnimator$State) states.get(i)).transition.weight;
            if (i != this.animator.mEvaluatedIndex) {
                this.animator.mEvaluatedIndex = i;
                this.animator.mIsIndexChanged = true;
            }
        }
        TimeInterpolator interpolator = ((OknyxAnimator$State) this.animator.mStates.get(i)).transition.interpolator;
        if (interpolator != null) {
            progress = interpolator.getInterpolation(progress);
        }
        return ((float) i) + progress;
    }
}
