package com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment;

import yads.EventReporter2;

public final class PrepaymentCheckTfaCodeUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public PrepaymentCheckTfaCodeUseCase(Object obj, int i) {
        super(obj, i);
    }
}
