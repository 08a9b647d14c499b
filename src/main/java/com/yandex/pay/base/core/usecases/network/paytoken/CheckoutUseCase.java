package com.yandex.pay.base.core.usecases.network.paytoken;

import yads.EventReporter2;

public final class CheckoutUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public CheckoutUseCase(Object obj, int i) {
        super(obj, i);
    }
}
