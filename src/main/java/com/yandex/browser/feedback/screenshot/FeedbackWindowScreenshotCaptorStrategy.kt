package com.yandex.browser.feedback.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotHolder
import javax.inject.Inject

/** Captures the window by drawing its root view; a view not laid out yet gives no screenshot. */
class FeedbackWindowScreenshotCaptorStrategy @Inject constructor() : FeedbackScreenshotCaptorStrategy {

    override suspend fun captureScreenshot(rootView: View): Bitmap? = draw(rootView)

    override fun captureAndObserve(holder: FeedbackScreenshotHolder, rootView: View) {
        holder.bitmap = draw(rootView)
    }

    private fun draw(rootView: View): Bitmap? {
        if (rootView.width <= 0 || rootView.height <= 0) return null
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))
        return bitmap
    }
}
