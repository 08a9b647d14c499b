package com.yandex.pay.base.core.usecases.network.cards;

import yads.EventReporter2;

public final class GetUserPaymentMethodsUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public GetUserPaymentMethodsUseCase(Object obj, int i) {
        super(obj, i);
    }
}
