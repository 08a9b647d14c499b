/*
 * Callbacks through which a swipe detector asks permission for, reports and ends a horizontal
 * swipe.
 */
package com.yandex.browser.tabs.nativeui;

public interface BaseSwipeGestureDetector$Listener {

    boolean onSwipeLeft(int context);

    boolean onSwipeRight(int context);

    void onSwipeProgress(float progress, float velocityX);

    void onSwipeEnded(int context);
}
