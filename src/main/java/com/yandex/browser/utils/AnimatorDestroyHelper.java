/*
 * On activity destroy, sets isDestroyed and shuts down every animator in the set. Each animator
 * has all its listeners detached first, is then cancelled, and is then given a new
 * SimpleAnimatorListener.
 */
package com.yandex.browser.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.HashSet;
import java.util.Iterator;

public final class AnimatorDestroyHelper implements ActivityDestroy {

    public boolean isDestroyed;
    public final HashSet animators = new HashSet();

    public AnimatorDestroyHelper(ActivityCallbackDispatcher dispatcher) {
        dispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        this.isDestroyed = true;
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            Animator animator = (Animator) it.next();
            // Listeners are removed before cancel so that none of them receives the cancel and end
            // callbacks that cancel fires.
            animator.removeAllListeners();
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).removeAllUpdateListeners();
            }
            animator.cancel();
            animator.addListener(new SimpleAnimatorListener(1));
        }
    }

}
