/*
 * Runnable that resumes a stored cancellable continuation, with the class id chosen at
 * construction picking how. Id 0 resumes with Unit, and any id other than 0 or 1 resumes with
 * Boolean.TRUE. Both do so only while the continuation is still active, so a cancelled or finished
 * waiter is left alone. Id 1 hands Unit to Continuations.resumeIfActive.
 */
package com.evraro.recycler;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

import com.evraro.cookies.coroutines.Continuations;

public final class ChunkedAdapter$bindAndWait$2$1 implements Runnable {
    public final int $r8$classId;
    public final CancellableContinuationImpl $continuation;

    public ChunkedAdapter$bindAndWait$2$1(CancellableContinuationImpl cancellableContinuationImpl, int i) {
        this.$r8$classId = i;
        this.$continuation = cancellableContinuationImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                Unit unit = Unit.INSTANCE;
                CancellableContinuationImpl cancellableContinuationImpl = this.$continuation;
                if (cancellableContinuationImpl.isActive()) {
                    cancellableContinuationImpl.resumeWith(unit);
                    return;
                }
                return;
            case 1:
                Continuations.resumeIfActive(this.$continuation, Unit.INSTANCE);
                return;
            default:
                CancellableContinuationImpl cancellableContinuationImpl2 = this.$continuation;
                if (cancellableContinuationImpl2.isActive()) {
                    // A coroutine suspended on this continuation gets true as its result.
                    cancellableContinuationImpl2.resumeWith(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
