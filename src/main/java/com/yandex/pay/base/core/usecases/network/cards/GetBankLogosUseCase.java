package com.yandex.pay.base.core.usecases.network.cards;

import yads.EventReporter2;

public final class GetBankLogosUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public GetBankLogosUseCase(Object obj, int i) {
        super(obj, i);
    }
}
