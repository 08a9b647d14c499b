/*
 * Drives each frame of the scroller's fake drag and closes the drag when the animation ends or is
 * cancelled, notifying scroll-state listeners so they see the drag stop. Each update turns the
 * animated page offset into a pixel delta toward the target page.
 */
package com.yandex.divpro.stories.pager;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class StoriesPagerScroller$AnimatorListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public final StoriesPagerScroller scroller;

    public StoriesPagerScroller$AnimatorListener(StoriesPagerScroller storiesPagerScroller) {
        this.scroller = storiesPagerScroller;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        StoriesPagerScroller storiesPagerScroller = scroller;
        if (storiesPagerScroller.getPager().isFakeDragging()) {
            storiesPagerScroller.getPager().endFakeDrag();
            ArrayList listeners = storiesPagerScroller.scrollStateListeners;
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ((Function0) listeners.get(index)).invoke();
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        StoriesPagerScroller storiesPagerScroller = scroller;
        // The mFakeDragging guard makes the drag end, and listeners get notified, only once, even
        // though ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd.
        if (storiesPagerScroller.getPager().isFakeDragging()) {
            storiesPagerScroller.getPager().endFakeDrag();
            ArrayList listeners = storiesPagerScroller.scrollStateListeners;
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ((Function0) listeners.get(index)).invoke();
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        scroller.isFirstFakeDrag = true;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        float dragOffset = 0.0f;
        // The animation starts at 0, so its first frame moves nothing.
        if (floatValue != 0.0f) {
            StoriesPagerScroller storiesPagerScroller = scroller;
            if (storiesPagerScroller.getPager().isFakeDragging()) {
                StoriesPagerView pager = storiesPagerScroller.getPager();
                if (floatValue != 0.0f) {
                    // Pixel distance from the current scroll position to the target page offset.
                    double scrollX = (float) storiesPagerScroller.getPager().getScrollX() / storiesPagerScroller.getPager().getWidth();
                    // Example: width 1000, scrollX 1200 and value 0.5 give floor 1 + 0.5 - 1.2 =
                    // 0.3, that is 300 px, so fakeDragBy(-300) moves scrollX to 1500. Each frame
                    // aims at an absolute position, so skipped frames do not build up error. For
                    // negative values ceil is used, keeping the base page on the side the drag
                    // started from.
                    dragOffset = (float) ((((floatValue >= 0.0f ? Math.floor(scrollX) : Math.ceil(scrollX)) + floatValue) - scrollX) * (float) storiesPagerScroller.getPager().getWidth());
                }
                pager.fakeDragBy(-dragOffset);
                // Invalidates the pager once per animation, on the first frame that moves it.
                if (storiesPagerScroller.isFirstFakeDrag) {
                    storiesPagerScroller.isFirstFakeDrag = false;
                    storiesPagerScroller.getPager().invalidate();
                }
            }
        }
    }
}
