/*
 * Turns pager gestures into story navigation and hold-to-pause. Edge taps are reported and then
 * step the owning controller back or forward. A press stops the slide timer and marks the current
 * slide as held, and releasing undoes both.
 */
package com.yandex.browser.stories.story;

import android.animation.TimeAnimator;

import com.yandex.divpro.stories.pager.StoriesPagerView;

public final class StoryViewController$gestureListener$1 implements StoriesPagerView.GestureListener {
    public final StoryViewController owner;

    public StoryViewController$gestureListener$1(StoryViewController $owner) {
        super();
        owner = $owner;
    }

    @Override
    public final void onClickLeft() {
        StoryViewController storyViewController = owner;
        // The tap is reported before prevSlide runs, so the report comes before the current slide
        // index changes.
        storyViewController.reporter.onTapOnSlideLeft();
        storyViewController.prevSlide();
    }

    @Override
    public final void onClickRight() {
        StoryViewController storyViewController = owner;
        storyViewController.reporter.onTapOnSlideRight();
        storyViewController.nextSlide();
    }

    @Override
    public final void onGestureStart() {
        StoryViewController storyViewController = owner;
        ((TimeAnimator) storyViewController.rotationController.animator).cancel();
        storyViewController.content.get(storyViewController.contentView.getCurrentSlide())
                .holdCallback.invoke(Boolean.TRUE);
        // Schedules StoryViewController$HoldRunnable on the controller's main-looper handler, 1500
        // ms after the gesture starts.
        storyViewController.holdReporterHandler.postDelayed(new StoryViewController$HoldRunnable(owner), 1500L);
    }

    @Override
    public final void onGestureEnd() {
        owner.content.get(owner.contentView.getCurrentSlide()).holdCallback.invoke(Boolean.FALSE);
        // elapsedMs is not zeroed here, unlike in the slide-change paths, and the animator stays
        // stopped while the pager reports a fake drag.
        if (!owner.scroller.getPager().isFakeDragging()) {
            ((TimeAnimator) owner.rotationController.animator).start();
        }
    }

}
