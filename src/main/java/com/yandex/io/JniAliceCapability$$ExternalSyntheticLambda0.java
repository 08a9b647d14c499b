package com.yandex.io;

import com.yandex.browser.base.utils.async.PromisingFutureTask;
import com.yandex.xplat.common.PromiseResult;
import com.yandex.xplat.common.SettablePromise;
import com.yandex.xplat.common.YSError;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A task shared by several callers: the case id picks the body, and the two captured values are
 * its inputs.
 */
public final class JniAliceCapability$$ExternalSyntheticLambda0 implements Callable<Object> {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public JniAliceCapability$$ExternalSyntheticLambda0(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final Object call() {
        switch (this.$r8$classId) {
            case 7:
                // Runs a promising future's callable on the executor thread and keeps its result.
                ((PromisingFutureTask) this.f$1).runCallable((Callable) this.f$0);
                return null;
            case 24: {
                // Runs a settable promise's body with its resolve and reject callbacks.
                final SettablePromise promise = (SettablePromise) this.f$1;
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
                ((Function3) this.f$0).invoke(promise, resolve, reject);
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("No task for case " + this.$r8$classId);
        }
    }
}
