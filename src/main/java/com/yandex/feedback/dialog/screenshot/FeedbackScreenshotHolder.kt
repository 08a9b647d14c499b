package com.yandex.feedback.dialog.screenshot

import android.graphics.Bitmap
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import kotlinx.coroutines.withContext

/**
 * Holds the last captured screenshot; bitmap stays null until assigned, so readers must handle the
 * empty case.
 */
class FeedbackScreenshotHolder(coroutineDispatchers: ApplicationCoroutineDispatchersImpl) {
    @JvmField
    val coroutineDispatchers: ApplicationCoroutineDispatchers = coroutineDispatchers

    @JvmField
    var bitmap: Bitmap? = null

    /** The held screenshot, read on the main thread, where it is set and dropped. */
    suspend fun captureScreenshot(): Bitmap? = withContext(coroutineDispatchers.main) { bitmap }

    /** Drops the held screenshot. */
    suspend fun hide() {
        withContext(coroutineDispatchers.main) { bitmap = null }
    }
}
