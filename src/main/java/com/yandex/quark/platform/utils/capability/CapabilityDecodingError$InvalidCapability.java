/*
 * Decoding failure for unreadable holder bytes or capability payload.
 */
package com.yandex.quark.platform.utils.capability;

public final class CapabilityDecodingError$InvalidCapability extends CapabilityDecodingError {
    public CapabilityDecodingError$InvalidCapability(String str) {
        super(str);
    }
}
