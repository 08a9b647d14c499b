/*
 * A float volume plus an isPending flag, compared by both fields.
 */
package com.yandex.iot.media.control.core;

public final class VolumeState {
    public final boolean isPending;
    public final float volume;

    public VolumeState(boolean isPending, float volume) {
        this.volume = volume;
        this.isPending = isPending;
    }

    public final int hashCode() {
        // The hash is Float.hashCode(volume)*31 plus Boolean.hashCode(isPending).
        return Boolean.hashCode(this.isPending) + (Float.hashCode(this.volume) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeState)) {
            return false;
        }
        VolumeState volumeState = (VolumeState) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode, so equal states hash alike.
        if (Float.compare(this.volume, volumeState.volume) != 0 || this.isPending != volumeState.isPending) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "VolumeState(volume=" + this.volume + ", isPending=" + this.isPending + ')';
    }
}
