package com.yandex.iot.authorization.domain.processing;

import com.yandex.iot.authorization.domain.AuthorizationRequest;

import ru.rustore.sdk.pushclient.a.i$a;

public interface AuthorizationRequestProcessor {

    /**
     * The continuation parameter takes the caller's continuation, and the result comes back
     * untyped.
     */
    Object process(AuthorizationRequest authorizationRequest, i$a continuation);
}
