package com.yandex.pay.base.core.usecases.network.cardbinding;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class VerifyCardBindingUseCase extends DelegatingUseCase<Object, com.yandex.pay.core.network.models.cards.PurchaseToken> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public VerifyCardBindingUseCase(Object obj, int i) {
        super(obj, i);
    }
}
