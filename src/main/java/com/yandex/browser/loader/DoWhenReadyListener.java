/*
 * Bridges controller callbacks to a suspended coroutine. onBrowserProcessStarted resumes the
 * continuation with Unit, and onLoadingFailed resumes it with a failure carrying the
 * LoadException. The kind chosen at construction picks a switch branch, but in both methods every
 * branch does the same resume. The start and pre-start callbacks keep the stub's empty bodies, so
 * the continuation is resumed only by the final outcome.
 */
package com.yandex.browser.loader;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class DoWhenReadyListener extends BrowserLoadingListener$Stub {

    /**
     * Only selects a branch; values outside 0 to 9 take the default branch, which acts the same as
     * the others.
     */
    public final int kind;
    /**
     * Resumed by whichever outcome callback arrives; a continuation can be resumed only once, so
     * one listener serves one outcome.
     */
    public final CancellableContinuationImpl continuation;

    /**
     * The arguments come in the opposite order to the fields: the continuation first, then the
     * kind.
     */
    public DoWhenReadyListener(CancellableContinuationImpl cancellableContinuationImpl, int i) {
        this.kind = i;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onBrowserProcessStarted() {
        // Every branch resumes with Unit.INSTANCE, so the suspended caller returns normally
        // whatever the kind.
        switch (this.kind) {
            case 0:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 1:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 2:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 3:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 4:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 5:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 6:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 7:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 8:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 9:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            default:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
        }
    }

    /**
     * The failure is wrapped as a failed Result, so the suspended caller sees the LoadException
     * thrown.
     */
    @Override
    public final void onLoadingFailed(LoadException loadException) {
        // Each branch builds its own failure value from the same exception, so the kind changes
        // nothing in the outcome.
        switch (this.kind) {
            case 0:
                final Object failure2 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure2);
                break;
            case 1:
                final Object failure3 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure3);
                break;
            case 2:
                final Object failure4 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure4);
                break;
            case 3:
                final Object failure5 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure5);
                break;
            case 4:
                final Object failure6 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure6);
                break;
            case 5:
                final Object failure7 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure7);
                break;
            case 6:
                final Object failure8 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure8);
                break;
            case 7:
                final Object failure9 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure9);
                break;
            case 8:
                final Object failure10 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure10);
                break;
            case 9:
                final Object failure11 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure11);
                break;
            default:
                final Object failure12 = ResultKt.createFailure(loadException);
                this.continuation.resumeWith(failure12);
                break;
        }
    }
}
