/*
 * Error subtype carrying a caller-supplied message; toQuarkError maps it to its own Reason
 * constant.
 */
package com.yandex.quark.contracts.internal.alice.errors.internal;

public final class AliceCapabilityError$FailedToAddListener extends AliceCapabilityError {
    public AliceCapabilityError$FailedToAddListener(String message) {
        super(message);
    }
}
