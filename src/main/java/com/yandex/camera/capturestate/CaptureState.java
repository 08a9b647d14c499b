package com.yandex.camera.capturestate;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public abstract class CaptureState {
    public final Lazy worker$delegate;

    /**
     * Lazy builds the worker once, even with concurrent first reads. The factory
     * runs on first access, after the subclass constructor has finished.
     */
    public CaptureState(final Function1 workerFactory) {
        // The worker is built lazily from workerFactory
        this.worker$delegate = LazyKt.lazy(() -> workerFactory.invoke(this));
    }

    public final CaptureStateWorker getWorker() {
        return (CaptureStateWorker) worker$delegate.getValue();
    }
}
