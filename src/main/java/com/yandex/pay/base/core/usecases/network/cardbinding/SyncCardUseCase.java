package com.yandex.pay.base.core.usecases.network.cardbinding;

import yads.EventReporter2;

public final class SyncCardUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public SyncCardUseCase(Object obj, int i) {
        super(obj, i);
    }
}
