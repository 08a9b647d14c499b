package com.yandex.pay.base.core.usecases.network.paytoken;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class CheckoutUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.paytoken.CheckoutParams, com.yandex.pay.base.core.models.paytoken.TokenCheckoutResult> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public CheckoutUseCase(Object obj, int i) {
        super(obj, i);
    }
}
