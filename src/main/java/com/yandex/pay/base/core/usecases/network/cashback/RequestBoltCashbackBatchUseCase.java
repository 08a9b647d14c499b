package com.yandex.pay.base.core.usecases.network.cashback;

import yads.EventReporter2;

public final class RequestBoltCashbackBatchUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public RequestBoltCashbackBatchUseCase(Object obj, int i) {
        super(obj, i);
    }
}
