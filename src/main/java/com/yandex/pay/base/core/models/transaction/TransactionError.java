package com.yandex.pay.base.core.models.transaction;

/**
 * Base for transaction failures; th must not be null, since it is dereferenced.
 */
public abstract class TransactionError extends Throwable {
    // Every kind takes over the message and cause of the wrapped throwable.
    public TransactionError(Throwable th, int kind) {
        super(th.getMessage(), th.getCause());
    }
}
