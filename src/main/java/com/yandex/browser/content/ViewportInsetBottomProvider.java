package com.yandex.browser.content;

/**
 * Asked by the contents' view delegate for the bottom inset of the viewport.
 */
public interface ViewportInsetBottomProvider {
    void getViewportInsetBottom();
}
