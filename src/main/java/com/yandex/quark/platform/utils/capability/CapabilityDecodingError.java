/*
 * Base for capability decoding failures; subclasses only pass a readable message up.
 */
package com.yandex.quark.platform.utils.capability;

public abstract class CapabilityDecodingError {
    public final String message;

    public CapabilityDecodingError(String str) {
        this.message = str;
    }
}
