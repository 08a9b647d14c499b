package com.yandex.pay.base.core.usecases.network.contacts;

import yads.EventReporter2;

public final class CreateContactUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public CreateContactUseCase(Object obj, int i) {
        super(obj, i);
    }
}
