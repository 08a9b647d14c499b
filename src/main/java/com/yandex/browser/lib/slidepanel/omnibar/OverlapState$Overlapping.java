/*
 * Singleton for the overlapping case of OverlapState; equals only checks the type, so every
 * instance equals INSTANCE, and toString gives "Overlapping".
 */
package com.yandex.browser.lib.slidepanel.omnibar;

public final class OverlapState$Overlapping implements OverlapState {
    public static final OverlapState$Overlapping INSTANCE = new OverlapState$Overlapping();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof OverlapState$Overlapping) ? false : true;
    }

    public final int hashCode() {
        return -487811355;
    }

    public final String toString() {
        return "Overlapping";
    }
}
