/*
 * Runs one of two looping Oknyx animation variants, picked by the constructor and stored in
 * mClassId: variant 0 uses the ALICE state data plus a separate background view, and variant 1
 * uses the COUNTDOWN state data plus a path loader. Each animator factory switches on mClassId.
 * The starting transition runs from the zero state to the base state, the main animator loops
 * around the base state, and the ending transition returns from the view's current data to the
 * zero state. The main-cycle hooks also show or hide the background view's animator sets in
 * variant 0 before delegating to the base class.
 */
package com.yandex.alice.oknyx.animation.classic;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$MorphableOknyxObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimationViewMutator;
import com.yandex.alice.oknyx.animation.OknyxIdlerBackgroundView;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.yazeka.R;

import yads.AliceDeviceStateProvider;

public final class OknyxIdlerAnimationController extends OknyxAnimationControllerBase {

    // 0: Alice idler with a background view, 1: countdown
    public final int mClassId;
    // OknyxIdlerBackgroundView for variant 0, OknyxViewUtils for variant 1
    public final Object mBackgroundView;
    /**
     * Target data for the variant's state, fetched from stateDataKeeper; starting transitions end
     * here and the main loops start and end here.
     */
    public final OknyxAnimationData mBaseState;
    public final OknyxAnimationView mAnimationView;
    /**
     * Default zero-state data for the variant; starting transitions begin from it and ending
     * transitions finish on it.
     */
    public final OknyxAnimationData mZeroState;

    /**
     * Variant 0; backgroundView may be null, in which case the main-cycle hooks skip all
     * background handling.
     */
    public OknyxIdlerAnimationController(OknyxIdlerBackgroundView backgroundView, OknyxAnimationView animationView,
            StateDataKeeper stateDataKeeper) {
        mClassId = 0;
        mBackgroundView = backgroundView;
        mAnimationView = animationView;

        mZeroState = stateDataKeeper.getDefaultZeroStateData(AnimationState.ALICE);
        mBaseState = stateDataKeeper.getDataForState(AnimationState.ALICE);
    }

    /**
     * Variant 1; the OknyxViewUtils built from the view's resources is used only to load the cross
     * path for the starting transition.
     */
    public OknyxIdlerAnimationController(OknyxAnimationView animationView, StateDataKeeper stateDataKeeper) {
        mClassId = 1;
        mAnimationView = animationView;
        mBackgroundView = new OknyxViewUtils(animationView.getResources());

        mZeroState = stateDataKeeper.getDefaultZeroStateData(AnimationState.COUNTDOWN);
        mBaseState = stateDataKeeper.getDataForState(AnimationState.COUNTDOWN);
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState fromState) {
        switch (mClassId) {
            case 0: {
                // Coming from ALICE_ERROR, variant 0 has no starting transition and returns null.
                if (fromState == AnimationState.ALICE_ERROR) {
                    return null;
                }
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
                builder.state(mZeroState);
                builder.transition(250L);
                return builder.endingState(mBaseState);
            }
            default: {
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
                builder.state(mZeroState);
                builder.transition(250L);
                // Variant 1 sequence: zero state, 250 ms, a state derived from the previous one by
                // mutator 7, an instant 0 ms jump, the cross state built below, then 300 ms to the
                // base state, 550 ms of transitions in total.
                builder.stateFromPrevious(new OknyxAnimationViewMutator(7));
                builder.transition(0L);
                // Intermediate state: the morpher shows the cross path rotated 90 degrees at full
                // size but fully transparent, and the progress arc is trimmed to zero and hidden
                // together with the helper circle.
                OknyxAnimationData data = new OknyxAnimationData(mBaseState);
                OknyxAnimationData$MorphableOknyxObject morpher = data.morpher;
                morpher.pathData = ((OknyxViewUtils) mBackgroundView).getPathDataFromStringRes(R.string.path_cross);
                morpher.rotation = 90.0F;
                morpher.size = 1.0F;
                morpher.alpha = 0.0F;
                OknyxAnimationData$MorphableOknyxObject progress = data.progress;
                progress.trimEnd = 0.0F;
                progress.alpha = 0.0F;
                data.helperIndicatorCircle.alpha = 0.0F;
                builder.state(data);
                builder.transition(300L);
                return builder.endingState(mBaseState);
            }
        }
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        switch (mClassId) {
            case 0: {
                // Variant 0 loop: base state, a state derived by mutator 8, base state again; no
                // transition calls are made, and each cycle lasts 2000 ms and restarts forever.
                int durationMs = 2000;
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
                builder.state(mBaseState);
                builder.stateFromPrevious(new OknyxAnimationViewMutator(8));
                OknyxAnimator animator = builder.endingState(mBaseState);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setDuration(durationMs);
                return animator;
            }
            default: {
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
                builder.state(mBaseState);
                // Variant 1 loop: base state, 1000 ms, then a state derived by mutator 5; no
                // explicit duration is set, so it repeats with the builder's timing.
                builder.transition(1000L);
                OknyxAnimator animator =
                        builder.endingStateFromPrevious(new OknyxAnimationViewMutator(5));
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                return animator;
            }
        }
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState toState) {
        switch (mClassId) {
            case 0: {
                if (toState == AnimationState.ALICE_ERROR) {
                    return null;
                }
                // Starts from the view's current data rather than mBaseState, so the exit begins
                // wherever the main loop left off instead of jumping.
                OknyxAnimationData currentData = mAnimationView.getData();
                OknyxAnimationData data = new OknyxAnimationData(currentData);
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
                builder.state(data);
                builder.transition(250L);
                return builder.endingState(mZeroState);
            }
            default: {
                OknyxAnimationData currentData = mAnimationView.getData();
                OknyxAnimationData data = new OknyxAnimationData(currentData);
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
                builder.state(data);
                builder.transition(300L);
                // Variant 1 exit: current data, 300 ms, a state derived by mutator 6, an instant
                // jump to the zero state with morpher size 1, then 250 ms to the plain zero state.
                builder.stateFromPrevious(new OknyxAnimationViewMutator(6));
                builder.transition(0L);
                OknyxAnimationData zeroData = new OknyxAnimationData(mZeroState);
                zeroData.morpher.size = 1.0F;
                builder.state(zeroData);
                builder.transition(250L);
                return builder.endingState(mZeroState);
            }
        }
    }

