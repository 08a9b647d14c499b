package com.yandex.images;

import yads.AnalyticsEvent2;

/**
 * The image loader's download callback (the image role of the merged com.yandex.clid.
 * ClidIntentReporter, moved here with its bodies unchanged). Every step does nothing unless a
 * subclass overrides it.
 */
public class ImageDownloadCallback {

    public void onError() {
    }

    public String getAdditionalLogInfo() {
        return null;
    }

    public void onError(AnalyticsEvent2 error) {
        // The error argument is ignored.
        onError();
    }

    public void onScheduling() {
    }

    public void onSuccess(CachedBitmap bitmap) {
    }
}
