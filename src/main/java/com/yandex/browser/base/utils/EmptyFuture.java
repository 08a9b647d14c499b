package com.yandex.browser.base.utils;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A future that holds no value: its work hands results to callbacks, so it is only ever
 * cancelled. Subclasses say how cancel stops their work.
 */
public abstract class EmptyFuture implements Future<Object> {
    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