    @Override
    public void doStartMainCycle() {
        // Background handling applies only to variant 0, and the mIsEnabled check keeps repeated
        // calls from restarting the four animator sets.
        if (mClassId == 0) {
            OknyxIdlerBackgroundView backgroundView = (OknyxIdlerBackgroundView) mBackgroundView;
            if (backgroundView != null && !backgroundView.mIsEnabled) {
                backgroundView.mIsEnabled = true;
                // Drops any hider posted by doStopMainCycle, so a quick restart is not followed by
                // the view hiding 500 ms later.
                backgroundView.removeCallbacks(backgroundView.mBackgroundHider);
                backgroundView.setVisibility(View.VISIBLE);
                AliceDeviceStateProvider animationController = backgroundView.mAnimationController;
                ((AnimatorSet) animationController.firstAnimator).start();
                ((AnimatorSet) animationController.secondAnimator).start();
                ((AnimatorSet) animationController.thirdAnimator).start();
                ((AnimatorSet) animationController.fourthAnimator).start();
            }
        }
        super.doStartMainCycle();
    }

    @Override
    public void doStopMainCycle() {
        if (mClassId == 0) {
            OknyxIdlerBackgroundView backgroundView = (OknyxIdlerBackgroundView) mBackgroundView;
            if (backgroundView != null && backgroundView.mIsEnabled) {
                backgroundView.mIsEnabled = false;
                // The view is hidden by a runnable 500 ms later, while the loop sets are cancelled
                // now and hideAnimator plays in the meantime.
                backgroundView.postDelayed(backgroundView.mBackgroundHider, 500L);
                AliceDeviceStateProvider animationController = backgroundView.mAnimationController;
                ((AnimatorSet) animationController.fourthAnimator).cancel();
                ((AnimatorSet) animationController.firstAnimator).cancel();
                ((AnimatorSet) animationController.secondAnimator).cancel();
                ((AnimatorSet) animationController.thirdAnimator).cancel();
                ((AnimatorSet) animationController.hideAnimator).start();
            }
        }
        super.doStopMainCycle();
    }
}
