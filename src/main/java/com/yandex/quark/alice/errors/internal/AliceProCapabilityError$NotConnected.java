/*
 * Error variant forwarding its message; FailsafeAliceProCapability supplies fixed text.
 */
package com.yandex.quark.alice.errors.internal;

public final class AliceProCapabilityError$NotConnected extends AliceProCapabilityError {
    public AliceProCapabilityError$NotConnected(String str) {
        super(str);
    }
}
