/*
 * Error type for network-service failures that adds a transport flag to ExternalConvertibleError
 * and decides whether a failed call may be retried. The masked constructor funnels into the main
 * one with the transport flag off.
 */
package com.yandex.xplat.payment.sdk;

import kotlin.text.StringsKt;

public class NetworkServiceError extends ExternalConvertibleError {

    public final boolean isTransportError;

    public NetworkServiceError(int kind, int trigger, Integer code, String message, String debugMessage, boolean isTransportError) {
        // The superclass takes the debug message before the message, the reverse of this
        // constructor's parameter order.
        super(kind, trigger, code, debugMessage, message);
        this.isTransportError = isTransportError;
    }

    // Bit 0x10 of defaultsMask drops the debug message
    public NetworkServiceError(int kind, int trigger, int defaultsMask, Integer code, String message, String debugMessage) {
        this(kind, trigger, code, message, (defaultsMask & 0x10) != 0 ? null : debugMessage, false);
    }

    public final NetworkServiceError errorWithTrigger(int trigger) {
        boolean isTransportError = this.isTransportError;
        // The copy keeps kind, code, message and transport flag but always drops the debug
        // message.
        return new NetworkServiceError(this.kind, trigger, this.code, getMessage(), null, isTransportError);
    }

    public final boolean isRetryable() {
        Integer num = this.code;
        // Retryable on code 429, on any transport error, or when trigger 3 comes with code 500 and
        // a message containing the deadline text, matched case-sensitively; a null code rules out
        // both code checks.
        return (num != null && num.intValue() == 429) || this.isTransportError || (this.trigger == 3 && num != null && num.intValue() == 500 && StringsKt.contains(getMessage(), "context deadline exceeded", false));
    }
}
