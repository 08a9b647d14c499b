/*
 * Transaction error subtype that only passes its throwable and kind value on to TransactionError.
 */
package com.yandex.pay.base.core.models.transaction;

public final class TransactionError$ErrorNetworkConnection extends TransactionError {
    public TransactionError$ErrorNetworkConnection(Throwable th, int kind) {
        super(th, kind);
    }
}
