/*
 * Error variant that passes its message string unchanged to the base class.
 */
package com.yandex.quark.alice.errors.internal;

public final class AliceProCapabilityError$FailedToAddListener extends AliceProCapabilityError {
    public AliceProCapabilityError$FailedToAddListener(String str) {
        super(str);
    }
}
