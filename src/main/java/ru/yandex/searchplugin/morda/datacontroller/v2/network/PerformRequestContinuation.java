/*
 * Coroutine continuation state for a suspending performRequest on outer. It keeps the suspension
 * label, the resumed result and a MordaUpdateCause across suspension points. When resumed,
 * invokeSuspend stores the result, flags the label and re-enters performRequest with itself as the
 * continuation.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import io.noties.markwon.MarkwonVisitorImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.yandex.searchplugin.morda.MordaUpdateCause;

public final class PerformRequestContinuation extends ContinuationImpl {
    public final MarkwonVisitorImpl outer;

    public MordaUpdateCause mordaUpdateCause;

    public int label;
    public Object result;

    public PerformRequestContinuation(MarkwonVisitorImpl outer, ContinuationImpl resultContinuation) {
        super(resultContinuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells performRequest that it is being resumed.
        this.label = label | Integer.MIN_VALUE;

        return outer.performRequest(null, this);
    }
}
