/*
 * Holds one int background colour and compares by that value alone; any 32-bit value is accepted,
 * with no range check.
 */
package com.yandex.iot.media.control.core;

public final class PlayerColors {

    public final int background;

    public PlayerColors(int background) {
        this.background = background;
    }

    public final int hashCode() {
        return Integer.hashCode(this.background);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerColors)) {
            return false;
        }
        if (this.background != ((PlayerColors) other).background) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "PlayerColors(background=" + this.background + ')';
    }
}
