/*
 * Error variant that passes its message string unchanged to the base class.
 */
package com.yandex.quark.alice.errors.internal;

public final class AliceProCapabilityError$NativeCallError extends AliceProCapabilityError {
    public AliceProCapabilityError$NativeCallError(String str) {
        super(str);
    }
}
