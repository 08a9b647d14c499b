/*
 * Wraps OknyxSimpleAnimationController for one AnimationState. When mClassId is 0, no transition
 * animator is returned for entering from or leaving to MICROPHONE_ERROR, so those swaps run
 * without a transition. Every other case is passed to the parent.
 */
package com.yandex.alice.oknyx.animation.classic;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.quark.oknyx.OknyxAnimator;

public final class OknyxMicrophoneAnimationController extends OknyxSimpleAnimationController {

    // 0 skips transitions from and to MICROPHONE_ERROR, other values use the plain transitions
    public final int mClassId;

    /**
     * classId is stored as given. Only the value 0 changes behaviour; any other value keeps the
     * parent's transitions.
     */
    public OknyxMicrophoneAnimationController(OknyxAnimationView animationView,
            StateDataKeeper stateDataKeeper, AnimationState state, int classId) {
        super(animationView, stateDataKeeper, state);
        mClassId = classId;
    }

    @Override
    public OknyxAnimator createStartingTransitionAnimator(
            AnimationState fromState) {
        if (mClassId == 0 && fromState == AnimationState.MICROPHONE_ERROR) {
            return null;
        }
        return super.createStartingTransitionAnimator(fromState);
    }

    @Override
    public OknyxAnimator createEndingTransitionAnimator(AnimationState toState) {
        if (mClassId == 0 && toState == AnimationState.MICROPHONE_ERROR) {
            return null;
        }
        return super.createEndingTransitionAnimator(toState);
    }
}
