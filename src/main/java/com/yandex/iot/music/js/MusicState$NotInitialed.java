/*
 * Not-initialized player state as a stateless singleton, shared through INSTANCE.
 */
package com.yandex.iot.music.js;

public final class MusicState$NotInitialed extends MusicState {

    public static final MusicState$NotInitialed INSTANCE = new MusicState$NotInitialed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any NotInitialed object counts as equal, which is why hashCode returns one fixed value
        // for all of them.
        return !(o instanceof MusicState$NotInitialed) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1928665894;
    }

    @Override
    public final String toString() {
        return "NotInitialed";
    }
}
