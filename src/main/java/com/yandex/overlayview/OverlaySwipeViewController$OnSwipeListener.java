/*
 * Callback interface with a single swipe notification.
 */
package com.yandex.overlayview;

public interface OverlaySwipeViewController$OnSwipeListener {
    void onSwipe();
}
