/*
 * Lets a view report its full size and its content size separately.
 */
package com.yandex.browser.tablist.view;

public interface OverlappingView {
    int getFullWidth();
    int getFullHeight();
    int getContentWidth();
    int getContentHeight();
}
