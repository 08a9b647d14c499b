/*
 * A Callback with a body and an optional cancellation callback. cancel clears the body and fires
 * the cancellation with null, then clears it, so the cancellation runs at most once. onResult
 * clears the cancellation and forwards the result to the body if it is still set. A result after
 * cancel is dropped, and a cancel after a result fires nothing.
 */
package com.yandex.browser.utils;

import com.yandex.browser.base.utils.async.Cancellable;

import org.chromium.base.Callback;

public class CancelableCallback implements Callback, Cancellable {

    public Callback mBody;
    public Callback mCancellation;

    public CancelableCallback(Callback body, Callback cancellation) {
        this.mBody = body;
        this.mCancellation = cancellation;
    }

    @Override // com.yandex.browser.base.utils.async.Cancellable
    public void cancel() {
        mBody = null;
        Callback callback = this.mCancellation;
        if (callback != null) {
            callback.onResult(null);
            mCancellation = null;
        }
    }

    @Override // org.chromium.base.Callback
    public void onResult(Object obj) {
        mCancellation = null;
        Callback callback = mBody;
        if (callback != null) {
            callback.onResult(obj);
        }
    }

}
