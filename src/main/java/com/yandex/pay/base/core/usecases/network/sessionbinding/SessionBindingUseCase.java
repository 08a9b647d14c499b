package com.yandex.pay.base.core.usecases.network.sessionbinding;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class SessionBindingUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public SessionBindingUseCase(Object obj, int i) {
        super(obj, i);
    }
}
