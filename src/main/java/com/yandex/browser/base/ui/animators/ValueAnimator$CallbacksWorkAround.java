/*
 * Relay registered once on the framework animator that forwards state and update callbacks to its
 * own listener lists. Update frames reach listeners only between onAnimationStart and
 * onAnimationEnd, which mIsStarted tracks. Cancel and repeat are forwarded without changing that
 * flag.
 */
package com.yandex.browser.base.ui.animators;

import android.animation.Animator;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

import java.util.Iterator;

public final class ValueAnimator$CallbacksWorkAround
        implements Animator.AnimatorListener, android.animation.ValueAnimator.AnimatorUpdateListener {
    public boolean mIsStarted;
    public final SingleIteratorObserverList mStateListeners = new SingleIteratorObserverList();
    public final SingleIteratorObserverList mUpdateListeners = new SingleIteratorObserverList();

    public ValueAnimator$CallbacksWorkAround() {
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animation) {
        // Drops update frames that arrive before start or after end.
        if (this.mIsStarted) {
            Iterator it = this.mUpdateListeners.iterator();
            while (it.hasNext()) {
                ((android.animation.ValueAnimator.AnimatorUpdateListener) it.next()).onAnimationUpdate(animation);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Set before forwarding, so update frames raised from within a start listener are
        // delivered.
        this.mIsStarted = true;
        Iterator it = this.mStateListeners.iterator();
        while (it.hasNext()) {
            ((Animator.AnimatorListener) it.next()).onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Iterator it = this.mStateListeners.iterator();
        while (it.hasNext()) {
            ((Animator.AnimatorListener) it.next()).onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Cleared before forwarding end, so later update frames are dropped until the next start.
        this.mIsStarted = false;
        Iterator it = this.mStateListeners.iterator();
        while (it.hasNext()) {
            ((Animator.AnimatorListener) it.next()).onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Iterator it = this.mStateListeners.iterator();
        while (it.hasNext()) {
            ((Animator.AnimatorListener) it.next()).onAnimationRepeat(animation);
        }
    }
}
