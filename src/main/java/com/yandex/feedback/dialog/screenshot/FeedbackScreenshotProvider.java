/*
 * Asks for a screenshot of a given view in Kotlin suspend-function form, with the result delivered
 * through the continuation.
 */
package com.yandex.feedback.dialog.screenshot;

import android.view.View;

import kotlin.coroutines.Continuation;

public interface FeedbackScreenshotProvider {
    public abstract Object requestScreenshot(View view, Continuation continuation);
}
