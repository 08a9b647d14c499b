/*
 * Base for per-state animation controllers, which move through a status code. The codes are 1
 * idle, 3 playing a starting transition, 2 looping the main animator and 4 playing an ending
 * transition. Subclasses supply the three animators. The dispatcher sets the status codes and the
 * transition scale.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.quark.oknyx.OknyxAnimator;

public abstract class OknyxAnimationControllerBase {
    private static final int STATUS_MAIN_CYCLE = 2;
    public float mTransitionScale = 1.0f;
    @Nullable
    public OknyxAnimator mStartingTransitionAnimator;
    @Nullable
    public OknyxAnimator mEndingTransitionAnimator;
    public int mStatus = 1;
    @Nullable
    public OknyxAnimator mMainAnimator;
    @Nullable
    public abstract OknyxAnimator createStartingTransitionAnimator(@NonNull
            AnimationState animationState);

    @Nullable
    public abstract OknyxAnimator createEndingTransitionAnimator(@NonNull
            AnimationState animationState);

    /**
     * Voice power is ignored by default.
     */
    public void setVoicePower(float power) {
    }

    /**
     * Entered directly by the dispatcher when there is no starting transition. createMainAnimator
     * must return non-null here, because start() is called on its result.
     */
    public void doStartMainCycle() {
        mStartingTransitionAnimator = null;
        mMainAnimator = createMainAnimator();
        mMainAnimator.start();
        mStatus = STATUS_MAIN_CYCLE;
    }

    public abstract OknyxAnimator createMainAnimator();

    /**
     * Leaves mStatus untouched; the dispatcher sets the next status itself.
     */
    public void doStopMainCycle() {
        if (mMainAnimator != null) {
            mMainAnimator.cancel();
            mMainAnimator = null;
        }
    }
}
