/*
 * Clips a view horizontally so its visible width follows video playback progress. Two observed
 * expressions drive it: a new elapsed time resets the animator to fraction zero and picks the
 * length of the next step, while the playing flag starts, pauses or resumes it. On each animation
 * frame, updateProgress adds the animated fraction of one update interval to the last elapsed time
 * and turns the sum into a clip width. With a total duration of zero it removes the clip and
 * registers no observers. The subscriptions it registers are kept in disposables.
 */
package com.yandex.searchapp.thefeed.extension.videoprogress;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Updates clip boundaries of the progress view to create progress animation effect.
 * It is controlled by two expressions: elapsed time and playing state.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoProgressAnimator {

    public final View view;

    public final ValueAnimator animator;

    public final Rect progressClipBounds;

    public final ArrayList disposables;

    public final long updateInterval;

    public final long totalDuration;

    public final boolean isRepeatable;

    public boolean isPlaying;

    public long elapsedTime;

    public VideoProgressAnimator(final View view,
                                 ExpressionResolver resolver,
                                 Expression<Long> elapsedTime,
                                 Expression<Boolean> isPlaying,
                                 long animationUpdateInterval,
                                 long totalDuration,
                                 boolean isRepeatable) {
        this.view = view;
        this.updateInterval = animationUpdateInterval;
        this.totalDuration = totalDuration;
        this.isRepeatable = isRepeatable;
        // One animator run covers exactly one update interval, and the linear interpolator makes
        // the fraction grow in step with time.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animationUpdateInterval);
        animator.setInterpolator(new LinearInterpolator());
        progressClipBounds = new Rect();
        disposables = new ArrayList<>();

        // A zero total duration would divide by zero in updateProgress, so clipping is removed
        // instead.
        if (totalDuration == 0) {
            view.setClipBounds(null);
        } else {
            disposables.add(elapsedTime.observeAndGet(resolver, newElapsedTime -> {
                VideoProgressAnimator.this.elapsedTime = newElapsedTime;
                animator.setCurrentFraction(0.0f);

                // For a non-repeatable video the last step is shortened so it ends at the total
                // duration, e.g. total 10000, elapsed 9500, interval 1000 gives 10000 < 10500, so
                // the duration is 500.
                if (!VideoProgressAnimator.this.isRepeatable
                        && VideoProgressAnimator.this.totalDuration < VideoProgressAnimator.this.elapsedTime + VideoProgressAnimator.this.updateInterval) {
                    animator.setDuration(VideoProgressAnimator.this.totalDuration - VideoProgressAnimator.this.elapsedTime);
                } else {
                    animator.setDuration(VideoProgressAnimator.this.updateInterval);
                }

                // When this runs during construction, isPlaying still holds false because its
                // observer is registered below.
                if (VideoProgressAnimator.this.isPlaying) {
                    animator.start();
                }
                return Unit.INSTANCE;
            }));

            animator.addUpdateListener(animation -> updateProgress());

            disposables.add(isPlaying.observeAndGet(resolver, newIsPlaying -> {
                VideoProgressAnimator.this.isPlaying = newIsPlaying;
                if (VideoProgressAnimator.this.isPlaying) {
                    // Resume continues from the paused fraction, whereas start would begin again
                    // from zero.
                    if (animator.isPaused()) {
                        animator.resume();
                    } else {
                        animator.start();
                    }
                } else {
                    animator.pause();
                }
                return Unit.INSTANCE;
            }));

            // Sets the first clip before any animation frame arrives.
            updateProgress();
        }
    }

    public final void updateProgress() {
        // Example: elapsed 4000, fraction 0.5 and interval 1000 give 4500; with a total of 9000
        // the progress is 0.5, so half the width is shown.
        float animationProgress = VideoProgressAnimator.this.elapsedTime
                + animator.getAnimatedFraction() * VideoProgressAnimator.this.updateInterval;
        float progress = animationProgress / VideoProgressAnimator.this.totalDuration;
        // progress past the end wraps around
        if (progress > 1.0f) {
            // Only one period is removed, e.g. 1.2 becomes 0.2.
            progress = progress - 1.0f;
        }
        // The width is truncated toward zero when cast to int.
        int newWidth = (int) (progress * view.getWidth());
        progressClipBounds.set(0, 0, newWidth, view.getHeight());
        view.setClipBounds(progressClipBounds);
    }
}
