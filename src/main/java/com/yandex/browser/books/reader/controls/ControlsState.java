/*
 * Enumerates four states: all controls hidden, or the top, navigation or settings panel shown.
 */
package com.yandex.browser.books.reader.controls;

public enum ControlsState {
    HIDDEN,
    TOP_SHOWN,
    NAVIGATION_SHOWN,
    SETTINGS_SHOWN;
}
