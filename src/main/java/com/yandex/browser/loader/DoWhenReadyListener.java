package com.yandex.browser.loader;

import kotlin.Result$Failure;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes a suspended coroutine when loading ends: with Unit on success, with the exception on
 * failure. Every kind value takes the same action.
 */
public final class DoWhenReadyListener extends BrowserLoadingListener$Stub {

    public final int kind;
    public final CancellableContinuationImpl continuation;

    public DoWhenReadyListener(CancellableContinuationImpl cancellableContinuationImpl, int i) {
        this.kind = i;
        this.continuation = cancellableContinuationImpl;
    }

    /**
     * A continuation can be resumed only once. This relies on the controller telling each queued
     * listener once and then clearing the list.
     */
    @Override
    public final void onBrowserProcessStarted() {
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
     * The failure is wrapped in Result$Failure, so the suspended caller sees the LoadException
     * thrown.
     */
    @Override
    public final void onLoadingFailed(LoadException loadException) {
        switch (this.kind) {
            case 0:
                final Result$Failure failure2 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure2);
                break;
            case 1:
                final Result$Failure failure3 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure3);
                break;
            case 2:
                final Result$Failure failure4 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure4);
                break;
            case 3:
                final Result$Failure failure5 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure5);
                break;
            case 4:
                final Result$Failure failure6 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure6);
                break;
            case 5:
                final Result$Failure failure7 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure7);
                break;
            case 6:
                final Result$Failure failure8 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure8);
                break;
            case 7:
                final Result$Failure failure9 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure9);
                break;
            case 8:
                final Result$Failure failure10 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure10);
                break;
            case 9:
                final Result$Failure failure11 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure11);
                break;
            default:
                final Result$Failure failure12 = new Result$Failure(loadException);
                this.continuation.resumeWith(failure12);
                break;
        }
    }
}
