/*
 * Converts any Throwable into a ContactSubmitChangesState$Error value.
 */
package com.yandex.pay.core.mvi.usecases.converter;

import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState$Error;

public interface UseCaseErrorMapper {

    ContactSubmitChangesState$Error map(final Throwable throwable);
}
