/*
 * Builds either `SelectCardUseCase` or `SelectSbpTokenUseCase` from the same four providers, with
 * `classId` choosing which one. Both use cases take dispatchers, the default payment method
 * repository and `UpdateBillingIdSettingsUseCase`. Only the type cast from the last provider
 * differs, a card or an SBP token payment method use case.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCardUseCase_Factory implements Factory {
    public final int classId;
    public final Provider coroutineDispatchersProvider;
    public final Provider defaultUserPaymentMethodRepositoryProvider;
    public final Provider getCardUserPaymentMethodUseCaseProvider;
    /**
     * Declared as the concrete `AccountTracker_Factory` rather than `Provider`. Whatever it yields
     * is cast to `UpdateBillingIdSettingsUseCase` in both branches.
     */
    public final AccountTracker_Factory updateUserPaymentMethodSettingsUseCaseProvider;

    public SelectCardUseCase_Factory(
            Provider provider,
            Provider provider2,
            AccountTracker_Factory accountTracker_Factory,
            Factory factory,
            int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.defaultUserPaymentMethodRepositoryProvider = provider2;
        this.updateUserPaymentMethodSettingsUseCaseProvider = accountTracker_Factory;
        // The `factory` argument is stored in the card-method slot. The default branch reads the
        // same slot as the SBP token use case.
        this.getCardUserPaymentMethodUseCaseProvider = factory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Only 0 builds the card variant; every other id, including negatives, builds the SBP
        // token variant.
        switch (this.classId) {
            case 0:
                return new SelectCardUseCase(
                        (DefaultCoroutineDispatchers) this.coroutineDispatchersProvider.get(),
                        (DefaultUserPaymentMethodRepository)
                                this.defaultUserPaymentMethodRepositoryProvider.get(),
                        (UpdateBillingIdSettingsUseCase)
                                this.updateUserPaymentMethodSettingsUseCaseProvider.get(),
                        (GetCardUserPaymentMethodUseCase)
                                this.getCardUserPaymentMethodUseCaseProvider.get());
            default:
                return new SelectSbpTokenUseCase(
                        (DefaultCoroutineDispatchers) this.coroutineDispatchersProvider.get(),
                        (DefaultUserPaymentMethodRepository)
                                this.defaultUserPaymentMethodRepositoryProvider.get(),
                        (UpdateBillingIdSettingsUseCase)
                                this.updateUserPaymentMethodSettingsUseCaseProvider.get(),
                        (GetSbpTokenUserPaymentMethodUseCase)
                                this.getCardUserPaymentMethodUseCaseProvider.get());
        }
    }
}
