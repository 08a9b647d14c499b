/*
 * Payload wrapping a byte array that is compared, hashed and printed by the array's content rather
 * than its identity.
 */
package com.yandex.quark.capability;

import java.util.Arrays;

public final class DirectivePayload$Binary implements DirectivePayload {
    public final byte[] data;

    public DirectivePayload$Binary(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class otherClass = other != null ? other.getClass() : null;
        // Requires exactly this class, so null or any other class gives false. Two payloads
        // holding separate arrays [1, 2] are equal.
        if (!DirectivePayload$Binary.class.equals(otherClass)) {
            return false;
        }
        return Arrays.equals(this.data, ((DirectivePayload$Binary) other).data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Binary(data=" + Arrays.toString(this.data) + ")";
    }
}
