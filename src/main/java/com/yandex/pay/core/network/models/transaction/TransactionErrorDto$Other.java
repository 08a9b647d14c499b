/*
 * Transaction error that wraps any throwable, passing it to the TransactionError base and keeping
 * it in a public field.
 */
package com.yandex.pay.core.network.models.transaction;

import com.yandex.pay.base.core.models.transaction.TransactionError;

public final class TransactionErrorDto$Other extends TransactionError {
    public final Throwable exception;

    public TransactionErrorDto$Other(Throwable exception) {
        super(exception, 1);
        this.exception = exception;
    }
}
