/*
 * Holds its StoryViewController; the controller's constructor adds it to the visibility observers.
 */
package com.yandex.browser.stories.story;

public final class StoryViewController$storiesOpenAnimationObserver$1 {
    public final StoryViewController owner;

    public StoryViewController$storiesOpenAnimationObserver$1(StoryViewController $owner) {
        super();
        owner = $owner;
    }
}
