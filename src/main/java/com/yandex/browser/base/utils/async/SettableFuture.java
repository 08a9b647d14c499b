package com.yandex.browser.base.utils.async;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A future completed from outside: set gives it a value, setException a failure. Only the first
 * of them counts.
 */
public class SettableFuture<V> extends FutureTask<V> {
    private static final Callable<Object> NOTHING = () -> null;

    @SuppressWarnings("unchecked")
    public SettableFuture() {
        super((Callable<V>) NOTHING);
    }

    @Override
    public void set(V value) {
        super.set(value);
    }

    @Override
    public void setException(Throwable throwable) {
        super.setException(throwable);
    }
}
