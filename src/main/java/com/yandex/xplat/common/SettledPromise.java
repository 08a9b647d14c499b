/*
 * Promise that already holds the given result when the constructor returns. The executor is only
 * passed to the base class.
 */
package com.yandex.xplat.common;

public final class SettledPromise<T> extends AbstractPromise<T> {
    public SettledPromise(BoundExecutor boundExecutor, PromiseResult<T> promiseResult) {
        super(boundExecutor);
        settled.set(promiseResult);
    }
}
