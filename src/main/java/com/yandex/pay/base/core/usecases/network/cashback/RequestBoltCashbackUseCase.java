package com.yandex.pay.base.core.usecases.network.cashback;

import yads.EventReporter2;

public final class RequestBoltCashbackUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public RequestBoltCashbackUseCase(Object obj, int i) {
        super(obj, i);
    }
}
