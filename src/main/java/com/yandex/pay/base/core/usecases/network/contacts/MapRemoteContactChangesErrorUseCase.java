/*
 * Implements UseCaseErrorMapper by passing each Throwable to the ContactValidationErrorMapper
 * given at construction and returning its result unchanged.
 */
package com.yandex.pay.base.core.usecases.network.contacts;

import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState$Error;
import com.yandex.pay.core.mvi.usecases.converter.UseCaseErrorMapper;

public final class MapRemoteContactChangesErrorUseCase implements UseCaseErrorMapper {
    /**
     * Typed as the interface, so only its map method is reachable through this field.
     */
    public final UseCaseErrorMapper delegate;

    public MapRemoteContactChangesErrorUseCase(ContactValidationErrorMapper errorMapper) {
        this.delegate = errorMapper;
    }

    @Override
    public final ContactSubmitChangesState$Error map(Throwable th) {
        return this.delegate.map(th);
    }
}
