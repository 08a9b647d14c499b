/*
 * Cross-fade animation value for the div popup, kept as a single shared INSTANCE. Any two Fade
 * objects are equal, share one fixed hash code and print as "Fade".
 */
package com.yandex.browser.popup.div;

/**
 * Cross fade in/fade out animation
 */
public final class DivPopupAnimation$Fade implements DivPopupAnimation {
    /**
     * Shared instance to pass around, since equality is decided by type alone.
     */
    public static final DivPopupAnimation$Fade INSTANCE = new DivPopupAnimation$Fade();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DivPopupAnimation$Fade)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value is enough: every Fade is equal to every other, so they must all share one
        // hash code.
        return -1385426986;
    }

    @Override
    public final String toString() {
        return "Fade";
    }
}
