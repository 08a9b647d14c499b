/*
 * Subclass of Merchant that only forwards a message string to its superclass constructor.
 */
package com.yandex.xplat.payment.sdk;

public final class StartZeroCardValidationError extends Merchant {
    public StartZeroCardValidationError(String message) {
        super(message);
    }
}
