/*
 * Dagger factory whose get builds a new object on every call, with classId choosing which of two
 * types to build from the same three providers. With classId 0 the providers yield a
 * PayApiBaseUrl, a client map and a Serializer, which go into a YPayNetwork. Any other classId
 * reads them as coroutine dispatchers, a network map and an AuthFacadeImpl, which go into a
 * NetworkFacade.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.util.Map;

import javax.inject.Provider;

public final class YPayNetwork_Factory implements Factory {
    /**
     * Its element type depends on classId: a PayApiBaseUrl for 0 and DefaultCoroutineDispatchers
     * otherwise; serializerProvider likewise yields a Serializer or an AuthFacadeImpl.
     */
    public final Provider payApiBaseUrlProvider;
    public final MapFactory okHttpClientsProvider;
    public final Provider serializerProvider;
    /**
     * Selects the built type; providers whose types don't match the chosen branch make get throw
     * ClassCastException.
     */
    public final int classId;

    public YPayNetwork_Factory(
            Provider payApiBaseUrlProvider,
            MapFactory okHttpClientsProvider,
            Provider serializerProvider,
            int i) {
        this.classId = i;
        this.payApiBaseUrlProvider = payApiBaseUrlProvider;
        this.okHttpClientsProvider = okHttpClientsProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 0:
                PayApiBaseUrl payApiBaseUrl = (PayApiBaseUrl) payApiBaseUrlProvider.get();
                Map okHttpClients = (Map) okHttpClientsProvider.get();
                Serializer serializer = (Serializer) serializerProvider.get();
                return new YPayNetwork(
                    payApiBaseUrl,
                    okHttpClients,
                    serializer
                );
            default:
                DefaultCoroutineDispatchers defaultCoroutineDispatchers = (DefaultCoroutineDispatchers) payApiBaseUrlProvider.get();
                Map okHttpClients2 = (Map) okHttpClientsProvider.get();
                AuthFacadeImpl authFacade = (AuthFacadeImpl) serializerProvider.get();

                return new NetworkFacade(
                    defaultCoroutineDispatchers,
                    okHttpClients2,
                    authFacade
                );
        }
    }
}
