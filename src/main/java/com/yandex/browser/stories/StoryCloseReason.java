/*
 * Why a story closed: a swipe, or reaching the last story.
 */
package com.yandex.browser.stories;

public enum StoryCloseReason {
    SWIPE,
    LAST_STORY
}
