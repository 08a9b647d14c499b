package com.yandex.pay.core.utils.coroutines;

import android.util.Log;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class DefaultCoroutineScopes {
    public final DefaultCoroutineDispatchers dispatchers;

    public DefaultCoroutineScopes(DefaultCoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    /**
     * Each call returns a new scope on the default dispatcher; the supervisor job keeps one
     * failing child from cancelling the others, and a failure is logged instead of crashing.
     */
    public final CoroutineScope getAppScope() {
        return CoroutineScopeKt.CoroutineScope(dispatchers.default_
                .plus(SupervisorKt.SupervisorJob(null))
                .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> {
                    Log.e("DefaultCoroutineScopes", "Uncaught error in the app scope", throwable);
                    return Unit.INSTANCE;
                })));
    }
}
