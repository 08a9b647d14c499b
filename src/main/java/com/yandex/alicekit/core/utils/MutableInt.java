/*
 * Holds a single mutable int whose equality, hash and text form depend only on its current value.
 */
package com.yandex.alicekit.core.utils;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

/**
 * Mutable integer value.
 */
public final class MutableInt {

    public int value;

    public MutableInt() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MutableInt)) {
            return false;
        }
        MutableInt other = (MutableInt) o;
        // Because equals and hashCode read the mutable value, changing it while the object is a
        // key in a hash set or map leaves it in the wrong bucket.
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(value, "MutableInt(value=", ")");
    }

}
