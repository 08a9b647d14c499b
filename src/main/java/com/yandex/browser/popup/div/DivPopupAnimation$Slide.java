/*
 * Slide-in/slide-out animation value for the div popup, kept as a single shared INSTANCE. Any two
 * Slide objects are equal, share one fixed hash and print as "Slide".
 */
package com.yandex.browser.popup.div;

/**
 * Slide in/slide out animation
 */
public final class DivPopupAnimation$Slide implements DivPopupAnimation {
    /**
     * Shared instance; equality is by type, so this object is enough.
     */
    public static final DivPopupAnimation$Slide INSTANCE = new DivPopupAnimation$Slide();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DivPopupAnimation$Slide)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash that agrees with equals, since all Slide objects compare equal.
        return 13774743;
    }

    @Override
    public final String toString() {
        return "Slide";
    }
}
