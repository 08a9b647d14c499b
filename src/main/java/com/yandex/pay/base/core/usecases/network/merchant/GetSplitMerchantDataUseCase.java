package com.yandex.pay.base.core.usecases.network.merchant;

import yads.EventReporter2;

public final class GetSplitMerchantDataUseCase extends EventReporter2 {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to EventReporter2.
     */
    public GetSplitMerchantDataUseCase(Object obj, int i) {
        super(obj, i);
    }
}
