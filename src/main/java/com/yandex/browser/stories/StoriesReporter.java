/*
 * Receives story playback and gesture events; only onHold and the two slide taps must be
 * implemented, and the rest do nothing by default.
 */
package com.yandex.browser.stories;

public interface StoriesReporter {

    default void onProgress(float progress) {
    }

    default void onStoryChanged(int index) {
    }

    default void onNextByTimer() {
    }

    default void onSwipeOnLeft() {
    }

    default void onSwipeOnRight() {
    }

    void onHold();

    void onTapOnSlideLeft();

    void onTapOnSlideRight();
}
