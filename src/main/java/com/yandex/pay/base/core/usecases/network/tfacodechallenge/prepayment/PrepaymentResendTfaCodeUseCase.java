package com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class PrepaymentResendTfaCodeUseCase extends DelegatingUseCase<com.yandex.pay.core.network.models.transaction.TransactionId, kotlin.Unit> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public PrepaymentResendTfaCodeUseCase(Object obj, int i) {
        super(obj, i);
    }
}
