package com.yandex.pay.base.core.usecases.network.sessionbinding;

import yads.EventReporter2;

public final class SessionBindingUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public SessionBindingUseCase(Object obj, int i) {
        super(obj, i);
    }
}
