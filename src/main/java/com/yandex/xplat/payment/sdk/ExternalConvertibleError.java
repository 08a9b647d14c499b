/*
 * Runtime error for the payment SDK that carries a numeric kind and trigger, an optional numeric
 * code and a status string next to its message, and can be copied into an ExternalError with the
 * same five values.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.YSError;

public class ExternalConvertibleError extends YSError {
    public final int kind;
    public final int trigger;
    public final Integer code;
    public final String status;

    /**
     * The code is a boxed Integer and may be null, while kind and trigger are always present ints.
     */
    public ExternalConvertibleError(int kind, int trigger, Integer code, String status, String message) {
        super(message, null);
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.status = status;
    }

    /**
     * The message comes from getMessage(), so the ExternalError gets exactly the text passed to
     * the constructor.
     */
    public ExternalError convertToExternalError() {
        return new ExternalError(this.kind, this.trigger, this.code, this.status, getMessage());
    }
}
