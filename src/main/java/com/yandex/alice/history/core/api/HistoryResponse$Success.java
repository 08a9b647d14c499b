package com.yandex.alice.history.core.api;

import androidx.room.TransactorKt;

public final class HistoryResponse$Success extends TransactorKt {
    public final Object result;

    /**
     * Wraps a successful history result as an untyped Object, so callers cast it.
     */
    public HistoryResponse$Success(Object result) {
        this.result = result;
    }
}
