/*
 * Callable base that runs doCall with mThreadSuffix appended directly to the current thread name,
 * and restores the saved name in finally even when doCall throws.
 */
package com.yandex.android.utils;

import java.util.concurrent.Callable;

public abstract class NamedCallable implements Callable {
    public final String mThreadSuffix;

    public NamedCallable(String threadSuffix) {
        mThreadSuffix = threadSuffix;
    }

    public abstract Object doCall();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(name + mThreadSuffix);
        try {
            return doCall();
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
