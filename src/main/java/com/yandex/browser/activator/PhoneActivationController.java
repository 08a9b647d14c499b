/*
 * Implements ActivationController for phones by driving ActivationAnimationController and learning
 * each outcome from progress events sent by ActivationProgressDispatcher. activate and deactivate
 * store their completion runnables in fields. When a progress run ends, the nested listener sets
 * mActivated to whether progress reached 100 and runs the stored finish or cancel runnable.
 * mActivated and the two callback fields are the state shared between the controller and its
 * listener.
 */
package com.yandex.browser.activator;

import com.yandex.browser.activator.phone.ActivationAnimationController;
import com.yandex.browser.activator.phone.ActivationAnimator;
import com.yandex.browser.activator.phone.ActivationAnimator$1;
import com.yandex.browser.activator.phone.ActivationProgressDispatcher;
import com.yandex.browser.activator.phone.ActivationProgressListener;
import com.yandex.browser.config.Config;

public final class PhoneActivationController implements ActivationController {

    /**
     * Only the end of a progress run matters here; started and changed events are ignored.
     */
    public static final class ActivationAnimationListener implements ActivationProgressListener {
        public final PhoneActivationController controller;

        public ActivationAnimationListener(PhoneActivationController controller) {
            this.controller = controller;
        }

        @Override
        public void onProgressChanged(float v) {
        }

        /**
         * Sets mActivated to whether progress ended at 100, then runs the stored finish callback.
         * The exception is a run ending below 100 while not previously active, which runs the
         * cancel callback instead. Example: inactive and a run ending at 0 gives cancel; active
         * and a deactivation ending at 0 gives the finish callback. Nothing runs when no finish
         * callback is stored.
         */
        @Override
        public void onProgressFinished(int progress) {
            boolean prevActivated;

            PhoneActivationController controller = this.controller;

            prevActivated = controller.mActivated;
            controller.mActivated = progress == 100;

            Runnable callback = controller.mLastCallback;
            if (callback != null) {
                if (!prevActivated && !controller.mActivated) {
                    callback = controller.mLastCancelCallback;
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    callback.run();
                }
            }
        }

        /**
         * An instant jump is handled exactly like a finished run.
         */
        @Override
        public void onProgressInstant(int progress) {
            onProgressFinished(progress);
        }

        @Override
        public void onProgressStarted() {
        }
    }

    public final ActivationAnimationController mAnimationController;
    public final ActivationAnimationListener mActivationAnimationListener;
    /**
     * Holds whether the last progress run ended at 100; activate and deactivate read it to refuse
     * a repeated transition.
     */
    public boolean mActivated;
    /**
     * Set by both activate and deactivate, so it holds the finish runnable of whichever transition
     * was requested last.
     */
    public Runnable mLastCallback;
    /**
     * Only activate sets this field.
     */
    public Runnable mLastCancelCallback;

    public PhoneActivationController(ActivationProgressDispatcher activationProgressDispatcher, ActivationAnimationController animationController) {
        mActivationAnimationListener = new ActivationAnimationListener(this);

        mAnimationController = animationController;
        // Registers the listener so progress results from the dispatcher reach this controller.
        activationProgressDispatcher.mListeners.hasObserver(this.mActivationAnimationListener);
        activationProgressDispatcher.mListeners.addObserver(this.mActivationAnimationListener);
    }

    @Override
    public void activate(ActivationInfo info, Runnable finishCallback, Runnable cancelCallback) {
        // Already activated: the request is canceled at once and no callbacks are stored.
        if (mActivated) {
            cancelCallback.run();
            return;
        }
        mLastCallback = finishCallback;
        mLastCancelCallback = cancelCallback;
        // Action flag 2048 only readies the animation controller. A running animation is canceled
        // with its progress kept, otherwise progress restarts at 0, and no progress run starts in
        // this branch.
        if (info.isActionEnabled(2048L)) {
            boolean isAnimationInProgress;
            ActivationAnimationController animationController = mAnimationController;

            isAnimationInProgress = animationController.mIsInProgress;
            animationController.mIsInProgress = true;
            if (isAnimationInProgress) {
                // Progress is read before cancel and written back after it, so whatever cancel
                // does to mCurrentProgress is undone.
                float f = animationController.mCurrentProgress;
                animationController.mAnimator.cancel();
                animationController.mCurrentProgress = f;
                return;
            } else {
                animationController.mCurrentProgress = 0.0f;
                return;
            }
        } else {
            Config.isBrowser();
            // Without the flag, progress goes from 0 to 100 with no animation.
            mAnimationController.startProgressWithoutAnimation(0, 100);
        }
    }

    @Override
    public void deactivate(DeactivationResult deactivationResult, Runnable finishCallback, Runnable callback) {
        // Not activated: returns without running either callback.
        if (!mActivated) {
            return;
        }
        this.mLastCallback = finishCallback;
        // With inMediaRule set, progress is animated down to 0 on the animator's handler. It
        // starts from the current progress if an animation was running, after canceling it, or
        // from 100 otherwise. Without the rule, progress drops from 100 to 0 with no animation.
        if (deactivationResult.inMediaRule) {
            mAnimationController.getClass();
            ActivationAnimationController animationController = this.mAnimationController;
            boolean isAnimationInProgress = animationController.mIsInProgress;
            animationController.mIsInProgress = true;
            ActivationAnimator animator = animationController.mAnimator;
            if (isAnimationInProgress) {
                animator.cancel();
                float currentProgress = animationController.mCurrentProgress;
                animator.mHandler.post(new ActivationAnimator$1(animator, currentProgress, 0, true));
            } else {
                animator.mHandler.post(new ActivationAnimator$1(animator, 100, 0, false));
            }
        } else {
            mAnimationController.startProgressWithoutAnimation(100, 0);
        }
    }
}
