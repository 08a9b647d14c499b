/*
 * Supplies passport's dispatchers from kotlinx's shared ones; the default dispatcher is read once
 * and held in a field, while the others are fetched on each call.
 */
package com.yandex.passport.common.coroutine;

import java.util.concurrent.Executors;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** The application's dispatchers: kotlinx's own, plus a cached thread pool for long background work. */
public final class CoroutineDispatchersImpl implements CoroutineDispatchers {
    public final CoroutineDispatcher default_ = Dispatchers.getDefault();
    /**
     * A cached pool creates threads on demand and reuses idle ones; no getter here returns it, so
     * callers reach it through this field.
     */
    public final CoroutineDispatcher cachedThreadPool = ExecutorsKt.from(Executors.newCachedThreadPool());

    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return default_;
    }

    @Override
    public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getMainImmediate() {
        return Dispatchers.getMain().getImmediate();
    }
}
