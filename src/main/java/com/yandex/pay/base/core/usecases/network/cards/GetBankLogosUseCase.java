package com.yandex.pay.base.core.usecases.network.cards;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class GetBankLogosUseCase extends DelegatingUseCase<kotlin.Unit, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public GetBankLogosUseCase(Object obj, int i) {
        super(obj, i);
    }
}
