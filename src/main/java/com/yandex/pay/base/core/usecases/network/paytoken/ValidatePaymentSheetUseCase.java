package com.yandex.pay.base.core.usecases.network.paytoken;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class ValidatePaymentSheetUseCase extends DelegatingUseCase<Object, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public ValidatePaymentSheetUseCase(Object obj, int i) {
        super(obj, i);
    }
}
