/*
 * Marker for a popup with no animation, kept as a single shared INSTANCE. DivPopupIntentHandler
 * falls back to it when no usable animation is given.
 */
package com.yandex.browser.popup.div;

/**
 * No animations required.
 */
public final class DivPopupAnimation$None implements DivPopupAnimation {
    /**
     * Shared instance, which is also the default in DivPopupIntentHandler.close.
     */
    public static final DivPopupAnimation$None INSTANCE = new DivPopupAnimation$None();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DivPopupAnimation$None)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash that agrees with equals, since all None objects compare equal.
        return -1385174894;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
