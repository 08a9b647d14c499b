package com.yandex.pay.base.core.usecases.network.cards;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class GetUserPaymentMethodsUseCase extends DelegatingUseCase<kotlin.Unit, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public GetUserPaymentMethodsUseCase(Object obj, int i) {
        super(obj, i);
    }
}
