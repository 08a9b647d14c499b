// Stand-in for the browser engine's Promise (its native library is not available).
package org.chromium.base;

import java.util.ArrayList;
import java.util.List;

/** A value that arrives later: callbacks added before or after it is fulfilled or rejected all run once. */
public class Promise<T> {
    /** Maps a fulfilled value to the value of the promise that then(Function) returns. */
    public interface Function<A, R> {
        R apply(A argument);
    }

    private static final int UNFULFILLED = 0;
    private static final int FULFILLED = 1;
    private static final int REJECTED = 2;

    private int mState = UNFULFILLED;
    private T mResult;
    private Exception mRejectReason;
    private final List<Callback<T>> mFulfillCallbacks = new ArrayList<>();
    private final List<Callback<Exception>> mRejectCallbacks = new ArrayList<>();

    public Promise() {
    }

    public static <T> Promise<T> fulfilled(T result) {
        Promise<T> promise = new Promise<>();
        promise.fulfill(result);
        return promise;
    }

    public static <T> Promise<T> rejected() {
        Promise<T> promise = new Promise<>();
        promise.reject();
        return promise;
    }

    public void then(Callback<T> onFulfill) {
        then(onFulfill, null);
    }

    public void then(Callback<T> onFulfill, Callback<Exception> onReject) {
        // Runs at once on an already fulfilled promise, whereas Chromium's Promise posts the
        // callback to the thread's handler.
        if (mState == FULFILLED) {
            onFulfill.onResult(mResult);
        } else if (mState == UNFULFILLED) {
            mFulfillCallbacks.add(onFulfill);
        }
        // With no reject callback, a rejection is silently ignored here, whereas Chromium's
        // Promise throws UnhandledRejectionException.
        if (onReject == null) return;
        if (mState == REJECTED) {
            onReject.onResult(mRejectReason);
        } else if (mState == UNFULFILLED) {
            mRejectCallbacks.add(onReject);
        }
    }

    public <R> Promise<R> then(Function<T, R> function) {
        Promise<R> promise = new Promise<>();
        then(result -> promise.fulfill(function.apply(result)), promise::reject);
        return promise;
    }

    public void fulfill(T result) {
        if (mState != UNFULFILLED) throw new IllegalStateException("Promise is already settled");
        mState = FULFILLED;
        mResult = result;
        for (Callback<T> callback : mFulfillCallbacks) {
            callback.onResult(result);
        }
        mFulfillCallbacks.clear();
        mRejectCallbacks.clear();
    }

    public void reject(Exception reason) {
        if (mState != UNFULFILLED) throw new IllegalStateException("Promise is already settled");
        mState = REJECTED;
        mRejectReason = reason;
        for (Callback<Exception> callback : mRejectCallbacks) {
            callback.onResult(reason);
        }
        mFulfillCallbacks.clear();
        mRejectCallbacks.clear();
    }

    public void reject() {
        reject(null);
    }

    public boolean isFulfilled() {
        return mState == FULFILLED;
    }

    public boolean isRejected() {
        return mState == REJECTED;
    }

    public T getResult() {
        return mResult;
    }
}
