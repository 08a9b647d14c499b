/*
 * Value type that pairs a name with a byte array. equals and hashCode use Arrays.equals and
 * Arrays.hashCode, so two instances holding different arrays with the same contents compare equal.
 * Plain array equals would compare identity only.
 */
package ru.rustore.sdk.metrics.internal;

import java.util.Arrays;

public final class NamedBytes {
    public final byte[] data;
    public final String name;

    public NamedBytes(String name, byte[] data) {
        this.name = name;
        // The array reference is stored as passed, so later changes to it by the caller change
        // equality and the hash.
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!NamedBytes.class.equals(other != null ? other.getClass() : null)) {
            return false;
        }
        NamedBytes namedBytes = (NamedBytes) other;
        if (!this.name.equals(namedBytes.name)) {
            return false;
        }
        return Arrays.equals(this.data, namedBytes.data);
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + Arrays.hashCode(this.data);
    }
}
