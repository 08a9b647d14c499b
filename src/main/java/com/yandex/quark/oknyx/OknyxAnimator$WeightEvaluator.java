/*
 * Index evaluator that spreads the animator's whole run over the states by their transition
 * weights instead of giving each state an equal segment. The inherited evaluate reaches this
 * override because the super constructor sets variant 0.
 */
package com.yandex.quark.oknyx;

import android.animation.TimeInterpolator;

import java.util.List;

public final class OknyxAnimator$WeightEvaluator extends OknyxAnimator$SimpleEvaluator {

    public final OknyxAnimator owner;

    public OknyxAnimator$WeightEvaluator(final OknyxAnimator oknyxAnimator) {
        super(oknyxAnimator);
        owner = oknyxAnimator;
    }

    @Override
    public final float doEvaluate(float fraction, float index) {
        final OknyxAnimator target = (OknyxAnimator) super.target;
        int index2 = 0;
        final List states = owner.mStates;
        final int n = states.size() - 1;
        // Turns segment-local progress into overall progress. Example: 3 states give n = 2, so
        // index 1 with fraction 0.5 becomes 0.75; weights 0.5 and 0.5 then pick state 1 with a
        // local fraction of 0.5.
        fraction = (fraction + index) / n;
        float v1 = 0f;
        int i = 0;
        while (i < states.size()) {
            final float v2 = v1 + ((OknyxAnimator$State) states.get(i)).transition.weight;
            if (v2 >= fraction) {
                index2 = i;
                break;
            }
            // Past the last weight the last state is used.
            index2 = i;
            i++;
            v1 = v2;
        }
        if (index2 == n) {
            index2 -= 1;
            fraction = 1f;
        } else {
            fraction = (fraction - v1) / ((OknyxAnimator$State) states.get(index2)).transition.weight;
            if (index2 != target.mEvaluatedIndex) {
                target.mEvaluatedIndex = index2;
                target.mIsIndexChanged = true;
            }
        }
        TimeInterpolator playerId = ((OknyxAnimator$State) target.mStates.get(index2)).transition.interpolator;
        return index2 + (playerId != null ? playerId.getInterpolation(fraction) : fraction);
    }
}
