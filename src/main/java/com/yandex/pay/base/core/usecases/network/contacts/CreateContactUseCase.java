package com.yandex.pay.base.core.usecases.network.contacts;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class CreateContactUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.contacts.Contact, com.yandex.pay.base.core.models.contacts.Contact> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public CreateContactUseCase(Object obj, int i) {
        super(obj, i);
    }
}
