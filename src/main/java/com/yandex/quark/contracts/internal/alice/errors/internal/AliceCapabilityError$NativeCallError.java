/*
 * Error subtype with a caller-supplied message, given its own Reason in toQuarkError.
 */
package com.yandex.quark.contracts.internal.alice.errors.internal;

public final class AliceCapabilityError$NativeCallError extends AliceCapabilityError {
    public AliceCapabilityError$NativeCallError(String message) {
        super(message);
    }
}
