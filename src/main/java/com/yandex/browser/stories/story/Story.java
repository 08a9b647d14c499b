package com.yandex.browser.stories.story;

import com.yandex.browser.stories.StoriesSlide;

import java.util.List;

/**
 * One story of the pager: its slides, and the slide it opens at.
 */
public final class Story {
    public final int startSlidePosition;
    public final List<StoriesSlide> content;

    public Story(int startSlidePosition, List<StoriesSlide> content) {
        this.startSlidePosition = startSlidePosition;
        this.content = content;
    }
}
