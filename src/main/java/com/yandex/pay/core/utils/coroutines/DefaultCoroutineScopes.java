package com.yandex.pay.core.utils.coroutines;

import coil.RealImageLoader$special$$inlined$CoroutineExceptionHandler$1;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;

public final class DefaultCoroutineScopes {
    public final DefaultCoroutineDispatchers dispatchers;

    public DefaultCoroutineScopes(DefaultCoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    /**
     * Each call returns a new scope on the default dispatcher; the supervisor job keeps one
     * failing child from cancelling the others.
     */
    public final ContextScope getAppScope() {
        return JobKt.CoroutineScope(dispatchers.default_
                .plus(JobKt.SupervisorJob$default())
                .plus(new RealImageLoader$special$$inlined$CoroutineExceptionHandler$1(CoroutineExceptionHandler.Key.$$INSTANCE, 4)));
    }
}
