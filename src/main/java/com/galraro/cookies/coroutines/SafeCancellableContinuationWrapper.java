package com.galraro.cookies.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Forwards to the wrapped continuation only while it is active and not cancelled; otherwise calls
 * do nothing.
 */
public final class SafeCancellableContinuationWrapper implements CancellableContinuation {
    public CancellableContinuationImpl wrapped;
    public final CoroutineContext context;

    public SafeCancellableContinuationWrapper(CancellableContinuationImpl wrapped) {
        this.wrapped = wrapped;
        // Kept separately so the context stays available after wrapped is cleared.
        this.context = wrapped.context;
    }

    public boolean cancel(Throwable cause) {
        CancellableContinuation wrapped = getWrapped();
        if (wrapped != null) {
            return wrapped.cancel(cause);
        }
        return false;
    }

    public void completeResume(Object value) {
        CancellableContinuation wrapped = getWrapped();
        if (wrapped != null) {
            wrapped.completeResume(value);
        }
    }

    public CoroutineContext getContext() {
        return this.context;
    }

    // The wrapped continuation while it is active and not cancelled, otherwise null
    public final CancellableContinuation getWrapped() {
        CancellableContinuationImpl active = this.wrapped;
        CancellableContinuationImpl result = null;
        if (active != null ? !active.isActive() : true) {
            active = null;
        }
        CancellableContinuationImpl current = this.wrapped;
        if ((current != null ? !current.isCancelled() : false)) {
            result = active;
        }
        return result;
    }

    public boolean isActive() {
        CancellableContinuation wrapped = getWrapped();
        if (wrapped != null) {
            return wrapped.isActive();
        }
        return false;
    }

    public boolean isCancelled() {
        CancellableContinuation wrapped = getWrapped();
        if (wrapped != null) {
            return wrapped.isCancelled();
        }
        // With no usable wrapped continuation, including after a resume, this reports cancelled.
        return true;
    }

    public void resumeWith(Object value) {
        CancellableContinuation wrapped = getWrapped();
        if (wrapped != null) {
            // Cleared before resuming, so a second resumeWith finds nothing and does nothing.
            this.wrapped = null;
            try {
                // An IllegalStateException here, such as from an already resumed continuation, is
                // swallowed.
                wrapped.resumeWith(value);
            } catch (IllegalStateException e) {
            }
        }
    }

    public Object tryResume(Object value, Object idempotent) {
        CancellableContinuation wrapped = getWrapped();
        // Returns null when no usable continuation remains, without calling tryResume.
        if (wrapped == null) {
            return null;
        }
        return wrapped.tryResume(value, idempotent);
    }

    public Object tryResume(Object value, Object idempotent, Function3<? super Throwable, ? super Object, ? super CoroutineContext, Unit> onCancellation) {
        CancellableContinuation wrapped = getWrapped();
        if (wrapped == null) {
            return null;
        }
        return wrapped.tryResume(value, idempotent, onCancellation);
    }
}
