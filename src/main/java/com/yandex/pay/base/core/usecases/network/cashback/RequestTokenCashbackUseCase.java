package com.yandex.pay.base.core.usecases.network.cashback;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class RequestTokenCashbackUseCase extends DelegatingUseCase<Object, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public RequestTokenCashbackUseCase(Object obj, int i) {
        super(obj, i);
    }
}
