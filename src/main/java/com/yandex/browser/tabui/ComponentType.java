package com.yandex.browser.tabui;

/**
 * How a view laid over a tab follows the browser controls. The views managers branch on the
 * ordinal, so the order of the constants is fixed.
 */
public enum ComponentType {
    /** Lifted by the full size of the bottom control, whatever its collapse. */
    BOTTOM_FOLLOW_MAX_SIZE,
    /** Stays at the bottom edge. */
    BOTTOM_FOLLOW_EDGE,
    /** Above the open keyboard, else above the visible part of the bottom control. */
    BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE,
    /** Above the visible part of the bottom control. */
    BOTTOM_FOLLOW_EXACT_SIZE,
    /** Below the visible part of the top control. */
    OMNIBOX_FOLLOW_EXACT_SIZE
}
