/*
 * Controller whose main cycle shows one fixed base state directly instead of running an animator.
 * Starting transitions animate from the zero state to the base state, and ending transitions
 * animate from a copy of the view's current data back to the zero state. Both use the duration
 * given at construction.
 */
package com.yandex.alice.oknyx.animation;


import com.yandex.quark.oknyx.OknyxAnimator;

/**
* Animates between a zero state and a fixed base state.
*/
public class StaticStateAnimationController extends OknyxAnimationControllerBase {
    public final OknyxAnimationView animationView;
    public final OknyxAnimationData zeroState;
    public final OknyxAnimationData baseState;
    public final long duration;

    public StaticStateAnimationController(OknyxAnimationView animationView, OknyxAnimationData zero,
                                          OknyxAnimationData base, long duration) {
        this.animationView = animationView;
        this.zeroState = zero;
        this.baseState = base;
        this.duration = duration;
    }

    @Override
    public final void doStartMainCycle() {
        mStatus = 2;
        // Actors are generated before the base state is forced onto the view.
        baseState.generateActors();
        animationView.setDataForced(baseState);
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        // No main animator exists because doStartMainCycle sets the data directly, so any call
        // here throws.
        throw new IllegalStateException();
    }

    @Override
    public final void doStopMainCycle() {
    }

    @Override
    public OknyxAnimator createEndingTransitionAnimator(AnimationState s) {
        final OknyxAnimationData data = animationView.getData();
        // The transition starts from a copy rather than the view's live data object.
        final OknyxAnimationData copy = new OknyxAnimationData(data);
        OknyxAnimator$Builder animator = new OknyxAnimator$Builder(animationView);
        animator.state(copy);
        animator.transition(duration);
        return animator.endingState(zeroState);
    }

    @Override
    public OknyxAnimator createStartingTransitionAnimator(AnimationState s) {
        OknyxAnimator$Builder animator = new OknyxAnimator$Builder(animationView);
        animator.state(zeroState);
        animator.transition(duration);
        return animator.endingState(baseState);
    }
}
