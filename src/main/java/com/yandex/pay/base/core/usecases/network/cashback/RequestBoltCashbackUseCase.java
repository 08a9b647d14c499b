package com.yandex.pay.base.core.usecases.network.cashback;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class RequestBoltCashbackUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.cashback.CashbackOwner, com.yandex.pay.base.core.models.cashback.Cashback> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public RequestBoltCashbackUseCase(Object obj, int i) {
        super(obj, i);
    }
}
