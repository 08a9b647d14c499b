/*
 * Turns tutorial pages programmatically by faking a drag on the pager. smoothScrollTo ends any
 * running animation and begins a fake drag on the pager. It then runs a 300 ms ValueAnimator from
 * 0 to the requested distance and notifies scrollStateListeners. A single
 * TutorialViewController$AnimatorListener receives both the value updates and the lifecycle
 * events. isFirstFakeDrag starts out true.
 */
package com.yandex.browser.tutorial.pages;

import android.util.DisplayMetrics;

import com.yandex.browser.base.ui.animators.ValueAnimator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;

import kotlin.jvm.functions.Function0;

import com.yandex.browser.tutorial.TutorialAnimatorFactory;
import com.yandex.browser.tutorial.TutorialViewController$AnimatorListener;

public final class TutorialPagerScroller {
    public final ValueAnimator animator;
    public final TutorialPagerView pager;
    /**
     * Holds the display width in pixels, for example 1080 on a 1080-pixel-wide screen.
     */
    public final float pageWidth;
    public final SingleIteratorObserverList scrollStateListeners;
    public boolean isFirstFakeDrag;

    public TutorialPagerScroller(final DisplayMetrics metrics,
                                 final TutorialPagerViewProvider pagerViewProvider,
                                 final TutorialAnimatorFactory callbackController) {
        pager = (TutorialPagerView) pagerViewProvider.getView();
        animator = callbackController.createValueAnimator();
        pageWidth = metrics.widthPixels;
        scrollStateListeners = new SingleIteratorObserverList();
        isFirstFakeDrag = true;
        animator.setDuration(300);
        final TutorialViewController$AnimatorListener animatorListener =
                new TutorialViewController$AnimatorListener(this, 2);
        animator.addUpdateListener(animatorListener);
        animator.addListener(animatorListener);
    }

    public void smoothScrollTo(final float scrollDistance) {
        final boolean isRunning = animator.isRunning();
        if (isRunning) {
            animator.end();
        }

        // If the pager refuses the fake drag, nothing is animated and no listener is notified.
        if (pager.beginFakeDrag()) {
            animator.setFloatValues(0, scrollDistance);
            animator.start();
            // Listeners are notified only after the animator has started. Each one is cast to
            // Function0, so any other entry type throws ClassCastException.
            for (Object listener : scrollStateListeners) {
                ((Function0) listener).invoke();
            }
        }
    }
}
