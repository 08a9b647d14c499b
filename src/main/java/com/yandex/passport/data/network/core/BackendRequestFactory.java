package com.yandex.passport.data.network.core;

/**
 * Builds the request object for a call from its parameters and the running request's continuation.
 */
public interface BackendRequestFactory {
    Object createRequest(Object obj, AbstractBackendRequest$run$1 abstractBackendRequest$run$1);
}
