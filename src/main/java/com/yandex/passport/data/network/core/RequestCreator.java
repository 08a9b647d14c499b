/*
 * Builds a request frame for a backend call. It maps the DataEnvironment, asks the URL dispatcher
 * for the backend URL and wraps that URL in a DivContainerBlock$Frame.
 */
package com.yandex.passport.data.network.core;

import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.passport.data.models.DataEnvironment;
import com.yandex.passport.internal.network.BackendUrlDispatcherImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;

public final class RequestCreator {
    public final BackendUrlDispatcherImpl baseBackendUrlDispatcher;

    public RequestCreator(BackendUrlDispatcherImpl backendUrlDispatcherImpl) {
        this.baseBackendUrlDispatcher = backendUrlDispatcherImpl;
    }

    public final DivContainerBlock$Frame request(DataEnvironment dataEnvironment, Long l) {
        BackendUrlDispatcherImpl backendUrlDispatcherImpl = this.baseBackendUrlDispatcher;
        BaseUrlDispatcher baseUrlDispatcher = backendUrlDispatcherImpl.baseUrlDispatcher;
        // The Long l goes to backendUrl_5HMsLvk unchanged and may be null. Unlike HostDispatcher,
        // nothing is caught here, so a failed cast or lookup reaches the caller.
        return new DivContainerBlock$Frame(((BaseUrlDispatcherImpl) baseUrlDispatcher).backendUrl_5HMsLvk(new EnvironmentDataMapper().map(dataEnvironment), l));
    }
}
