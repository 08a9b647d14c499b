/*
 * Error subtype carrying a caller-supplied message; toQuarkError maps it to its own Reason
 * constant.
 */
package com.yandex.quark.contracts.internal.alice.errors.internal;

public final class AliceCapabilityError$FailedToRemoveListener extends AliceCapabilityError {
    public AliceCapabilityError$FailedToRemoveListener(String message) {
        super(message);
    }
}
