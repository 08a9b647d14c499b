package com.yandex.pay.base.core.usecases.network.cardbinding;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class NewCardBindingUseCase extends DelegatingUseCase<Object, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public NewCardBindingUseCase(Object obj, int i) {
        super(obj, i);
    }
}
