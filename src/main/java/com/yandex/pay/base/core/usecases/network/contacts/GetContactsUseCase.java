package com.yandex.pay.base.core.usecases.network.contacts;

import yads.EventReporter2;

public final class GetContactsUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public GetContactsUseCase(Object obj, int i) {
        super(obj, i);
    }
}
