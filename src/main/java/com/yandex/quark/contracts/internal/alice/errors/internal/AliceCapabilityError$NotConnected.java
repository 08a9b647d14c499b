/*
 * Error subtype whose message is fixed in the constructor, so callers pass no arguments.
 */
package com.yandex.quark.contracts.internal.alice.errors.internal;

public final class AliceCapabilityError$NotConnected extends AliceCapabilityError {
    public AliceCapabilityError$NotConnected() {
        super("Alice capability is not connected");
    }
}
