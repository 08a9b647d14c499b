package com.yandex.feedback.dialog.screenshot;

import android.graphics.Bitmap;

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;

/**
 * Holds the last captured screenshot; bitmap stays null until assigned, so readers must handle the
 * empty case.
 */
public final class FeedbackScreenshotHolder {
    public final ApplicationCoroutineDispatchers coroutineDispatchers;

    public Bitmap bitmap;

    public FeedbackScreenshotHolder(final ApplicationCoroutineDispatchersImpl coroutineDispatchers) {
        this.coroutineDispatchers = coroutineDispatchers;
    }
}
