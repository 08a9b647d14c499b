/*
 * Wraps one MediaCover as a value; equality, hash and text all come from that cover, so neighbours
 * with equal covers are equal.
 */
package com.yandex.iot.media.control.core;

public final class MediaNeighbour {
    public final MediaCover cover;

    public MediaNeighbour(MediaCover cover) {
        this.cover = cover;
    }

    public final int hashCode() {
        return this.cover.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaNeighbour)) {
            return false;
        }
        return this.cover.equals(((MediaNeighbour) other).cover);
    }

    public final String toString() {
        return "MediaNeighbour(cover=" + this.cover + ')';
    }
}
