/*
 * Abstract base error holding one final message, set once, possibly null.
 */
package com.yandex.quark.alice.errors.internal;

public abstract class AliceProCapabilityError {
    public final String message;

    public AliceProCapabilityError(String str) {
        this.message = str;
    }
}
