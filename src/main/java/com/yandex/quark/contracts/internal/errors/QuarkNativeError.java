/*
 * Wraps a NativeException and copies its message and code into final fields when constructed, so
 * callers can read them without going through the exception.
 */
package com.yandex.quark.contracts.internal.errors;

import com.yandex.quark.jni.NativeException;

public final class QuarkNativeError {
    public final int code;
    public final NativeException ex;
    public final String message;

    public QuarkNativeError(NativeException nativeException) {
        this.ex = nativeException;
        this.message = nativeException.getMessage();
        this.code = nativeException.getCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality delegates to the wrapped exception alone, and message and code are not
        // compared, so equals stays consistent with hashCode.
        return (obj instanceof QuarkNativeError) && this.ex.equals(((QuarkNativeError) obj).ex);
    }

    public final int hashCode() {
        return this.ex.hashCode();
    }

    public final String toString() {
        return "QuarkNativeError(ex=" + this.ex + ")";
    }
}
