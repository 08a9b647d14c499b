package com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class PrepaymentCheckTfaCodeUseCase extends DelegatingUseCase<com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeParams, kotlin.Unit> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public PrepaymentCheckTfaCodeUseCase(Object obj, int i) {
        super(obj, i);
    }
}
