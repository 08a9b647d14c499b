/*
 * Wraps one of two startAsyncImpl calls on a BrowserLoadingController in a Runnable, so the call
 * can be posted and run later.
 */
package com.yandex.imagesearch;

import com.yandex.browser.loader.BrowserLoadingController;

public final class SearchAppImageSearchOkHttpClientFactoryStartAsyncRunnable implements Runnable {
    public final int classId;
    public final BrowserLoadingController controller;

    public SearchAppImageSearchOkHttpClientFactoryStartAsyncRunnable(BrowserLoadingController browserLoadingController, int i) {
        this.classId = i;
        this.controller = browserLoadingController;
    }

    @Override
    public final void run() {
        // A classId of 0 passes 33. Every other value, negatives included, falls to the default
        // and passes 32. Both calls pass false.
        switch (classId) {
            case 0:
                this.controller.startAsyncImpl(33, false);
                return;
            default:
                this.controller.startAsyncImpl(32, false);
                return;
        }
    }
}
