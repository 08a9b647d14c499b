package com.yandex.pay.base.core.usecases.order;

import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the use case that exposes the session's required fields, a new one on every get().
 */
public final class GetRequiredFieldsFlowUseCase_Factory implements Factory {
    public final Provider dispatchersProvider;
    public final Provider requiredFieldsRepositoryProvider;

    public GetRequiredFieldsFlowUseCase_Factory(Provider dispatchersProvider, Provider requiredFieldsRepositoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetRequiredFieldsFlowUseCase((DefaultCoroutineDispatchers) dispatchersProvider.get(),
                (RequiredFieldsRepositoryImpl) requiredFieldsRepositoryProvider.get());
    }
}
