/*
 * Records one dispatch request: the runnable, its coroutine context and the dispatcher it was
 * aimed at. PausableDispatcher builds one for each dispatched block and queues it while paused.
 */
package com.galraro.cookies.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PausableDispatcher$Task {
    public final CoroutineContext context;
    public final CoroutineDispatcher original;
    public final Runnable runnable;

    public PausableDispatcher$Task(Runnable runnable, CoroutineContext coroutineContext, CoroutineDispatcher coroutineDispatcher) {
        this.context = coroutineContext;
        this.runnable = runnable;
        this.original = coroutineDispatcher;
    }
}
