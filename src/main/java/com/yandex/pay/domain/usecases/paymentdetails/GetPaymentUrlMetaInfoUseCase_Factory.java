/*
 * Dagger factory that creates a new GetPaymentUrlMetaInfoUseCase on each get() call. It fetches
 * the coroutine dispatchers and the API client right away. The payment URL flow data provider is
 * wrapped in a Lazy, so that value is resolved only when the use case first asks for it.
 */
package com.yandex.pay.domain.usecases.paymentdetails;

import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentUrlMetaInfoUseCase_Factory implements Factory {
    public final Provider coroutineDispatchersProvider;

    public final Provider apiProvider;

    public final Provider paymentUrlFlowDataProvider;

    /**
     * Arguments arrive as dispatchers, flow data, then API, which differs from the field order.
     * Callers must keep this order, because both later parameters share the Provider type and the
     * compiler cannot catch a swap.
     */
    public GetPaymentUrlMetaInfoUseCase_Factory(
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider,
            Provider paymentUrlFlowDataProvider,
            Provider apiProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.paymentUrlFlowDataProvider = paymentUrlFlowDataProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) coroutineDispatchersProvider.get();
        Lazy lazy = DoubleCheck.lazy(paymentUrlFlowDataProvider);
        YPayApiImpl api = (YPayApiImpl) apiProvider.get();
        return new GetPaymentUrlMetaInfoUseCase(dispatchers, lazy, api);
    }
}
