/*
 * Stateless singleton for the feed loading state. Equality is by type and the hash is fixed, so
 * all State$Loading objects compare equal and hash alike, not only INSTANCE.
 */
package com.yandex.smartcamera.features.feed.v2;

public final class State$Loading extends State {

    public static final State$Loading INSTANCE = new State$Loading();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State$Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2009966916;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
