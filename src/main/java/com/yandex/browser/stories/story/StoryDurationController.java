package com.yandex.browser.stories.story;

import android.animation.TimeAnimator;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

/**
 * The slide timer of one story: its animator ticks while the story shows, the elapsed time of the
 * current slide grows with each tick, and observers hear the progress. The pager adapter fills the
 * fields when it makes the story's page.
 */
public final class StoryDurationController {
    public Object story;
    public StoryViewProvider provider;
    public TimeAnimator animator;
    public SingleIteratorObserverList observers;
    public StoryDurationController$AnimatorListener animatorListener;
    /** Milliseconds the current slide has run; reset to 0 when a slide starts over. */
    public float elapsedMs;
}
