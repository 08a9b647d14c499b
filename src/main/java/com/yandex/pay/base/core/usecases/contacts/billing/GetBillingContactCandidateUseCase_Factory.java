package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the use case that picks the billing contact candidate, a new one on every get(), from the
 * six providers in the use case's own parameter order.
 */
public final class GetBillingContactCandidateUseCase_Factory implements Factory {
    public final Provider dispatchersProvider;
    public final Provider getCurrentRequiredFieldsUseCaseProvider;
    public final Provider validateContactUseCaseProvider;
    public final Provider getCurrentBillingContactsUseCaseProvider;
    public final Provider getCurrentSelectedBillingContactUseCaseProvider;
    public final Provider selectBillingContactUseCaseProvider;

    public GetBillingContactCandidateUseCase_Factory(Provider dispatchersProvider,
            Provider getCurrentRequiredFieldsUseCaseProvider, Provider validateContactUseCaseProvider,
            Provider getCurrentBillingContactsUseCaseProvider, Provider getCurrentSelectedBillingContactUseCaseProvider,
            Provider selectBillingContactUseCaseProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
        this.validateContactUseCaseProvider = validateContactUseCaseProvider;
        this.getCurrentBillingContactsUseCaseProvider = getCurrentBillingContactsUseCaseProvider;
        this.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
        this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
    }

    @Override
    public final Object get() {
        return new GetBillingContactCandidateUseCase((DefaultCoroutineDispatchers) dispatchersProvider.get(),
                (GetCurrentRequiredFieldsUseCase) getCurrentRequiredFieldsUseCaseProvider.get(),
                (ValidateContactUseCase) validateContactUseCaseProvider.get(),
                (GetCurrentDefaultCardUseCase) getCurrentBillingContactsUseCaseProvider.get(),
                (GetCurrentDefaultCardUseCase) getCurrentSelectedBillingContactUseCaseProvider.get(),
                (SelectBillingContactUseCase) selectBillingContactUseCaseProvider.get());
    }
}
