/*
 * Value object wrapping an error message, with equality, hash and string form all derived from
 * that message alone.
 */
package com.yandex.quark.platform.utils.payload;

public final class DecodeDirectivePayloadError {

    public final String message;

    public DecodeDirectivePayloadError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DecodeDirectivePayloadError) {
            DecodeDirectivePayloadError decodeDirectivePayloadError = (DecodeDirectivePayloadError) obj;
            // Assumes message is non-null; two errors with equal text are equal whatever their
            // instances.
            return message.equals(decodeDirectivePayloadError.message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: errors with the same text share a hash code, so they collapse to one
        // entry in hash sets.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "DecodeDirectivePayloadError(message=" + message + ")";
    }
}
