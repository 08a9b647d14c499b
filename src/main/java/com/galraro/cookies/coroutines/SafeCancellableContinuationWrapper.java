/*
 * Wraps a cancellable continuation so that calls stop reaching it once it is inactive or
 * cancelled. Every method first asks getWrapped for the live continuation and forwards only when
 * that is non-null. Otherwise it returns a neutral answer: false, null, or true for isCancelled
 * and isCompleted. resumeWith clears the reference before resuming, so at most one resumeWith gets
 * through, and any IllegalStateException from that resume is swallowed. The context is captured at
 * construction, so getContext still answers after the reference is gone.
 */
package com.galraro.cookies.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SafeCancellableContinuationWrapper<T> implements CancellableContinuation<T> {
    /**
     * Set to null by resumeWith. From then on getWrapped returns null and every forwarding method
     * does nothing.
     */
    public CancellableContinuation<T> wrapped;
    public final CoroutineContext context;

    public SafeCancellableContinuationWrapper(CancellableContinuation<T> wrapped) {
        this.wrapped = wrapped;
        // Read eagerly because the wrapped field can become null later.
        this.context = wrapped.getContext();
    }

    public boolean cancel(Throwable cause) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            return wrapped.cancel(cause);
        }
        // Nothing is left to cancel, so the call reports no cancellation.
        return false;
    }

    public void completeResume(Object value) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            wrapped.completeResume(value);
        }
    }

    public CoroutineContext getContext() {
        return this.context;
    }

    // The wrapped continuation while it is active and not cancelled, otherwise null
    public final CancellableContinuation<T> getWrapped() {
        CancellableContinuation<T> active = this.wrapped;
        CancellableContinuation<T> result = null;
        // A null or inactive continuation is treated as gone.
        if (active != null ? !active.isActive() : true) {
            active = null;
        }
        CancellableContinuation<T> current = this.wrapped;
        // The field is read a second time. result takes the value left by the activity check only
        // when the field is non-null and not cancelled. For example, an inactive but uncancelled
        // continuation still yields null, because the activity check already cleared it.
        if ((current != null ? !current.isCancelled() : false)) {
            result = active;
        }
        return result;
    }

    public boolean isActive() {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            return wrapped.isActive();
        }
        return false;
    }

    public boolean isCancelled() {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            return wrapped.isCancelled();
        }
        // A continuation that is gone counts as cancelled.
        return true;
    }

    public void resumeWith(Object value) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            // Cleared before resuming, so any later call, including a second resumeWith, finds
            // nothing to forward to.
            this.wrapped = null;
            try {
                // An IllegalStateException thrown by this resume is caught and ignored, so it
                // never reaches the caller.
                wrapped.resumeWith(value);
            } catch (IllegalStateException e) {
            }
        }
    }

    public Object tryResume(T value, Object idempotent) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped == null) {
            // Null signals to the caller that the resume was not taken.
            return null;
        }
        return wrapped.tryResume(value, idempotent);
    }

    public Object tryResume(Object value, Object idempotent, Function3 onCancellation) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped == null) {
            // Same null answer as the two-argument form when the continuation is gone.
            return null;
        }
        return wrapped.tryResume((T) value, idempotent, onCancellation);
    }

    public boolean isCompleted() {
        CancellableContinuation<T> wrapped = getWrapped();
        // Completed when the continuation is gone or when it reports completion itself.
        return wrapped == null || wrapped.isCompleted();
    }

    public Object tryResumeWithException(Throwable exception) {
        CancellableContinuation<T> wrapped = getWrapped();
        // Null when gone, matching the tryResume overloads.
        return wrapped != null ? wrapped.tryResumeWithException(exception) : null;
    }

    public void initCancellability() {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            wrapped.initCancellability();
        }
    }

    public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            // When the continuation is gone, the handler is never registered and so will not run.
            wrapped.invokeOnCancellation(handler);
        }
    }

    public void resumeUndispatched(CoroutineDispatcher dispatcher, T value) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            // Like the other resume paths, an undispatched resume is dropped once the continuation
            // is gone.
            wrapped.resumeUndispatched(dispatcher, value);
        }
    }

    public void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable exception) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            wrapped.resumeUndispatchedWithException(dispatcher, exception);
        }
    }

    public void resume(T value, Function1<? super Throwable, Unit> onCancellation) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            wrapped.resume(value, onCancellation);
        }
    }

    public void resume(Object value, Function3 onCancellation) {
        CancellableContinuation<T> wrapped = getWrapped();
        if (wrapped != null) {
            wrapped.resume((T) value, onCancellation);
        }
    }
}
