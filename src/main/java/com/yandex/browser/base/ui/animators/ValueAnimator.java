/*
 * Framework ValueAnimator subclass with two modes chosen by its constructor. In mode 0 it
 * registers a CallbacksWorkAround once with the framework, redirects every listener add and remove
 * into that object's lists, and ignores start while the animator is already started. In mode 1
 * listeners go straight to the framework, and each start first calls the owning holder's
 * onBeforeAnimationStart.
 */
package com.yandex.browser.base.ui.animators;

import android.animation.Animator;

public final class ValueAnimator extends android.animation.ValueAnimator {
    /**
     * Holds the relay in mode 0 and the owning holder in mode 1; the casts below depend on classId
     * matching what is stored here.
     */
    public final Object mCallbacksWorkAround;
    // 0: listeners go through ValueAnimator$CallbacksWorkAround; 1: owned by a BaseAnimatorHolder
    public final int classId;

    public ValueAnimator() {
        super();
        classId = 0;
        this.mCallbacksWorkAround = new ValueAnimator$CallbacksWorkAround();
        // Calls super directly because the overrides below would put the relay into its own lists
        // instead of registering it with the framework.
        super.addUpdateListener((ValueAnimator$CallbacksWorkAround) this.mCallbacksWorkAround);
        super.addListener((ValueAnimator$CallbacksWorkAround) this.mCallbacksWorkAround);
    }

    public ValueAnimator(BaseAnimatorHolder holder) {
        super();
        classId = 1;
        // Stores the holder so that start can call its hook; no relay is created in this mode.
        this.mCallbacksWorkAround = holder;
    }

    @Override
    public void addUpdateListener(AnimatorUpdateListener listener) {
        // Mode 0 keeps caller listeners in the relay, so they only get update frames while the
        // animator is started.
        switch (classId) {
            case 0:
                ((ValueAnimator$CallbacksWorkAround) this.mCallbacksWorkAround).mUpdateListeners.addObserver(listener);
                return;
            default:
                super.addUpdateListener(listener);
                return;
        }
    }

    @Override
    public void removeUpdateListener(AnimatorUpdateListener listener) {
        switch (classId) {
            case 0:
                ((ValueAnimator$CallbacksWorkAround) this.mCallbacksWorkAround).mUpdateListeners.removeObserver(listener);
                return;
            default:
                super.removeUpdateListener(listener);
                return;
        }
    }

    @Override
    public void addListener(Animator.AnimatorListener listener) {
        switch (classId) {
            case 0:
                ((ValueAnimator$CallbacksWorkAround) this.mCallbacksWorkAround).mStateListeners.addObserver(listener);
                return;
            default:
                super.addListener(listener);
                return;
        }
    }

    @Override
    public void removeListener(Animator.AnimatorListener listener) {
        switch (classId) {
            case 0:
                ((ValueAnimator$CallbacksWorkAround) this.mCallbacksWorkAround).mStateListeners.removeObserver(listener);
                return;
            default:
                super.removeListener(listener);
                return;
        }
    }

    @Override
    public final void start() {
        switch (classId) {
            case 0:
                // A second start while the animator is already started is ignored.
                if (!isStarted()) {
                    super.start();
                    return;
                }
                return;
            default:
                ((BaseAnimatorHolder) this.mCallbacksWorkAround).onBeforeAnimationStart();
                super.start();
                return;
        }
    }
}
