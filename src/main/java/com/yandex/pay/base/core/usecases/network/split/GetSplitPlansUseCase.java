package com.yandex.pay.base.core.usecases.network.split;

import yads.EventReporter2;

public final class GetSplitPlansUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public GetSplitPlansUseCase(Object obj, int i) {
        super(obj, i);
    }
}
