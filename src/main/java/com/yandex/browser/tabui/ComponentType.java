package com.yandex.browser.tabui;

import java.util.Collections;
import java.util.List;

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
    OMNIBOX_FOLLOW_EXACT_SIZE;

    /**
     * The types whose translation also reads what moves this one, so they are updated after it:
     * the size observer updates only the max-size type and the collapse listeners only the
     * exact-size type, while the exact-size type reads the bottom size and the keyboard type
     * falls back to the exact size.
     */
    public List<ComponentType> getDependentTypes() {
        switch (this) {
            case BOTTOM_FOLLOW_MAX_SIZE:
                return Collections.singletonList(BOTTOM_FOLLOW_EXACT_SIZE);
            case BOTTOM_FOLLOW_EXACT_SIZE:
                return Collections.singletonList(BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE);
            default:
                return Collections.emptyList();
        }
    }
}
