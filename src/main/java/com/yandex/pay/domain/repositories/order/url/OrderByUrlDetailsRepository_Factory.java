/*
 * Dagger factory that assembles an OrderByUrlDetailsRepository from four providers. Each get()
 * call builds a new repository, fetching the cache, the order-by-URL use case and the remote
 * config right away, while the payment URL flow data stays behind a Lazy.
 */
package com.yandex.pay.domain.repositories.order.url;

import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderByUrlDetailsRepository_Factory implements Factory {
    public final Provider orderByUrlDetailsCacheProvider;
    public final javax.inject.Provider getOrderByUrlUseCaseProvider;
    public final javax.inject.Provider paymentUrlFlowDataProvider;
    public final javax.inject.Provider remoteConfigProvider;

    /**
     * The second argument is stored as the use case provider, and get() casts its result to
     * GetOrderByUrlUseCase.
     */
    public OrderByUrlDetailsRepository_Factory(Provider provider, QrModel_Factory provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        this.orderByUrlDetailsCacheProvider = provider;
        this.getOrderByUrlUseCaseProvider = provider2;
        this.paymentUrlFlowDataProvider = provider3;
        this.remoteConfigProvider = provider4;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // DoubleCheck.lazy resolves paymentUrlFlowDataProvider only on first use and then reuses
        // that value within this repository.
        return new OrderByUrlDetailsRepository((OrderByUrlDetailsCache) this.orderByUrlDetailsCacheProvider.get(), (GetOrderByUrlUseCase) this.getOrderByUrlUseCaseProvider.get(), DoubleCheck.lazy(this.paymentUrlFlowDataProvider), (RemoteConfigImpl) this.remoteConfigProvider.get());
    }
}
