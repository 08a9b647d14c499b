package com.yandex.alice.history.core.api;

public final class HistoryResponse$Failure extends HistoryResponse {
    public final Throwable t;

    /**
     * Wraps the throwable of a failed history call, stored exactly as given.
     */
    public HistoryResponse$Failure(Throwable t) {
        this.t = t;
    }
}
