/*
 * Presents a single RealMediaCover as a MediaCovers collection of size one whose current index
 * stays at 0. It exposes that index through a ConstStateFlow created once in the constructor.
 * Equality and hash depend only on the cover.
 */
package com.yandex.iot.media.control.core;

import java.util.Collections;

import kotlinx.coroutines.flow.StateFlow;

public final class StandaloneMediaCover implements MediaCovers {
    public final RealMediaCover cover;
    public final ConstStateFlow indexFlow;

    public StandaloneMediaCover(RealMediaCover cover) {
        this.cover = cover;
        ConstStateFlow flow = new ConstStateFlow();
        Collections.singletonList(0);
        this.indexFlow = flow;
    }

    public final int hashCode() {
        return this.cover.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandaloneMediaCover)) {
            return false;
        }
        return this.cover.equals(((StandaloneMediaCover) other).cover);
    }

    public final String toString() {
        return "StandaloneMediaCover(cover=" + this.cover + ')';
    }

    public int getCurrentIndex() {
        // A single cover always sits at index 0.
        return 0;
    }

    /**
     * Returns the same flow object on every call.
     */
    public StateFlow<Integer> getIndexFlow() {
        return this.indexFlow;
    }

    public int getSize() {
        return 1;
    }

    /**
     * The index is not checked, so any value, even a negative one or one past the size, returns
     * the one cover.
     */
    public MediaCover get(int index) {
        return this.cover;
    }
}
