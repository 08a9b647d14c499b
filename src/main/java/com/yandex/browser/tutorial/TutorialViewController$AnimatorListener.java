/*
 * Serves as animator listener and update listener for several owners chosen by classId. Ids 1 and
 * 2 run a ViewPager fake drag: start marks the first step, each update drags the pager toward a
 * page position given by the animated value, and end or cancel stops the drag and notifies
 * scroll-state listeners. Id 0 slides a TutorialViewController view horizontally and finishes the
 * tutorial when the animation ends. Every other id treats target as DialogLaunchParams, moving its
 * view vertically and, on end, logging a swipe skip and finishing the video tutorial. Start and
 * cancel for ids other than 1 and 2 fall through to SimpleAnimatorListener.
 */
package com.yandex.browser.tutorial;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.tutorial.pages.TutorialPagerScroller;
import com.yandex.browser.tutorial.pages.TutorialPagerView;
import com.yandex.browser.tutorial.video.StoriesVideoTutorialLogic;
import com.yandex.browser.tutorial.video.StoriesVideoTutorialLogic$ViewListener;

import java.util.Iterator;

import com.yandex.browser.stories.pager.StoriesPagerScroller;

import kotlin.jvm.functions.Function0;

import yads.DialogLaunchParams;

public final class TutorialViewController$AnimatorListener extends SimpleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the merged listeners this instance acts as.
    public final int classId;
    /**
     * Cast per branch to StoriesPagerScroller, TutorialPagerScroller, TutorialViewController or
     * DialogLaunchParams; the default branches in onAnimationEnd and onAnimationUpdate cast it to
     * DialogLaunchParams for every unlisted id.
     */
    public final Object target;

    public TutorialViewController$AnimatorListener(Object obj, int i) {
        super(0);
        this.classId = i;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Function0 function0;
        switch (this.classId) {
            case 1:
                StoriesPagerScroller justAdapterDelegate = (StoriesPagerScroller) this.target;
                // Android's Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so
                // this block can run twice; the isFakeDragging check makes the second call a no-op
                // because the first already ended the drag.
                if (justAdapterDelegate.getPager().isFakeDragging()) {
                    justAdapterDelegate.getPager().endFakeDrag();
                    Iterator it = justAdapterDelegate.scrollStateListeners.iterator();
                    while (it.hasNext()) {
                        // Listeners run only when a drag was actually ended, so each one hears a
                        // single notification per fake drag.
                        function0 = (Function0) it.next();
                        function0.invoke();
                    }
                    return;
                }
                return;
            case 2:
                TutorialPagerScroller tutorialPagerScroller = (TutorialPagerScroller) this.target;
                ViewPager viewPager = tutorialPagerScroller.pager;
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                    Iterator it2 = tutorialPagerScroller.scrollStateListeners.iterator();
                    while (it2.hasNext()) {
                        function0 = (Function0) it2.next();
                        function0.invoke();
                    }
                    return;
                }
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Function0 function0;
        StoriesVideoTutorialLogic$ViewListener jsParsers;
        switch (this.classId) {
            case 0:
                ((TutorialFinalizer) ((TutorialViewController) this.target).backgroundDispatcher).finish(3);
                return;
            case 1:
                StoriesPagerScroller justAdapterDelegate = (StoriesPagerScroller) this.target;
                if (justAdapterDelegate.getPager().isFakeDragging()) {
                    justAdapterDelegate.getPager().endFakeDrag();
                    Iterator it = justAdapterDelegate.scrollStateListeners.iterator();
                    while (it.hasNext()) {
                        function0 = (Function0) it.next();
                        function0.invoke();
                    }
                    return;
                }
                return;
            case 2:
                TutorialPagerScroller tutorialPagerScroller = (TutorialPagerScroller) this.target;
                ViewPager viewPager = tutorialPagerScroller.pager;
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                    Iterator it2 = tutorialPagerScroller.scrollStateListeners.iterator();
                    while (it2.hasNext()) {
                        function0 = (Function0) it2.next();
                        function0.invoke();
                    }
                    return;
                }
                return;
            default:
                // Because Animator.cancel() also calls onAnimationEnd, a cancelled animation on
                // this path logs the skip and finishes just as a completed one does. A null
                // parsers field makes the end a no-op.
                jsParsers = (StoriesVideoTutorialLogic$ViewListener) ((DialogLaunchParams) this.target).parsers;
                if (jsParsers != null) {
                    StoriesVideoTutorialLogic storiesVideoTutorialLogic = jsParsers.logic;
                    storiesVideoTutorialLogic.getReporter().logSkipped("swipe", null, null);
                    storiesVideoTutorialLogic.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.classId) {
            case 1:
                ((StoriesPagerScroller) this.target).isFirstFakeDrag = true;
                return;
            case 2:
                ((TutorialPagerScroller) this.target).isFirstFakeDrag = true;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.classId) {
            case 0:
                ((View) ((TutorialViewController) this.target).dialogInfoJob).setTranslationX(-((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                StoriesPagerScroller justAdapterDelegate = (StoriesPagerScroller) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Nothing happens for an animated value of exactly 0, or when no fake drag is
                // active, for example after onAnimationEnd has already ended it.
                if (!(floatValue == 0.0f || !justAdapterDelegate.getPager().isFakeDragging())) {
                    float scrollX;
                    ViewPager pager = justAdapterDelegate.getPager();
                    if (floatValue == 0.0f) {
                        scrollX = 0.0f;
                    } else {
                        // Distance in pixels from the current scroll position to the target page offset.
                        scrollX = ((float) justAdapterDelegate.getPager().getScrollX()) / ((float) justAdapterDelegate.getPager().getWidth());
                        // The animated value is an offset in pages. It is anchored on the page at
                        // the floor of the current fraction for non-negative values and at the
                        // ceil for negative ones. Example: width 1000 and scrollX 1300 give 1.3;
                        // value 0.5 anchors on 1, so the drag is (0.5 + 1 - 1.3) * 1000 = 200
                        // pixels. ViewPager.fakeDragBy subtracts its offset from scrollX, so
                        // dragging by -200 moves scrollX to 1500, half way into page 1.
                        double d = (double) scrollX;
                        if (floatValue >= 0.0f) {
                            d = Math.floor(d);
                        } else {
                            d = Math.ceil(d);
                        }
                        scrollX = (float) ((((double) floatValue) + d - ((double) scrollX)) * ((float) justAdapterDelegate.getPager().getWidth()));
                    }
                    pager.fakeDragBy(-scrollX);
                    // Only the first step after onAnimationStart invalidates the pager, forcing
                    // one redraw once the drag has begun.
                    if (justAdapterDelegate.isFirstFakeDrag) {
                        justAdapterDelegate.isFirstFakeDrag = false;
                        justAdapterDelegate.getPager().invalidate();
                    }
                    return;
                }
                return;
            case 2:
                TutorialPagerScroller tutorialPagerScroller = (TutorialPagerScroller) this.target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TutorialPagerView tutorialPagerView = tutorialPagerScroller.pager;
                if (!(floatValue2 == 0.0f || !tutorialPagerView.isFakeDragging())) {
                    float f;
                    // Uses the same page arithmetic as the StoriesPagerScroller branch, but the
                    // page size comes from the stored pageWidth field rather than from the pager's
                    // measured width.
                    float f2 = tutorialPagerScroller.pageWidth;
                    if (floatValue2 == 0.0f) {
                        f = 0.0f;
                    } else {
                        f = tutorialPagerView.getScrollX() / f2;
                        double d2 = (double) f;
                        if (floatValue2 >= 0.0f) {
                            d2 = Math.floor(d2);
                        } else {
                            d2 = Math.ceil(d2);
                        }
                        f = (float) ((((double) floatValue2) + d2 - ((double) f)) * f2);
                    }
                    tutorialPagerView.fakeDragBy(-f);
                    if (tutorialPagerScroller.isFirstFakeDrag) {
                        tutorialPagerScroller.isFirstFakeDrag = false;
                        tutorialPagerView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Vertical counterpart of the id-0 slide: the animated value is applied to
                // translationY as is, without negation.
                View view = (View) ((DialogLaunchParams) this.target).view;
                Float f3 = (Float) valueAnimator.getAnimatedValue();
                view.setTranslationY(f3.floatValue());
                return;
        }
    }
}
