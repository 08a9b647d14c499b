package com.yandex.pay.base.core.usecases.network.contacts;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class DeleteContactUseCase extends DelegatingUseCase<Object, Object> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public DeleteContactUseCase(Object obj, int i) {
        super(obj, i);
    }
}
