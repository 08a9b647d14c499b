/*
 * A resumable frame for a collector's emit call: it keeps the label and the last result, and on
 * resumption hands itself back to emit so that emit can continue where it stopped.
 */
package com.yandex.iot.qr.ui.model.sideeffects;

import com.yandex.iot.web.domain.WebQueryParamsService$start$$inlined$map$1$2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessScanDataThunkFilterIsInstanceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WebQueryParamsService$start$$inlined$map$1$2 collector;

    public ProcessScanDataThunkFilterIsInstanceContinuation(WebQueryParamsService$start$$inlined$map$1$2 collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that it is resuming this continuation.
        label |= 0x80000000;
        // A null value is passed because emit continues from the state held in this frame.
        return collector.emit(null, this);
    }
}
