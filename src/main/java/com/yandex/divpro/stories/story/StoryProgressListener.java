/*
 * Holds a back-reference to the StoryViewController that registers it with the rotation
 * controller.
 */
package com.yandex.divpro.stories.story;

public final class StoryProgressListener {
    public final StoryViewController storyController;

    public StoryProgressListener(StoryViewController storyController) {
        this.storyController = storyController;
    }
}
