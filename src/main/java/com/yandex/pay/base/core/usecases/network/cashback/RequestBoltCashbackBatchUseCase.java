package com.yandex.pay.base.core.usecases.network.cashback;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class RequestBoltCashbackBatchUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.cashback.CashbackOwner, com.yandex.pay.base.core.models.cashback.CashbackBatch> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public RequestBoltCashbackBatchUseCase(Object obj, int i) {
        super(obj, i);
    }
}
