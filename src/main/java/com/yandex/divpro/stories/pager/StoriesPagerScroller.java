/*
 * Scrolls the stories pager in code by running a 300 ms fake drag. The per-frame movement is done
 * by StoriesPagerScroller$AnimatorListener. Scroll-state listeners are told once when a fake drag
 * begins and again when it ends. The animator is registered with the animator factory through a
 * weak reference.
 */
package com.yandex.divpro.stories.pager;

import android.animation.ValueAnimator;

import com.yandex.divpro.stories.StoriesAnimatorFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class StoriesPagerScroller {
    public final ValueAnimator animator;
    public final ArrayList scrollStateListeners;

    public final StoriesPagerViewProvider viewProvider;

    /**
     * Reset to true whenever the animator starts. The first frame that actually drags clears it
     * and invalidates the pager.
     */
    public boolean isFirstFakeDrag = true;

    public StoriesPagerScroller(StoriesPagerViewProvider storiesPagerViewProvider, StoriesAnimatorFactory storiesAnimatorFactory) {
        this.viewProvider = storiesPagerViewProvider;
        ValueAnimator valueAnimator = new ValueAnimator();
        storiesAnimatorFactory.weakAnimators.add(new WeakReference(valueAnimator));
        this.animator = valueAnimator;
        this.scrollStateListeners = new ArrayList();
        valueAnimator.setDuration(300L);
        StoriesPagerScroller$AnimatorListener animatorListener = new StoriesPagerScroller$AnimatorListener(this);
        valueAnimator.addUpdateListener(animatorListener);
        valueAnimator.addListener(animatorListener);
    }

    public final StoriesPagerView getPager() {
        return (StoriesPagerView) viewProvider.getView();
    }

    /**
     * f is a target offset in pages from the current page, for example 1 for the next page. A
     * running scroll is ended first, which ends its fake drag. If beginFakeDrag still refuses,
     * nothing animates and no listener is called.
     */
    public final void smoothScrollTo(float f) {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator.isRunning()) {
            valueAnimator.end();
        }
        if (getPager().beginFakeDrag()) {
            valueAnimator.setFloatValues(0.0f, f);
            valueAnimator.start();
            ArrayList listeners = this.scrollStateListeners;
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ((Function0) listeners.get(index)).invoke();
            }
        }
    }
}
