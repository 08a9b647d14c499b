/*
 * Coroutine scope on the main dispatcher with a SupervisorJob, so a failing child coroutine
 * cancels neither the scope nor its sibling coroutines.
 */
package com.yandex.browser.kotlin;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SingletonCoroutineScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public SingletonCoroutineScope() {
        // SupervisorJob(null) has no parent job, so only cancelling this job itself cancels the
        // scope.
        this.coroutineContext = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
