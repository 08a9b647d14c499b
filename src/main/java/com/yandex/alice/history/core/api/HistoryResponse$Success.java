package com.yandex.alice.history.core.api;

public final class HistoryResponse$Success extends HistoryResponse {
    public final Object result;

    /**
     * Wraps a successful history result as an untyped Object, so callers cast it.
     */
    public HistoryResponse$Success(Object result) {
        this.result = result;
    }
}
