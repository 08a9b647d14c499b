package com.yandex.pay.base.core.usecases.network.cardbinding;

import yads.EventReporter2;

public final class NewCardBindingUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public NewCardBindingUseCase(Object obj, int i) {
        super(obj, i);
    }
}
