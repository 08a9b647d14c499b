/*
 * Singleton for the not-overlapping case of OverlapState; equals only checks the type, so every
 * instance equals INSTANCE, and toString gives "NoOverlapping".
 */
package com.yandex.browser.lib.slidepanel.omnibar;

public final class OverlapState$NoOverlapping implements OverlapState {
    public static final OverlapState$NoOverlapping INSTANCE = new OverlapState$NoOverlapping();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof OverlapState$NoOverlapping) ? false : true;
    }

    public final int hashCode() {
        return -1500953756;
    }

    public final String toString() {
        return "NoOverlapping";
    }
}
