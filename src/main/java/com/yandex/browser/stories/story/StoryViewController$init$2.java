/*
 * Holds its StoryViewController; init() adds it to the rotation controller's observers.
 */
package com.yandex.browser.stories.story;

public final class StoryViewController$init$2 {
    public final StoryViewController owner;

    public StoryViewController$init$2(StoryViewController $owner) {
        super();
        owner = $owner;
    }
}
