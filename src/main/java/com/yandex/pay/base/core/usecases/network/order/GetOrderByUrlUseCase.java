package com.yandex.pay.base.core.usecases.network.order;

import yads.EventReporter2;

public final class GetOrderByUrlUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public GetOrderByUrlUseCase(Object obj, int i) {
        super(obj, i);
    }
}
