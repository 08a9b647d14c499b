/*
 * ValueAnimator that listens to its own lifecycle and updates and relays them to a single
 * ActivationAnimationController$1 listener. At the start of a run, onAnimationStart sets the
 * controller's progress and notifies onProgressStarted, unless the run continues a previous one.
 * Each update while running pushes the animated float to the listeners, and a natural end calls
 * sendFinish with mEndValue. mIsCancelled separates cancelled runs from finished ones, since
 * ValueAnimator also reports an end after a cancel.
 */
package com.yandex.browser.activator.phone;

import org.chromium.base.ObserverList$ObserverListIterator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;

import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class ActivationAnimator extends ValueAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, Observable {
    public float mEndValue;
    /**
     * A single listener rather than a list; when it is null, every callback does nothing.
     */
    public ActivationAnimationController$1 mListener;
    public float mStartValue;
    public boolean mIsCancelled = false;
    public boolean mIsContinue = false;
    /**
     * new Handler() binds to the Looper of the thread that constructs the animator.
     */
    public final Handler mHandler = new Handler();

    public ActivationAnimator() {
        addListener(this);
        addUpdateListener(this);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Replaces any existing listener; the argument must be an ActivationAnimationController$1.
        this.mListener = (ActivationAnimationController$1) obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.mIsCancelled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A cancelled run ends silently, and the code that cancelled it decides how to finish.
        if (this.mIsCancelled) {
            return;
        }
        ActivationAnimationController$1 listener = this.mListener;
        if (listener != null) {
            float endValue = this.mEndValue;
            listener.controller.sendFinish(endValue);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        ActivationAnimationController$1 listener = this.mListener;
        if (listener != null) {
            float startValue = this.mStartValue;
            boolean isContinue = this.mIsContinue;
            ActivationAnimationController activationAnimationController = listener.controller;
            // A continued run only moves the stored progress, so listeners do not see a second
            // start.
            if (isContinue) {
                activationAnimationController.mCurrentProgress = startValue;
                return;
            }
            activationAnimationController.mCurrentProgress = startValue;
            Iterator it = activationAnimationController.mProgressDispatcher.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    return;
                } else {
                    ((ActivationProgressListener) observerListIterator.next()).onProgressStarted();
                }
            }
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Updates are forwarded only while isRunning() is true.
        if (!isRunning()) {
            return;
        }
        ActivationAnimationController$1 listener = this.mListener;
        if (listener != null) {
            // The animated value is a Float because each run is set up with setFloatValues.
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            ActivationAnimationController activationAnimationController = listener.controller;
            activationAnimationController.mCurrentProgress = floatValue;
            Iterator it = activationAnimationController.mProgressDispatcher.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    return;
                } else {
                    ((ActivationProgressListener) observerListIterator.next()).onProgressChanged(floatValue);
                }
            }
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // Clears the listener whatever object is passed.
        this.mListener = null;
    }
}
