/*
 * Base for one animation state's controller: subclasses build the starting, main and ending
 * animators, and the dispatcher moves mStatus between the codes listed on it. doStartMainCycle
 * drops the starting animator and runs a new main one. doStopMainCycle cancels the main animator
 * without touching mStatus, so the caller must set it.
 */
package com.yandex.quark.oknyx;

public abstract class OknyxAnimationControllerBase {
    public OknyxAnimator mStartingTransitionAnimator;
    public OknyxAnimator mMainAnimator;
    public OknyxAnimator mEndingTransitionAnimator;
    // 1: stopped, 2: main cycle, 3: starting transition, 4: ending transition
    public int mStatus = 1;
    public float mTransitionScale = 1.0f;

    /**
     * Ignores voice power by default; the dispatcher calls it on every start.
     */
    public void setVoicePower(float voicePower) {
    }

    public void doStartMainCycle() {
        this.mStartingTransitionAnimator = null;
        this.mMainAnimator = this.createMainAnimator();
        this.mMainAnimator.start();
        this.mStatus = 2;
    }

    public abstract OknyxAnimator createMainAnimator();

    public abstract OknyxAnimator createStartingTransitionAnimator(AnimationState previousState);

    public abstract OknyxAnimator createEndingTransitionAnimator(AnimationState nextState);

    public void doStopMainCycle() {
        if (this.mMainAnimator != null) {
            this.mMainAnimator.cancel();
            this.mMainAnimator = null;
        }
    }
}
