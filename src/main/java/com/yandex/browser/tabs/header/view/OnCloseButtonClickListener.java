package com.yandex.browser.tabs.header.view;

/**
 * Listener for receiving events when close button pressed.
 */
public interface OnCloseButtonClickListener {
}
