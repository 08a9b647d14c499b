/*
 * Keeps one controller per AnimationState and drives the hand-over between them when the
 * OknyxState changes. setState translates the new state, ends the current controller's work with
 * an ending transition toward the requested state, and gives that transition a completion
 * callback. startRequestedAnimation makes the requested state current and has its controller play
 * a starting transition from the old state, then its main loop.
 */
package com.yandex.alice.oknyx.animation;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.google.android.material.transformation.FabTransformationBehavior$1;
import com.evraro.slab.ActionRunnable;
import com.yandex.alice.oknyx.AnimationVersion;
import com.yandex.alice.oknyx.OknyxConfig;
import com.yandex.alice.oknyx.OknyxState;
import com.yandex.alice.oknyx.OknyxView;
import com.yandex.quark.oknyx.OknyxAnimator;

import java.util.EnumMap;

import ru.yandex.searchlib.splash.StartingTransitionListener;

import yads.UnexpectedStates;

public final class OknyxAnimationDispatcher {
    @NonNull
    public final OknyxAnimationControllerFactory mFactory;
    /**
     * Lazy cache filled by getAnimationController, so a controller keeps its status and animators
     * between visits to its state.
     */
    public final EnumMap<AnimationState, OknyxAnimationControllerBase> mControllers = new
            EnumMap(AnimationState.class);
    public int mIdlerType = 1;
    public float mVoicePower;
    public boolean mIsPaused;
    @NonNull
    public OknyxState mCurrentOknyxState = OknyxState.IDLE;
    public AnimationState mCurrentAnimationState;
    /**
     * Target of the pending hand-over. It differs from mCurrentAnimationState until
     * startRequestedAnimation copies it across.
     */
    public AnimationState mRequestedAnimationState;
    public float mTransitionScale = 1.0f;

    public OknyxAnimationDispatcher(@NonNull OknyxView view, @NonNull OknyxConfig config) {
        this.mFactory = ((AnimationVersion) config.mAnimationVersion).createFactory(view, config);
        // Both fields start equal, so the first startRequestedAnimation passes the same state as
        // the old one.
        this.mRequestedAnimationState = translateState(this.mCurrentOknyxState);
        this.mCurrentAnimationState = this.mRequestedAnimationState;
    }

    public final OknyxAnimationControllerBase getAnimationController() {
        AnimationState state = this.mCurrentAnimationState;
        OknyxAnimationControllerBase controller = this.mControllers.get(state);
        if (controller == null) {
            controller = this.mFactory.createFor(state);
            this.mControllers.put(state, controller);
        }
        return controller;
    }

    public final void setState(@NonNull OknyxState state) {
        this.mCurrentOknyxState = state;
        this.mRequestedAnimationState = translateState(this.mCurrentOknyxState);
        // While paused or already ending, only the request is stored. startRequestedAnimation
        // reads mRequestedAnimationState when it runs, so the latest request wins.
        if (!this.mIsPaused && getAnimationController().mStatus != 4) {
            OknyxAnimationControllerBase controller = getAnimationController();
            AnimationState requestedState = this.mRequestedAnimationState;
            ActionRunnable onEnded = new ActionRunnable(this, 8);
            int status = controller.mStatus;
            // A looping controller stops its main animator, and one in its starting transition has
            // that animator cancelled. An idle controller has nothing to end, so the method
            // returns.
            if (status == 2) {
                controller.doStopMainCycle();
            } else {
                if (status != 3) {
                    return;
                }
                Animator startingAnimator = controller.mStartingTransitionAnimator;
                if (startingAnimator != null) {
                    startingAnimator.cancel();
                    controller.mStartingTransitionAnimator = null;
                }
            }
            // Status 4 is set before the ending animator is built, so a setState call during the
            // transition takes the early exit above.
            controller.mStatus = 4;
            OknyxAnimator endingAnimator = controller.createEndingTransitionAnimator(requestedState);
            controller.mEndingTransitionAnimator = endingAnimator;
            // Without an ending animator, the controller goes idle at once and the completion
            // callback runs synchronously.
            if (endingAnimator == null) {
                controller.mEndingTransitionAnimator = null;
                controller.mStatus = 1;
                onEnded.run();
                return;
            }
            endingAnimator.scaleDuration(controller.mTransitionScale);
            controller.mEndingTransitionAnimator.addListener(new FabTransformationBehavior$1(controller,
                    onEnded, 2));
            controller.mEndingTransitionAnimator.start();
        }
    }

    public final void startRequestedAnimation() {
        // The previous state is kept so the new controller's starting transition can begin from
        // it.
        AnimationState oldState = this.mCurrentAnimationState;
        this.mCurrentAnimationState = this.mRequestedAnimationState;
        OknyxAnimationControllerBase controller = getAnimationController();
        controller.setVoicePower(this.mVoicePower);
        float transitionScale = this.mTransitionScale;
        // Scale and voice power are pushed on every call, and any animators the controller still
        // holds are rescaled to match.
        controller.mTransitionScale = transitionScale;
        OknyxAnimator startingAnimator = controller.mStartingTransitionAnimator;
        if (startingAnimator != null) {
            startingAnimator.scaleDuration(transitionScale);
        }
        OknyxAnimator endingAnimator = controller.mEndingTransitionAnimator;
        if (endingAnimator != null) {
            endingAnimator.scaleDuration(transitionScale);
        }
        // Only an idle controller begins a new sequence; one still starting, looping or ending
        // keeps going.
        if (controller.mStatus != 1) {
            return;
        }
        controller.mStatus = 3;
        OknyxAnimator animator = controller.createStartingTransitionAnimator(oldState);
        controller.mStartingTransitionAnimator = animator;
        // With no starting transition, the main loop begins immediately and the status moves from
        // 3 to 2.
        if (animator == null) {
            controller.doStartMainCycle();
            return;
        }
        animator.scaleDuration(controller.mTransitionScale);
        controller.mStartingTransitionAnimator.addListener(new StartingTransitionListener(controller, 4,
                false));
        controller.mStartingTransitionAnimator.start();
    }

    // Maps OknyxState by its ordinal; idle and error states depend on the idler type.
    @Nullable
    public final AnimationState translateState(@NonNull OknyxState state) {
        // Ordinals 1 to 6 map directly. Ordinals 0 and 7 use mIdlerType, converted to an index
        // where 0 picks the ALICE variant and 1 the MICROPHONE variant. For example, ordinal 7
        // with index 1 gives MICROPHONE_ERROR.
        switch (state.ordinal()) {
            case 0:
                switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mIdlerType)) {
                    case 0:
                        return AnimationState.ALICE;
                    case 1:
                        return AnimationState.MICROPHONE;
                    default:
                        UnexpectedStates.report();
                        break;
                }
                break;
            case 1:
                return AnimationState.BUSY;
            case 2:
                return AnimationState.RECOGNIZING;
            case 3:
                return AnimationState.VOCALIZING;
            case 4:
                return AnimationState.COUNTDOWN;
            case 5:
                return AnimationState.SHAZAM;
            case 6:
                return AnimationState.SUBMIT_TEXT_V2;
            case 7:
                switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mIdlerType)) {
                    case 0:
                        return AnimationState.ALICE_ERROR;
                    case 1:
                        return AnimationState.MICROPHONE_ERROR;
                    default:
                        UnexpectedStates.report();
                        break;
                }
                break;
            default:
                UnexpectedStates.report();
                break;
        }
        // Unexpected ordinals or idler indexes are reported and yield null.
        return null;
    }
}
