/*
 * Abstract error variant whose only constructor always stores a null message.
 */
package com.yandex.quark.alice.errors.internal;

public abstract class AliceProCapabilityError$FailedToConnect extends AliceProCapabilityError {
    protected AliceProCapabilityError$FailedToConnect() {
        super(null);
    }
}
