/*
 * A single listener with two behaviours picked by $r8$classId: id 0 drives a story's slide timer
 * and any other id drives the tutorial pager's 4000 ms page rotation. On each tick it adds
 * deltaTime to a stored elapsed time, pushes progress to the progress bars and ends the animator
 * once the duration is reached. As an Animator listener it tracks cancellation, so that only an
 * end reached by the timer advances to the next slide or page. Android's cancel also fires
 * onAnimationEnd, so the flag is what keeps a cancelled run from advancing.
 */
package com.yandex.browser.stories.story;

import android.animation.Animator;
import android.animation.TimeAnimator;

import androidx.core.math.MathUtils;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.stories.StoriesSlide;
import com.yandex.browser.tutorial.pages.TutorialPagerRotationController;
import com.yandex.browser.tutorial.pages.TutorialPagerView;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class StoryDurationController$AnimatorListener extends SimpleAnimatorListener implements TimeAnimator.TimeListener {
    /**
     * Set on cancel and cleared on start, so onAnimationEnd can tell a cancelled run from a
     * finished one.
     */
    public boolean cancelled;

    // Story timer state for class id 0, tutorial rotation controller otherwise
    public final Object this$0;
    public final int $r8$classId;

    public StoryDurationController$AnimatorListener(Object owner, int classId) {
        super(0);
        this.$r8$classId = classId;
        this.this$0 = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch(this.$r8$classId) {
        case 0:
        default:
            this.cancelled = true;
            break;
        case 1:
            this.cancelled = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(this.$r8$classId) {
        case 0:
            if (this.cancelled) {
                return;
            }

            // Each observer wraps a StoryViewController, which logs the timer-driven advance and
            // moves to its next slide.
            Iterator iterator = ((SingleIteratorObserverList)((StoryDurationController)this$0).observers).iterator();

            while(((ObserverList$ObserverListIterator)iterator).hasNext()) {
                StoryViewController controller = ((StoryViewController$init$2)((ObserverList$ObserverListIterator)iterator).next()).owner;
                controller.reporter.onNextByTimer();
                controller.nextSlide();
            }

            return;
        default:
            if (this.cancelled) {
                return;
            }

            TutorialPagerRotationController rotationController = (TutorialPagerRotationController)this$0;
            // The reporter is told the page changed by timer before the pager moves on.
            rotationController.reporter.slideMethod = "timer";
            rotationController.pagerViewController.nextPage(rotationController.pagePreset.animated);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch(this.$r8$classId) {
        case 0:
        default:
            this.cancelled = false;
            break;
        case 1:
            this.cancelled = false;
        }
    }

    @Override
    public final void onTimeUpdate(TimeAnimator timeAnimator, long totalTime, long deltaTime) {
        switch(this.$r8$classId) {
        case 0:
            StoryDurationController timerState = (StoryDurationController)this$0;
            // Elapsed time lives on the timer state, so it accumulates across ticks; deltaTime is
            // the milliseconds since the previous frame.
            float previousElapsed = timerState.elapsedMs;
            float storyDelta = (float)deltaTime;
            float elapsed = previousElapsed + storyDelta;
            timerState.elapsedMs = elapsed;
            Story story = (Story)timerState.story;
            StoryViewProvider provider = (StoryViewProvider)timerState.provider;
            // The content view is created lazily by getView()
            StoryContentView contentView = (StoryContentView)provider.content;
            if (contentView == null) {
                provider.getView();
                contentView = (StoryContentView)provider.content;
            }
            StoriesSlide slide = (StoriesSlide)story.content.get(contentView.getCurrentSlide());
            // With a 5000 ms slide and 2500 ms elapsed, progress is 0.5; the clamp holds an
            // overshooting last tick at 1.0.
            float progress = elapsed / slide.storyDurationMs;
            progress = MathUtils.clamp(progress, 0.0F, 1.0F);
            Iterator iterator = ((SingleIteratorObserverList)timerState.observers).iterator();

            while(((ObserverList$ObserverListIterator)iterator).hasNext()) {
                StoryViewController controller = ((StoryViewController$init$2)((ObserverList$ObserverListIterator)iterator).next()).owner;
                // The bar's progress spans all slides: halfway through slide 2 it is set to 2.5.
                float slideProgress = (float)controller.contentView.getCurrentSlide() + progress;
                controller.progressBar.setProgress(slideProgress);
                controller.reporter.onProgress(progress);
            }

            // The current slide is read again, with the same lazy-view guard, before comparing
            // elapsed time with its duration.
            StoryContentView currentContentView = (StoryContentView)provider.content;
            if (currentContentView == null) {
                provider.getView();
                currentContentView = (StoryContentView)provider.content;
            }
            // Ending here fires onAnimationEnd with cancelled still false, which makes the
            // observers move to the next slide.
            if (timerState.elapsedMs >= ((StoriesSlide)story.content.get(currentContentView.getCurrentSlide())).storyDurationMs) {
                ((TimeAnimator)timerState.animator).end();
            }
            break;
        default:
            TutorialPagerRotationController rotationController = (TutorialPagerRotationController)this$0;
            // currentDuration is a long, so the sum goes through a float and is truncated back to
            // a long.
            float duration = rotationController.currentDuration;
            float tutorialDelta = (float)deltaTime;
            duration += tutorialDelta;
            rotationController.currentDuration = (long) duration;
            // With 3990 ms stored and a 16 ms tick, duration becomes 4006, progress clamps to 1.0,
            // and the check below ends the animator so onAnimationEnd turns the page.
            rotationController.currentProgress = MathUtils.clamp(duration / 4000.0F, 0.0F, 1.0F);
            // The fraction is added to the page index, so page 1 at 2000 ms shows 1.5.
            float pageProgress = (float)((TutorialPagerView)rotationController.pagerViewController.windowInsetsController).getCurrentItem() + rotationController.currentProgress;
            rotationController.progressView.setProgress(pageProgress);
            if (rotationController.currentDuration >= 4000.0F) {
                rotationController.progressAnimator.end();
            }
        }

    }
}
