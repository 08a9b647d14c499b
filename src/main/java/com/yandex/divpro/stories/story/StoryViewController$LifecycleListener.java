package com.yandex.divpro.stories.story;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Resumes the story when its lifecycle owner resumes and pauses it when the owner pauses. Moved,
 * bodies unchanged, out of the merged com.yandex.browser.payment.BlinkTimersObserver (kind 5,
 * created only by StoryViewController).
 */
public final class StoryViewController$LifecycleListener implements DefaultLifecycleObserver {
    public final StoryViewController target;

    public StoryViewController$LifecycleListener(StoryViewController target) {
        this.target = target;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        StoryViewController.resumeStory(target);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        StoryViewController.pauseStory(target);
    }
}
