package com.yandex.iot.common.service;

import kotlin.coroutines.Continuation;

public interface AsyncService {

    /**
     * Suspending form of start; getName identifies the service.
     */
    Object start(ServiceParams serviceParams, Continuation continuation);

    String getName();
}
