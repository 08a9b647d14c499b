/*
 * Transaction error that carries a throwable and a reason code. The throwable is passed to the
 * TransactionError base, and both values are exposed as public final fields.
 */
package com.yandex.pay.core.network.models.transaction;

import com.yandex.pay.base.core.models.transaction.TransactionError;

public final class TransactionErrorDto$ErrorReasonCode extends TransactionError {
    public final Throwable exception;
    public final TransactionErrorDto$ErrorReasonCode$Code reasonCode;

    public TransactionErrorDto$ErrorReasonCode(Throwable exception, TransactionErrorDto$ErrorReasonCode$Code reasonCode) {
        super(exception, 1);
        this.exception = exception;
        this.reasonCode = reasonCode;
    }
}
