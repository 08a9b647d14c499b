package com.yandex.io;

import com.yandex.browser.base.utils.async.PromisingFutureTask;

import java.util.concurrent.Callable;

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
            // Kind 24, a settable promise's body, moved to xplat.common.SettablePromiseTask.
            default:
                throw new UnsupportedOperationException("No task for case " + this.$r8$classId);
        }
    }
}
