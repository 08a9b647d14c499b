/*
 * Supplies a feedback screenshot by first capturing fresh through the captor's current strategy on
 * the main-immediate dispatcher. It falls back to the holder's screenshot when no captor is bound
 * or that capture yields null.
 */
package com.yandex.browser.feedback.screenshot

import android.graphics.Bitmap
import android.view.View
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotHolder
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotProvider
import com.yandex.yatagan.Optional
import kotlinx.coroutines.withContext

class FeedbackTabScreenshotProviderImpl(
    val screenshotCaptor: Optional<FeedbackScreenshotCaptor>,
    val holder: FeedbackScreenshotHolder
) : FeedbackScreenshotProvider {
    override suspend fun requestScreenshot(rootView: View): Bitmap? {
        val captor = screenshotCaptor.orNull()
        if (captor != null) {
            val bitmap = withContext(captor.coroutineDispatchers.mainImmediate) {
                captor.createScreenshotStrategy().captureScreenshot(rootView)
            }
            if (bitmap != null) {
                return bitmap
            }
        }
        return holder.captureScreenshot()
    }
}
