/*
 * Wraps a string value with equality and hashing taken from that string alone, so two instances
 * holding equal text match as keys in sets and maps.
 */
package com.yandex.passport.common.value;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class Uuid {
    public final String value;

    public Uuid(String value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Uuid)) {
            return false;
        }
        // Throws NullPointerException if this instance's value is null.
        return this.value.equals(((Uuid) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return Fragment$5$$ExternalSyntheticOutline0.m(')', "Uuid(value=", this.value);
    }
}
