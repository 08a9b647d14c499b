/*
 * Error subtype with a caller-supplied message, given its own Reason in toQuarkError.
 */
package com.yandex.quark.contracts.internal.alice.errors.internal;

public final class AliceCapabilityError$FailedToConnect extends AliceCapabilityError {
    public AliceCapabilityError$FailedToConnect(String message) {
        super(message);
    }
}
