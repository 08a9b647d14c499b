/*
 * Runs the injected scale task on a WrappedImage on the IO dispatcher and returns its outcome as a
 * Result.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.imageutils.WrappedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.mt.fonts.MtUiFontHelper

class AndroidDetectionRepository(
    val detectionRepository: MtUiFontHelper,
    val scaleImageTask: ScaleImageByLargestSideTask,
    val jpegCompressionQuality: Int,
    val histogramRecorder: HistogramRecorder,
) {
    private val ioDispatcher = Dispatchers.IO
    suspend fun request(image: WrappedImage): Result<Any> = withContext(ioDispatcher) {
        // runCatching turns any exception thrown by the task into a failed Result, so callers
        // never see the exception thrown.
        runCatching { scaleImageTask(image) }
    }
}
