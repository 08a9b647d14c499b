package com.yandex.browser.stories.pager;

import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.stories.StoriesAnimatorFactory;
import com.yandex.browser.tutorial.TutorialViewController$AnimatorListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

/**
 * The stories pager scroller (the scroller role of merged just.adapter.JustAdapterDelegate): moves
 * the pager by a 300 ms fake drag. TutorialViewController$AnimatorListener kind 1 drives each frame
 * and ends the drag; scroll-state listeners (each a Function0) are told when a drag starts and ends.
 */
public final class StoriesPagerScroller {
    public final BaseViewProvider viewProvider;
    public final ValueAnimator animator;
    public final SingleIteratorObserverList scrollStateListeners = new SingleIteratorObserverList();
    public boolean isFirstFakeDrag = true;

    public StoriesPagerScroller(BaseViewProvider viewProvider, StoriesAnimatorFactory animatorFactory) {
        this.viewProvider = viewProvider;
        ValueAnimator valueAnimator = new ValueAnimator();
        // Registered weakly, so the factory cancels it when the stories screen is destroyed.
        animatorFactory.weakAnimators.add(new WeakReference(valueAnimator));
        this.animator = valueAnimator;
        valueAnimator.setDuration(300L);
        TutorialViewController$AnimatorListener animatorListener = new TutorialViewController$AnimatorListener(this, 1);
        valueAnimator.addUpdateListener(animatorListener);
        valueAnimator.addListener(animatorListener);
    }

    public final ViewPager getPager() {
        return (ViewPager) viewProvider.getView();
    }

    /**
     * distance is in pages from the current page (1 for the next one). A running scroll is ended
     * first; if the pager refuses the fake drag, nothing animates and no listener is told.
     */
    public final void smoothScrollTo(float distance) {
        if (animator.isRunning()) {
            animator.end();
        }
        if (getPager().beginFakeDrag()) {
            animator.setFloatValues(0.0f, distance);
            animator.start();
            for (Object listener : scrollStateListeners) {
                ((Function0) listener).invoke();
            }
        }
    }
}
