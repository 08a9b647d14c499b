/*
 * Not-supported player state as a stateless singleton, shared through INSTANCE; the empty producer
 * starts in it.
 */
package com.yandex.iot.music.js;

public final class MusicState$NotSupported extends MusicState {

    public static final MusicState$NotSupported INSTANCE = new MusicState$NotSupported();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any NotSupported object counts as equal, which is why hashCode returns one fixed value.
        return !(o instanceof MusicState$NotSupported) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -2137109263;
    }

    @Override
    public final String toString() {
        return "NotSupported";
    }
}
