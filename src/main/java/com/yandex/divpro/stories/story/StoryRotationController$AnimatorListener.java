/*
 * Times each slide of a story rotation. On every TimeAnimator frame it adds the frame delta to the
 * controller's currentDuration, turns that into a fraction of rotationDuration, and pushes the
 * slide index plus that fraction to each registered listener's progress bar. Once the accumulated
 * time reaches the duration, it ends the animator. onAnimationEnd then moves each listener's story
 * to its next slide, unless a cancel arrived after the last start.
 */
package com.yandex.divpro.stories.story;

import android.animation.Animator;
import android.animation.TimeAnimator;

import com.yandex.divpro.DismissSource;
import com.yandex.divpro.stories.view.SausagesProgressBar;

import androidx.core.math.MathUtils;

import java.util.ArrayList;

// Управляет прогрессом слайдов и переходом к следующему слайду по окончании анимации.
public final class StoryRotationController$AnimatorListener implements Animator.AnimatorListener, TimeAnimator.TimeListener {
    public final StoryRotationController controller;
    /**
     * Android calls onAnimationCancel before onAnimationEnd when an animator is cancelled, so this
     * flag keeps a cancel from advancing the slides.
     */
    public boolean cancelled;

    public StoryRotationController$AnimatorListener(StoryRotationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Переход к следующему слайду, если анимация не была отменена.
        if (!cancelled) {
            // Every entry must be a StoryProgressListener, or the cast below throws.
            ArrayList listeners = controller.progressListeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                // Each story is told to advance with a Swipe dismiss source.
                Object listener = listeners.get(i);
                i++;
                ((StoryProgressListener) listener).storyController.nextSlide(new DismissSource.Swipe());
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        cancelled = false;
    }

    @Override
    public final void onTimeUpdate(TimeAnimator animator, long totalTime, long deltaTime) {
        StoryRotationController controller = this.controller;
        // Frame deltas are added onto the stored total, so time already spent on the slide is
        // kept.
        controller.currentDuration += deltaTime;
        float currentTime = (float) controller.currentDuration;
        // With a duration of 5000 and 2500 accumulated, the fraction is 0.5. Any time past the
        // duration clamps it to 1.
        float duration = controller.rotationDuration;

        // Доля прошедшего времени слайда в пределах [0, 1]
        float progress = MathUtils.clamp(currentTime / duration, 0.0f, 1.0f);

        // Обновляем прогресс баров всех активных слушателей текущим прогрессом slider'a
        ArrayList listeners = controller.progressListeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            StoryViewController storyController = ((StoryProgressListener) listener).storyController;
            StoryProgressBar progressInfo = storyController.progressBar;

            // The whole part is the slide index and the fractional part is the progress within
            // that slide. Slide 2 at 0.5 gives 2.5.
            float updatedProgress = progress + (float) storyController.contentView.getCurrentSlide();
            SausagesProgressBar sausages = progressInfo.bar;
            sausages.setProgress(updatedProgress);
        }

        // Ending the animator triggers onAnimationEnd, and because no cancel was seen, every
        // listener advances to its next slide.
        if (controller.currentDuration >= duration) {
            controller.progressAnimator.end();
        }
    }
}
