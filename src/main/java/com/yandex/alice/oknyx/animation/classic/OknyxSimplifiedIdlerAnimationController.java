/*
 * Builds the entry and exit transitions for AnimationState.ALICE. Entry eases from the zero data
 * to the base data, and exit eases from a copy of the view's current data to the zero data, each
 * over 250 ms. Both return null when the other state is ALICE_ERROR, so no transition is built in
 * either direction. The superclass gets the same view, keeper and ALICE state.
 */
package com.yandex.alice.oknyx.animation.classic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.quark.oknyx.OknyxAnimator;

public final class OknyxSimplifiedIdlerAnimationController extends OknyxSimpleAnimationController {

    @NonNull
    public final OknyxAnimationView mAnimationView;
    @NonNull
    public final OknyxAnimationData mZeroState;
    @NonNull
    public final OknyxAnimationData mBaseState;

    public OknyxSimplifiedIdlerAnimationController(final OknyxAnimationView animationView, final StateDataKeeper stateDataKeeper) {
        super(animationView, stateDataKeeper, AnimationState.ALICE);
        mAnimationView = animationView;
        mZeroState = stateDataKeeper.getDefaultZeroStateData(AnimationState.ALICE);
        mBaseState = stateDataKeeper.getDataForState(AnimationState.ALICE);
    }

    @Nullable
    @Override
    public final OknyxAnimator createEndingTransitionAnimator(@NonNull final AnimationState newState) {
        // No transition animation towards the error state
        if (newState == AnimationState.ALICE_ERROR)
        {
            return null;
        }
        final OknyxAnimationView view = mAnimationView;
        final OknyxAnimationData currentAnimationData = view.getData();
        // Copying the current data lets the exit start from whatever the view shows, including a
        // frame partway through another animation.
        final OknyxAnimationData initialState = new OknyxAnimationData(currentAnimationData);
        final OknyxAnimator$Builder builder = new OknyxAnimator$Builder(view);
        builder.state(initialState);
        builder.transition(250L);
        return builder.endingState(mZeroState);
    }

    @Nullable
    @Override
    public final OknyxAnimator createStartingTransitionAnimator(@NonNull final AnimationState oldState) {
        // No transition animation coming from the error state
        if (oldState == AnimationState.ALICE_ERROR)
        {
            return null;
        }
        final OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
        // Entry always starts from the zero data, not from the view's current data, so it begins
        // from the same frame every time.
        builder.state(mZeroState);
        builder.transition(250L);
        return builder.endingState(mBaseState);
    }
}
