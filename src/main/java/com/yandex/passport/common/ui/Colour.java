/*
 * Immutable wrapper around an int with value equality. Two instances are equal, and hash alike,
 * exactly when their ints match, and they print as Colour(value=N).
 */
package com.yandex.passport.common.ui;

public final class Colour {
    public final int value;

    public Colour(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Colour) && this.value == ((Colour) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Colour(value=" + this.value + ')';
    }
}
