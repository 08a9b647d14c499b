/*
 * Supplies coroutine dispatchers. Background runs on the serial executor and IO on the parallel
 * executor; each is built on first access through a kotlin Lazy and reused afterwards.
 * Main-immediate comes from the kotlinx main dispatcher.
 */
package com.yandex.browser.kotlin;

import com.yandex.browser.base.utils.ExecutorsProvider;

import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ApplicationCoroutineDispatchersImpl implements ApplicationCoroutineDispatchers {
    public final ExecutorsProvider executorsProvider;
    public final kotlin.Lazy backgroundDispatcher;
    public final kotlin.Lazy ioDispatcher;

    public ApplicationCoroutineDispatchersImpl(ExecutorsProvider executorsProvider) {
        this.executorsProvider = executorsProvider;
        // Ids 0 and 1 select the serial and parallel branches of the lambda's switch; LazyKt.lazy
        // synchronizes by default, so concurrent first calls still build one dispatcher.
        this.backgroundDispatcher = LazyKt.lazy(new ApplicationCoroutineDispatchersImpl$$ExternalSyntheticLambda0(this, 0));
        this.ioDispatcher = LazyKt.lazy(new ApplicationCoroutineDispatchersImpl$$ExternalSyntheticLambda0(this, 1));
    }

    public final CoroutineDispatcher getBackground() {
        return (CoroutineDispatcher) this.backgroundDispatcher.getValue();
    }

    public final CoroutineDispatcher getIo() {
        return (CoroutineDispatcher) this.ioDispatcher.getValue();
    }

    public final MainCoroutineDispatcher getMainImmediate() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The immediate form runs a dispatched block at once when already on the main thread
        // instead of posting it.
        return MainDispatcherLoader.dispatcher.getImmediate();
    }
}
