/*
 * Record of one dispatch request: the runnable, its coroutine context and a dispatcher stored as
 * original, all fixed at construction.
 */
package com.evraro.cookies.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PausableDispatcher$Task {
    public final CoroutineContext context;
    public final Runnable runnable;
    public final CoroutineDispatcher original;

    public PausableDispatcher$Task(Runnable runnable, CoroutineContext context, CoroutineDispatcher original) {
        this.context = context;
        this.runnable = runnable;
        this.original = original;
    }
}
