/*
 * Animates one float across the indices of a list of states, so the animated value marks the
 * position between state i and state i+1. Each constructor fills the value list with 0..n-1 and
 * picks a weight or simple evaluator from its flag. It copies the first state's data into current,
 * previous and next snapshots, and generates actors only on the current copy. It then adds an
 * update listener and uses linear timing. scaleDuration later rescales the duration relative to
 * the scale it last applied.
 */
package com.yandex.quark.oknyx;

import com.yandex.alicekit.core.utils.AnimationUtils;

import android.animation.ValueAnimator;
import android.view.View;

import com.facebook.shimmer.ShimmerDrawable$1;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;

import java.util.ArrayList;
import java.util.List;


public final class OknyxAnimator extends ValueAnimator {

    // Selects which kind of state data this animator drives (1: alice animation data, 0: local data).
    public final int variant;
    /**
     * These index fields start at -1, outside the valid state range 0..size-1.
     */
    public int mPreviousIndex = -1;
    public int mNextIndex = -1;
    public boolean mIsIndexChanged = false;
    public int mEvaluatedIndex = -1;
    /**
     * Scale last applied by scaleDuration. It starts at 1, so the first call multiplies the raw
     * duration.
     */
    public float mDurationScale = 1f;
    public final View mView;
    public final List mStates;
    public final float[] mValues;
    public final Object mCurrentStateData;
    public final Object mPreviousStateData;
    public final Object mNextStateData;
    public final List mFrameMutators;
    public final ArrayList mAnimationActors;

    /**
     * Builds a transition whose duration is -1; unlike stateTransitionBuilder it leaves weight at
     * its default.
     */
    public static OknyxAnimator$StateTransition transitionBuilder() {
        OknyxAnimator$StateTransition stateTransition = new OknyxAnimator$StateTransition();
        stateTransition.duration = -1L;
        return stateTransition;
    }

    public OknyxAnimator(com.yandex.alice.oknyx.animation.OknyxAnimationView oknyxAnimationView,
                         ArrayList states,
                         ArrayList frameMutators,
                         final boolean weight,
                         final long duration) {
        super();
        variant = 1;
        mView = oknyxAnimationView;
        mStates = states;
        // The states list must be non-empty, because the state at index 0 is read below; an empty
        // list makes get(0) throw.
        mValues = new float[mStates.size()];
        for (int i = 0; i < mValues.length; i++) {
            // Each value equals its own index, so three states give {0, 1, 2} and the animator
            // sweeps through them in order.
            mValues[i] = i;
        }
        setFloatValues(mValues);
        // A true weight flag selects the weight evaluator; otherwise the simple evaluator is used.
        setEvaluator(weight ? new com.yandex.alice.oknyx.animation.OknyxAnimator$WeightEvaluator(this)
                : new OknyxAnimator$SimpleEvaluator(this, (byte) 0));
        OknyxAnimationData data = ((com.yandex.alice.oknyx.animation.OknyxAnimator$State) mStates.get(0)).data;
        // The two snapshots below are copied from this copy and not from the state itself, so all
        // three begin with equal contents.
        mCurrentStateData = new OknyxAnimationData(data);
        mPreviousStateData = new OknyxAnimationData((OknyxAnimationData) mCurrentStateData);
        mNextStateData = new OknyxAnimationData((OknyxAnimationData) mCurrentStateData);
        ((OknyxAnimationData) mCurrentStateData).generateActors();
        mFrameMutators = frameMutators;
        mAnimationActors = new ArrayList<>();
        addUpdateListener(new ShimmerDrawable$1(this, 8));
        // On ValueAnimator, a null interpolator gives linear interpolation.
        setInterpolator(null);
        // A zero or negative duration leaves the ValueAnimator's default duration in place.
        if (duration > 0) {
            super.setDuration(duration);
        }
    }

    public OknyxAnimator(OknyxAnimationView oknyxAnimationView,
                         ArrayList states,
                         ArrayList frameMutators,
                         final boolean weight,
                         final long duration) {
        super();
        variant = 0;
        mView = oknyxAnimationView;
        mStates = states;
        mValues = new float[mStates.size()];
        for (int i = 0; i < mValues.length; i++) {
            mValues[i] = i;
        }
        setFloatValues(mValues);
        setEvaluator(weight ? new OknyxAnimator$WeightEvaluator(this) : new OknyxAnimator$SimpleEvaluator(this));
        // Same setup as the other constructor, but with local state data; variant 0 selects it in
        // scaleDuration.
        com.yandex.quark.oknyx.OknyxAnimationData data = ((OknyxAnimator$State) mStates.get(0)).data;
        mCurrentStateData = new com.yandex.quark.oknyx.OknyxAnimationData(data);
        mPreviousStateData = new com.yandex.quark.oknyx.OknyxAnimationData((com.yandex.quark.oknyx.OknyxAnimationData) mCurrentStateData);
        mNextStateData = new com.yandex.quark.oknyx.OknyxAnimationData((com.yandex.quark.oknyx.OknyxAnimationData) mCurrentStateData);
        ((com.yandex.quark.oknyx.OknyxAnimationData) mCurrentStateData).generateActors();
        mFrameMutators = frameMutators;
        mAnimationActors = new ArrayList<>();
        addUpdateListener(new ShimmerDrawable$1(this, 12));
        setInterpolator(null);
        if (duration > 0) {
            super.setDuration(duration);
        }
    }

    /**
     * Like transitionBuilder, but it also sets weight to -1.
     */
    public static OknyxAnimator$StateTransition stateTransitionBuilder() {
        OknyxAnimator$StateTransition stateTransition = new OknyxAnimator$StateTransition();
        stateTransition.weight = -1.0F;
        stateTransition.duration = -1L;
        return stateTransition;
    }

    /**
     * This does not touch mDurationScale, so a later scaleDuration divides the new raw duration by
     * the scale last stored.
     */
    @Override
    public final ValueAnimator setDuration(long duration) {
        return super.setDuration(duration);
    }

    /**
     * The new duration is the current duration times the ratio of the new scale to the old one.
     * For example, 400 ms at scale 1 becomes 200 ms after scaleDuration(0.5), and then 400*2 = 800
     * ms after scaleDuration(2), since 200*2/0.5 = 800. Both variants run the same arithmetic.
     */
    public final void scaleDuration(final float durationScale) {
        switch (variant) {
            case 0:
                // An unchanged scale skips the update, so repeated calls do not add truncation
                // error from the long cast.
                if (!AnimationUtils.isEqual(durationScale, mDurationScale)) {
                    super.setDuration((long) (getDuration() * durationScale / mDurationScale));
                    mDurationScale = durationScale;
                }
                return;
            default:
                if (!AnimationUtils.isEqual(durationScale, mDurationScale)) {
                    super.setDuration((long) (getDuration() * durationScale / mDurationScale));
                    mDurationScale = durationScale;
                }
                return;
        }
    }
}
