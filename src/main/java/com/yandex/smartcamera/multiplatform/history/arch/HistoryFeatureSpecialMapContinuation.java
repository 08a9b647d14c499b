/*
 * Resumes a suspended emit on a flow collector: invokeSuspend stores the resumed value in result,
 * marks label, and calls emit again on the stored collector with itself as the continuation.
 */
package com.yandex.smartcamera.multiplatform.history.arch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.StartedLazily$command$1$1;

/** Continuation used to resume the suspending emit of the mapped flow collector. */
public final class HistoryFeatureSpecialMapContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StartedLazily$command$1$1 this$0;

    public HistoryFeatureSpecialMapContinuation(StartedLazily$command$1$1 startedLazilyCommandCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = startedLazilyCommandCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
