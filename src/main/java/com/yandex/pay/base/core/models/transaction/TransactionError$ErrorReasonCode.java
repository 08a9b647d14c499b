/*
 * Transaction error that carries a reason code and a repeat-payment flag next to the wrapped
 * throwable.
 */
package com.yandex.pay.base.core.models.transaction;

public final class TransactionError$ErrorReasonCode extends TransactionError {
    public final boolean canRepeatPayment;
    public final TransactionError$ErrorReasonCode$Code reasonCode;

    public TransactionError$ErrorReasonCode(Throwable th, TransactionError$ErrorReasonCode$Code reasonCode, boolean canRepeatPayment) {
        // The parent always gets kind 0, because callers pass no kind to this subtype.
        super(th, 0);
        this.reasonCode = reasonCode;
        this.canRepeatPayment = canRepeatPayment;
    }
}
