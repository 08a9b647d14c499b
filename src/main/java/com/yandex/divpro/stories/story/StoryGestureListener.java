/*
 * Turns pager touch gestures into playback actions for one StoryViewController. A press pauses the
 * story and its release resumes it. A left tap steps back one slide, or back one story, and a
 * right tap advances. Each handler returns at once while isEnabled is false.
 */
package com.yandex.divpro.stories.story;

import androidx.viewpager2.widget.ViewPager2;
import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.div.internal.KLog;
import com.yandex.div.internal.Log;
import com.yandex.divpro.DismissSource;
import com.yandex.divpro.stories.pager.StoriesPagerView;
import com.yandex.divpro.stories.pager.StoriesPagerViewController;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StoryGestureListener implements StoriesPagerView.GestureListener {
    /**
     * Cleared by StoryViewController.hideStory. While false, every gesture callback is ignored.
     */
    public boolean isEnabled;
    public final StoryViewController controller;

    public StoryGestureListener(StoryViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onGestureStart() {
        if (!this.isEnabled) {
            return;
        }
        StoryViewController storyViewController = this.controller;
        StoryViewController.pauseStory(storyViewController);
        // Schedules a task on the controller's main-looper handler 1500 ms after the press starts.
        // This happens after playback is already paused.
        storyViewController.holdReporterHandler.postDelayed(new WebViewCompat$$ExternalSyntheticLambda2(1), 1500L);
    }

    @Override
    public final void onGestureEnd() {
        if (!this.isEnabled) {
            return;
        }
        StoryViewController.resumeStory(this.controller);
    }

    @Override
    public final void onClickLeft() {
        if (!this.isEnabled) {
            return;
        }
        StoryViewController storyViewController = this.controller;
        StoryContentView storyContentView = storyViewController.contentView;
        // An empty list means initWithContent has not supplied slides yet. An error is logged only
        // when the log level allows it, and the code then falls through to the story-level step
        // back.
        boolean isEmpty = ((List) storyContentView.content).isEmpty();
        if (isEmpty) {
            if (Log.isAtLeast(1)) {
                KLog.print(6, "DivProStoryContentView", "StoryContentView is not initialized with content");
            }
        }
        // Steps back one slide inside the current story when possible.
        if (!isEmpty) {
            int currentSlide = storyContentView.currentSlide;
            if (currentSlide != 0) {
                ViewPager2 viewPager = storyContentView.viewPager;
                currentSlide--;
                storyContentView.currentSlide = currentSlide;
                // Passing false makes the jump instant, for example from slide 2 to slide 1.
                // Rotation then restarts with its duration reset to zero.
                viewPager.setCurrentItem(currentSlide, false);
                storyViewController.startRotationOnCurrentSlide();
                storyViewController.shownCallback();
                return;
            }
        }
        StoriesPagerViewController storiesPagerViewController = storyViewController.pagerViewController;
        // On the first story, item 0 gives -1, so there is nothing to go back to. The current
        // slide just restarts its rotation.
        if (storiesPagerViewController.viewPager.getCurrentItem() - 1 < 0) {
            storyViewController.startRotationOnCurrentSlide();
            return;
        }
        Function1 storyClosedListener = storiesPagerViewController.storyClosedListener;
        if (storyClosedListener != null) {
            // The closed listener hears about the story being left before the scroll starts, with
            // the same Swipe source that a right tap uses.
            storyClosedListener.invoke(new DismissSource.Swipe());
        }
        // A negative offset scrolls the outer pager back by one story.
        storiesPagerViewController.scroller.smoothScrollTo(-1.0f);
    }

    @Override
    public final void onClickRight() {
        if (!this.isEnabled) {
            return;
        }
        // Same path as timed advance within the story, with a Swipe dismiss source.
        this.controller.nextSlide(new DismissSource.Swipe());
    }
}
