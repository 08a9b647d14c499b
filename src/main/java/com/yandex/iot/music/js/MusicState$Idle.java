/*
 * Idle player state as a stateless singleton, shared through INSTANCE.
 */
package com.yandex.iot.music.js;

public final class MusicState$Idle extends MusicState {

    public static final MusicState$Idle INSTANCE = new MusicState$Idle();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Idle object counts as equal, so the constant hash keeps equals and hashCode
        // consistent.
        return !(o instanceof MusicState$Idle) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 2004614058;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
