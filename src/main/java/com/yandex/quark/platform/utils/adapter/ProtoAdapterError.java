/*
 * Value type that pairs a decoding failure message with the IOException behind it, giving
 * equality, hashing and a string built from both.
 */
package com.yandex.quark.platform.utils.adapter;

import java.io.IOException;

public final class ProtoAdapterError {
    public final String message;
    public final IOException cause;

    public ProtoAdapterError(String str, IOException iOException) {
        this.message = str;
        this.cause = iOException;
    }

    /**
     * Both fields must be non-null, because equals and hashCode dereference them. Throwable keeps
     * identity equality, so two errors are equal only when they hold equal messages and the same
     * exception object.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtoAdapterError)) {
            return false;
        }
        ProtoAdapterError protoAdapterError = (ProtoAdapterError) obj;
        if (!this.message.equals(protoAdapterError.message)) {
            return false;
        }
        return this.cause.equals(protoAdapterError.cause);
    }

    public final int hashCode() {
        return this.cause.hashCode() + (this.message.hashCode() * 31);
    }

    public final String toString() {
        return "ProtoAdapterError(message=" + this.message + ", cause=" + this.cause + ")";
    }
}
