/*
 * Holds the callback for one local-image request plus a volatile canceled flag that cancel() can
 * set from another thread.
 */
package com.yandex.images;

import com.yandex.clid.ClidIntentReporter;

public final class LocalImageCreator$CancelableCallbackWrapper {

    public final ClidIntentReporter mCallback;
    public volatile boolean mCanceled;

    public LocalImageCreator$CancelableCallbackWrapper(final ClidIntentReporter callback) {
        mCallback = callback;
    }

}
