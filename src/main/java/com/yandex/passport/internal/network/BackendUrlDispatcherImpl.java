/*
 * Bundles a base URL dispatcher and an environment data mapper, both set once in the constructor
 * and exposed as final fields.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;

public final class BackendUrlDispatcherImpl {

    public final BaseUrlDispatcher baseUrlDispatcher;

    public final EnvironmentDataMapper environmentMapper;

    public BackendUrlDispatcherImpl(BaseUrlDispatcher baseUrlDispatcher, EnvironmentDataMapper environmentDataMapper) {
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.environmentMapper = environmentDataMapper;
    }
}
