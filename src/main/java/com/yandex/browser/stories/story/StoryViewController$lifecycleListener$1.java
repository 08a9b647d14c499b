/*
 * Keeps the slide timer in step with the host lifecycle. Pausing cancels the animator, and
 * resuming restarts it unless the pager is fake-dragging.
 */
package com.yandex.browser.stories.story;

import android.animation.TimeAnimator;

import com.yandex.browser.stories.StoriesLifecycleDispatcher$StoriesLifecycleListener;

public final class StoryViewController$lifecycleListener$1 implements StoriesLifecycleDispatcher$StoriesLifecycleListener {
    public final StoryViewController owner;

    public StoryViewController$lifecycleListener$1(StoryViewController $owner) {
        super();
        owner = $owner;
    }

    @Override
    public final void onResume() {
        if (!owner.scroller.getPager().isFakeDragging()) {
            // Resuming starts the current slide's timing over from zero rather than continuing
            // from the pause point.
            owner.rotationController.elapsedMs = 0F;
            ((TimeAnimator) owner.rotationController.animator).start();
        }
    }

    @Override
    public final void onPause() {
        ((TimeAnimator) owner.rotationController.animator).cancel();
    }
}
