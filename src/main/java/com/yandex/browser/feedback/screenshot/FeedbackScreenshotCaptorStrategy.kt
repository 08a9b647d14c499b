package com.yandex.browser.feedback.screenshot

import android.graphics.Bitmap
import android.view.View
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotHolder

/** One way of taking the feedback screenshot of the screen under rootView. */
interface FeedbackScreenshotCaptorStrategy {
    /** A fresh capture, or null when nothing can be captured now. */
    suspend fun captureScreenshot(rootView: View): Bitmap?

    /** Captures at once and keeps the result in holder (called on the main thread). */
    fun captureAndObserve(holder: FeedbackScreenshotHolder, rootView: View)
}
