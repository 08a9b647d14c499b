package com.yandex.xplat.common;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The task a settable promise runs on its executor (moved out of the merged
 * com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0, its case 24).
 */
public final class SettablePromiseTask implements Callable<Object> {
    public final Function3 body;
    public final SettablePromise promise;

    public SettablePromiseTask(Function3 body, SettablePromise promise) {
        this.body = body;
        this.promise = promise;
    }

    @Override
    public final Object call() {
        // Runs a settable promise's body with its resolve and reject callbacks.
        final SettablePromise promise = this.promise;
        Function1 resolve = new Function1() {
            @Override
            public Object invoke(Object value) {
                promise.settled.set(new PromiseResult.Value(value));
                return Unit.INSTANCE;
            }
        };
        Function1 reject = new Function1() {
            @Override
            public Object invoke(Object error) {
                promise.reject((YSError) error);
                return Unit.INSTANCE;
            }
        };
        body.invoke(promise, resolve, reject);
        return Unit.INSTANCE;
    }
}
