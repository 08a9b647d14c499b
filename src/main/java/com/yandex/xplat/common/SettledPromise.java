package com.yandex.xplat.common;

public final class SettledPromise extends AbstractPromise {
    /**
     * Starts already settled with the given result; nothing is scheduled.
     */
    public SettledPromise(BoundExecutor boundExecutor, PromiseResult promiseResult) {
        super(boundExecutor);
        this.settled.set(promiseResult);
    }
}
