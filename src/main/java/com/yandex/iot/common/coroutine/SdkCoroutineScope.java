/*
 * Wraps a given coroutine scope, reusing its context with a CoroutineName added so coroutines
 * launched here carry that name.
 */
package com.yandex.iot.common.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

public final class SdkCoroutineScope implements CoroutineScope {

    public final CoroutineContext coroutineContext;

    public SdkCoroutineScope(CoroutineScope coroutineScope) {

        // plus replaces any CoroutineName already in the context and keeps the other elements,
        // such as the job and dispatcher.
        this.coroutineContext = coroutineScope.getCoroutineContext().plus(new CoroutineName("Central Application Coroutine"));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
