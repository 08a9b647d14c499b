/*
 * Builds entry and exit animators for an error display on top of a simple controller. When the
 * given state equals mBaseState, a 500 ms tween runs from the view's current data to the keeper's
 * data. Otherwise exits take 250 ms to the default zero data, and entries defer to the superclass.
 * Every exit animator starts from a new object built from the current view data and ends with the
 * error circle visible.
 */
package com.yandex.alice.oknyx.animation.classic;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.quark.oknyx.OknyxAnimator;

public final class OknyxErrorAnimationController extends OknyxSimpleAnimationController {
    public final AnimationState mBaseState;
    public final OknyxAnimationView mAnimationView;
    public final com.yandex.alice.oknyx.animation.classic.StateDataKeeper  mStateDataKeeper;
    public final AnimationState mErrorState;

    /**
     * forState becomes mBaseState, the state that gets the 500 ms paths. The last argument goes to
     * the superclass and is also kept as mErrorState.
     */
    public OknyxErrorAnimationController(
            OknyxAnimationView animationView, com.yandex.alice.oknyx.animation.classic.StateDataKeeper  stateDataKeeper,
            AnimationState forState, AnimationState mZeroStateKeeper) {
        super(animationView, stateDataKeeper, mZeroStateKeeper);
        mAnimationView = animationView;
        mStateDataKeeper = stateDataKeeper;
        mBaseState = forState;
        mErrorState = mZeroStateKeeper;
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState animationState) {
        if (animationState == mBaseState) {
            OknyxAnimationData data = mAnimationView.getData();
            OknyxAnimationData startAnimationData = new OknyxAnimationData(data);
            OknyxAnimator$Builder transitionBuilder = new OknyxAnimator$Builder(
                    mAnimationView);
            transitionBuilder.state(startAnimationData);
            transitionBuilder.transition(500L);
            OknyxAnimationData endState = mStateDataKeeper.getDataForState(mBaseState);
            // Visibility is set on a new OknyxAnimationData built from the keeper's data, not on
            // that data directly.
            OknyxAnimationData data3 = new OknyxAnimationData(endState);
            data3.errorCircle.isVisible = true;
            return transitionBuilder.endingState(data3);
        }
        // For any other state, the exit is a shorter 250 ms tween to the default zero data for
        // mErrorState, with the error circle still shown.
        OknyxAnimationData data1 = mAnimationView.getData();
        OknyxAnimationData startAnimationData1 = new OknyxAnimationData(data1);
        OknyxAnimator$Builder transitionBuilder1 = new OknyxAnimator$Builder(mAnimationView);
        transitionBuilder1.state(startAnimationData1);
        transitionBuilder1.transition(250L);
        OknyxAnimationData endState1 = mStateDataKeeper.getDefaultZeroStateData(mErrorState);
        OknyxAnimationData data2 = new OknyxAnimationData(endState1);
        data2.errorCircle.isVisible = true;
        return transitionBuilder1.endingState(data2);
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState animationState) {
        if (animationState == mBaseState) {
            OknyxAnimationData data = mAnimationView.getData();
            OknyxAnimationData startAnimationData = new OknyxAnimationData(data);
            OknyxAnimator$Builder transitionBuilder = new OknyxAnimator$Builder(mAnimationView);
            transitionBuilder.state(startAnimationData);
            transitionBuilder.transition(500L);
            // Entry from the base state ends on the keeper's data for mErrorState without forcing
            // the error circle, unlike the exits.
            OknyxAnimationData beginState = mStateDataKeeper.getDataForState(mErrorState);
            return transitionBuilder.endingState(beginState);
        }
        // Entries from any state other than mBaseState use the superclass animator unchanged.
        return super.createStartingTransitionAnimator(animationState);
    }
}
