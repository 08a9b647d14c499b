/*
 * Transaction error subtype that passes its throwable and kind unchanged to TransactionError.
 */
package com.yandex.pay.base.core.models.transaction;

public final class TransactionError$Other extends TransactionError {
    public TransactionError$Other(Throwable th, int kind) {
        super(th, kind);
    }
}
