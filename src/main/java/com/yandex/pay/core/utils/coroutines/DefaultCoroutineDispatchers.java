package com.yandex.pay.core.utils.coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Holds the four shared dispatchers, each read once when the object is built.
 */
public final class DefaultCoroutineDispatchers {
    public final MainCoroutineDispatcher main;
    public final MainCoroutineDispatcher mainImmediate;
    public final DefaultScheduler default_;
    public final DefaultIoScheduler io;

    public DefaultCoroutineDispatchers() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        this.main = MainDispatcherLoader.dispatcher;
        // Derived from main, so main must be assigned first; it runs work at once when already on
        // the main thread.
        this.mainImmediate = main.getImmediate();
        this.default_ = Dispatchers.Default;
        this.io = DefaultIoScheduler.INSTANCE;
    }
}
