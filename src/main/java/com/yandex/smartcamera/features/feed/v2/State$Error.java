/*
 * Stateless singleton for the feed error state. equals accepts any State$Error and hashCode is
 * constant, so every instance equals INSTANCE, including any created elsewhere.
 */
package com.yandex.smartcamera.features.feed.v2;

public final class State$Error extends State {

    public static final State$Error INSTANCE = new State$Error();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State$Error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1228560504;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
