package com.yandex.pay.base.core.usecases.network.contacts;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class GetContactsUseCase extends DelegatingUseCase<kotlin.Unit, com.yandex.pay.base.core.models.settings.UserSettings> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public GetContactsUseCase(Object obj, int i) {
        super(obj, i);
    }
}
