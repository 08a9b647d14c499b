/*
 * Receives current and previous scroll offsets, with optional scroll start and end callbacks.
 */
package com.yandex.browser.tabs;

public interface WebContentsScrollTracker$Observer {
    void onScroll(float scroll, float scrollPrevious);

    default void onScrollEnded() {}
    default void onScrollStarted() {}
}
