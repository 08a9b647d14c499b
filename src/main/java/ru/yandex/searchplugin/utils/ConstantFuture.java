/*
 * A Future that is always complete: both get overloads return null at once, cancel always fails,
 * and it never reports being cancelled.
 */
package ru.yandex.searchplugin.utils;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ConstantFuture implements Future {
    @Override
    public final boolean cancel(boolean z) {
        return false;
    }

    @Override
    public final Object get() {
        return null;
    }

    /**
     * The timeout arguments are ignored because nothing is ever awaited.
     */
    @Override
    public final Object get(long j, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
