/*
 * Holds a download callback together with a volatile canceled flag that LocalImageCreator.cancel()
 * sets from any thread.
 */
package com.yandex.images;

public final class LocalImageCreator$CancelableCallbackWrapper {

    public final ImageDownloadCallback mCallback;
    public volatile boolean mCanceled;

    public LocalImageCreator$CancelableCallbackWrapper(final ImageDownloadCallback callback) {
        mCallback = callback;
    }

}
