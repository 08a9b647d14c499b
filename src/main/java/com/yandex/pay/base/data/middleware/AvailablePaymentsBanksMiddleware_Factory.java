package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the session's available-banks middleware, a new one on every get(), from the six providers
 * in the middleware's own parameter order.
 */
public final class AvailablePaymentsBanksMiddleware_Factory implements Factory {
    public final Provider coroutineScopesProvider;
    public final Provider availablePaymentsBanksRepositoryProvider;
    public final Provider getAvailablePaymentsBanksDataUseCaseProvider;
    public final Provider getBankLogosUseCaseProvider;
    public final Provider authFacadeProvider;
    public final Provider metricaProvider;

    public AvailablePaymentsBanksMiddleware_Factory(Provider coroutineScopesProvider,
            Provider availablePaymentsBanksRepositoryProvider, Provider getAvailablePaymentsBanksDataUseCaseProvider,
            Provider getBankLogosUseCaseProvider, Provider authFacadeProvider, Provider metricaProvider) {
        this.coroutineScopesProvider = coroutineScopesProvider;
        this.availablePaymentsBanksRepositoryProvider = availablePaymentsBanksRepositoryProvider;
        this.getAvailablePaymentsBanksDataUseCaseProvider = getAvailablePaymentsBanksDataUseCaseProvider;
        this.getBankLogosUseCaseProvider = getBankLogosUseCaseProvider;
        this.authFacadeProvider = authFacadeProvider;
        this.metricaProvider = metricaProvider;
    }

    @Override
    public final Object get() {
        return new AvailablePaymentsBanksMiddleware((DefaultCoroutineScopes) coroutineScopesProvider.get(),
                (AvailablePaymentsBanksRepository) availablePaymentsBanksRepositoryProvider.get(),
                (GetContactsUseCase) getAvailablePaymentsBanksDataUseCaseProvider.get(),
                (GetBankLogosUseCase) getBankLogosUseCaseProvider.get(),
                (AuthFacadeImpl) authFacadeProvider.get(),
                (Metrica) metricaProvider.get());
    }
}
