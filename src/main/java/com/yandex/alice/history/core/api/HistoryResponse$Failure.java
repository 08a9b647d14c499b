package com.yandex.alice.history.core.api;

import androidx.room.TransactorKt;

public final class HistoryResponse$Failure extends TransactorKt {
    public final Throwable t;

    /**
     * Wraps the throwable of a failed history call, stored exactly as given.
     */
    public HistoryResponse$Failure(Throwable t) {
        this.t = t;
    }
}
