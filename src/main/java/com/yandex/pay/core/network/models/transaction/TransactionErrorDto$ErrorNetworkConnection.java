/*
 * Wraps a network exception as a transaction error: the exception goes to the TransactionError
 * base and is also kept in a typed public field.
 */
package com.yandex.pay.core.network.models.transaction;

import com.yandex.pay.base.core.models.transaction.TransactionError;
import com.yandex.pay.core.network.exceptions.NetworkException;

public final class TransactionErrorDto$ErrorNetworkConnection extends TransactionError {
    public final NetworkException exception;

    public TransactionErrorDto$ErrorNetworkConnection(NetworkException exception) {
        super(exception, 1);
        this.exception = exception;
    }
}
