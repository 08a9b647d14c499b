/*
 * Animates the RECOGNIZING state: 250 ms from the zero state to the base state on start, a pulsing
 * 1800 ms loop, and 250 ms back to the zero state on exit. One frame mutator is attached to the
 * main animator and also drives a LevelAnimator. While mStatus is 2, setVoicePower pushes scaled
 * voice levels into that LevelAnimator. Stopping the main cycle cancels the level animation.
 */
package com.yandex.alice.oknyx.animation.classic;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.LevelAnimator;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimator$State;
import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;
import com.yandex.quark.oknyx.OknyxAnimator;

import java.util.ArrayList;

import yads.AnimatorChecks$$ExternalSyntheticLambda0;

public final class OknyxRecognizerAnimationController extends OknyxAnimationControllerBase {

    /**
     * Created with this controller; shared by the main animator (via frameMutator) and
     * mVoicePowerAnimator.
     */
    public final OknyxShazamAnimationController$VibrateFrameMutator mFrameMutator =
            new OknyxShazamAnimationController$VibrateFrameMutator(this);
    /**
     * Eases toward the voice-power targets; its ValueAnimator supplies the interpolator and
     * duration that setVoicePower reuses and is cancelled on stop.
     */
    public final LevelAnimator mVoicePowerAnimator =
            new LevelAnimator(mFrameMutator, 100L);

    public final OknyxAnimationView mAnimationView;

    public final float mMaxCircleDelta;

    public final OknyxAnimationData mBaseState;
    public final OknyxAnimationData mZeroState;

    public OknyxRecognizerAnimationController(OknyxAnimationView animationView,
            StateDataKeeper stateDataKeeper) {
        mAnimationView = animationView;

        mZeroState = stateDataKeeper.getDefaultZeroStateData(AnimationState.RECOGNIZING);
        mBaseState = stateDataKeeper.getDataForState(AnimationState.RECOGNIZING);

        // Computed once from the base state, for example helper circle 1.0 minus morpher 0.6 gives
        // 0.4.
        mMaxCircleDelta = mBaseState.helperIndicatorCircle.size - mBaseState.morpher.size;
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState fromState) {
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
        builder.state(mZeroState);
        builder.transition(250L);
        return builder.endingState(mBaseState);
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
        builder.frameMutator(mFrameMutator);
        builder.state(mBaseState);
        // Loop: base state, a decelerating segment weighted 0.55, a shrunk state, an accelerating
        // segment weighted 0.45, base state; the weights sum to 1 over the 1800 ms cycle.
        OknyxAnimator$StateTransition growTransition = OknyxAnimator.stateTransitionBuilder();
        growTransition.weight = 0.55F;
        growTransition.interpolator = new DecelerateInterpolator();
        builder.transition(growTransition);
        // Reads the builder's state list directly to get the last added state, here mBaseState,
        // which the shrunk copy is built from.
        ArrayList useCases = (ArrayList) builder.mUseCases;
        OknyxAnimationData previousData;
        if (!useCases.isEmpty()) {
            previousData = ((OknyxAnimator$State) useCases.get(useCases.size() - 1)).data;
        } else {
            previousData = null;
        }
        if (previousData != null) {
            // Shrunk copy of the previous state
            OknyxAnimationData data = new OknyxAnimationData(previousData);
            // Scales three sizes to 85 percent, for example 1.0 becomes 0.85.
            data.backgroundCircle.size *= 0.85F;
            data.morpher.size *= 0.85F;
            data.helperIndicatorCircle.size *= 0.85F;
            useCases.add(new OknyxAnimator$State(data, null));
            OknyxAnimator$StateTransition shrinkTransition = OknyxAnimator.stateTransitionBuilder();
            shrinkTransition.weight = 0.45F;
            shrinkTransition.interpolator = new AccelerateInterpolator();
            builder.transition(shrinkTransition);
            OknyxAnimator animator = builder.endingState(mBaseState);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setDuration(1800L);
            return animator;
        }
        // With no previous state the loop cannot be built, so it reports the missing state and
        // returns null.
        AnimatorChecks$$ExternalSyntheticLambda0.reportMissingState();
        return null;
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState toState) {
        OknyxAnimationData currentData = mAnimationView.getData();
        OknyxAnimationData data = new OknyxAnimationData(currentData);
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
        builder.state(data);
        builder.transition(250L);
        return builder.endingState(mZeroState);
    }

    @Override
    public final void doStopMainCycle() {
        // The level animator is cancelled too, so a voice-level animation in flight stops with the
        // cycle.
        super.doStopMainCycle();
        ((ValueAnimator) mVoicePowerAnimator.imageLoader).cancel();
    }

    @Override
    public final void setVoicePower(float voicePower) {
        // Voice power is ignored unless mStatus is 2.
        if (mStatus == 2) {
            // Scales by 1.5, caps at 1, then maps onto 0..0.66: 0.4 gives 0.6 and then 0.396,
            // while 0.8 gives 1.2, capped to 1, then 0.66.
            float scaledPower = voicePower * 1.5F;
            float finalCircleSize = (scaledPower > 1.0F ? 1.0F : scaledPower) * 0.66F;
            ValueAnimator animator = (ValueAnimator) mVoicePowerAnimator.imageLoader;
            // Reuses the level animator's current interpolator and duration for each new target.
            mVoicePowerAnimator.animateTo(finalCircleSize, animator.getInterpolator(), animator.getDuration());
        }
    }
}
