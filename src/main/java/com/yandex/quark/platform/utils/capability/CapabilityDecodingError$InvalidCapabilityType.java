/*
 * Decoding failure for a holder whose capability type differs from the expected one.
 */
package com.yandex.quark.platform.utils.capability;

public final class CapabilityDecodingError$InvalidCapabilityType extends CapabilityDecodingError {
    public CapabilityDecodingError$InvalidCapabilityType(String str) {
        super(str);
    }
}
