/*
 * Defines one progress state. Only updateProgress is required; mode, page-switch and video-end
 * events do nothing by default.
 */
package com.yandex.browser.tutorial.video;

public interface ProgressController$State {
    void updateProgress(int page, int position);

    default void updateTutorialMode(final boolean tutorialMode) {
    }

    default void onPageSwitched(final int page) {
    }

    default void onVideoEnded() {
    }

}
