/*
 * Tracks activation progress and reports it to the listeners in ActivationProgressDispatcher,
 * either animated through ActivationAnimator or as an instant jump. It owns one animator and links
 * itself as that animator's single listener through ActivationAnimationController$1. It registers
 * for activity destruction so the animator can be detached and cancelled then. mCurrentProgress,
 * mIsInProgress and mAnimationType are shared with the animator's callbacks, and finishing resets
 * the type to DEFAULT.
 */
package com.yandex.browser.activator.phone;

import org.chromium.base.ObserverList$ObserverListIterator;

import com.yandex.browser.activator.ActivationAnimationType;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class ActivationAnimationController implements ActivityDestroy {
    public ActivationAnimationType mAnimationType;
    public final ActivationAnimator mAnimator;
    public final ActivityHandler mActivityHandler;
    public float mCurrentProgress;
    public boolean mIsInProgress;
    public final ActivationProgressDispatcher mProgressDispatcher;

    public ActivationAnimationController(ActivityHandlerImpl activityHandlerImpl, ActivationProgressDispatcher activationProgressDispatcher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mCurrentProgress = 0.0f;
        this.mAnimationType = ActivationAnimationType.DEFAULT;
        ActivationAnimationController$1 listener = new ActivationAnimationController$1(this);
        mProgressDispatcher = activationProgressDispatcher;
        mActivityHandler = activityHandlerImpl;
        ActivationAnimator activationAnimator = new ActivationAnimator();
        mAnimator = activationAnimator;
        activationAnimator.mListener = listener;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Called by the animator at a natural end and by an interrupted instant jump. Listeners get
     * the progress truncated to int, so 99.7f gives 99.
     */
    public final void sendFinish(float progress) {
        this.mCurrentProgress = progress;
        int finalProgress = (int) progress;
        this.mIsInProgress = false;
        Iterator it = mProgressDispatcher.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                break;
            } else {
                ((ActivationProgressListener) observerListIterator.next()).onProgressFinished(finalProgress);
            }
        }
        this.mAnimationType = ActivationAnimationType.DEFAULT;
    }

    public final void startProgressWithoutAnimation(int fromProgress, int progress) {
        boolean wasInProgress = this.mIsInProgress;
        this.mIsInProgress = true;
        // An instant jump during a running animation reports onProgressFinished at the target
        // instead of onProgressInstant.
        if (wasInProgress) {
            // Cancelling sets the animator's cancelled flag, so its end callback does not call
            // sendFinish a second time.
            this.mAnimator.cancel();
            sendFinish(progress);
            return;
        }
        this.mIsInProgress = true;
        this.mCurrentProgress = progress;
        Iterator it = this.mProgressDispatcher.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (observerListIterator.hasNext()) {
                ((ActivationProgressListener) observerListIterator.next()).onProgressInstant(progress);
            } else {
                // An instant jump completes at once, so the in-progress flag is cleared again
                // after every listener has run.
                this.mIsInProgress = false;
                this.mAnimationType = ActivationAnimationType.DEFAULT;
                return;
            }
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        ActivationAnimator activationAnimator = this.mAnimator;
        // The listener is cleared before cancel so that no callback reaches this controller after
        // destruction.
        activationAnimator.mListener = null;
        activationAnimator.cancel();
    }
}
