/*
 * Holds two suspend helpers: a watchdog for the popup queue and a detection flow for camera
 * frames. The watchdog compares the number of processed ids with the queue size every 10 seconds,
 * for up to six checks. If the counts still differ, it reports the stuck ids and restarts the
 * queue through PopupQueueManager, then marks stuck popups as handled. The detection flow runs
 * online detection and barcode scanning on the same image at once. It logs analytics for the
 * detection outcome and emits a single DetectionFinished that holds whatever parts succeeded.
 */
package com.yandex.onboarding

import android.os.SystemClock
import androidx.pdf.utils.recordTimeFromStart
import com.yandex.android.common.logger.Log
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.chatlist.toAnalyticsCameraDetections
import com.yandex.onboarding.PopupQueueManager.QueuePopup
import com.yandex.report.ReportManager
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search2.analytics.DetectorFinishEvent
import com.yandex.smartcamera.search2.analytics.RtmSourceScreen
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.search2.realtime.arch.detectBarcodes
import com.yandex.smartcamera.search2.realtime.arch.requestDetection
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.Action.DetectionFinished
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.DetectionResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val TAG = "PopupQueueManager"

private const val POPUP_WATCHDOG_PERIOD = 10_000L

private const val POPUP_WATCHDOG_RETRIES = 6

// Waits for all queued popups to be processed; reports the stuck ones and moves the queue on.
internal suspend fun watchPopupQueue(
    manager: PopupQueueManager,
    processed: LinkedHashSet<String>,
    popupsToShow: ArrayList<QueuePopup>,
) {
    // The first check happens only after one full period. Checks then run at 10, 20, … 60 seconds,
    // and the loop breaks on the sixth failed check.
    delay(POPUP_WATCHDOG_PERIOD)
    var tryNumber = 1
    while (!allPopupsProcessed(processed, popupsToShow)) {
        if (Log.isEnabled()) {
            Log.d(TAG, "${processed.size} from ${popupsToShow.size} processed")
            Log.d(TAG, "Processed: $processed")
            val allPopups = ArrayList<String>(popupsToShow.size)
            for (popup in popupsToShow) {
                allPopups.add(popup.id)
            }
            // A list minus a set gives the queued ids that have not been processed.
            Log.d(TAG, "Stuck: ${allPopups - processed}")
        }
        if (tryNumber == POPUP_WATCHDOG_RETRIES) {
            break
        }
        tryNumber++
        delay(POPUP_WATCHDOG_PERIOD)
    }

    // The loop ends either because all popups were processed or because it ran out of retries, so
    // the state is checked again here.
    if (!allPopupsProcessed(processed, popupsToShow)) {
        val processedIds = processed.toList()
        val stuckIds = popupsToShow.map { it.id } - processed
        ReportEventBuilder(ReportManager.getReporter("main"), "popup queue stuck").apply {
            addParameter(POPUP_WATCHDOG_RETRIES, "stage")
            paramsMap["stage timeout"] = POPUP_WATCHDOG_PERIOD.toString()
            addParameter("processed", processedIds)
            addParameter("stuck", stuckIds)
            send()
        }
        // Restarts the queue from whatever popup is now at its head.
        manager.showFirstPopupWhenIdle()
    }
    manager.stuckPopupsProcessed = true
}

/**
 * Only sizes are compared, so any id in processed counts toward completion, whether or not it
 * appears in popupsToShow.
 */
private fun allPopupsProcessed(
    processed: LinkedHashSet<String>,
    popupsToShow: ArrayList<QueuePopup>
) = processed.size == popupsToShow.size

// Runs online detection and barcode scanning for a frame and emits the combined result.
internal fun detectionFlow(
    feature: RealtimeFeature,
    startTimeNanos: Long,
    image: WrappedImage,
    sessionId: Int,
    frameId: Int,
): Flow<DetectionFinished> = flow {
    // Each call's failure is captured as a Result, so one failing call does not cancel the other,
    // and coroutineScope waits for both.
    val (detection, barcode) = coroutineScope {
        val detectionResult = async { runCatching { feature.requestDetection(image) } }
        val barcodeResult = async { runCatching { feature.detectBarcodes(image) } }
        detectionResult.await() to barcodeResult.await()
    }
    val analytics = feature.analytics
    detection.onSuccess { dto ->
        feature.histogramRecorder.recordTimeFromStart("SmartCamera.TotalDuration.OnlineDetect", startTimeNanos)
        // A missing OCR part or block list counts as 0 blocks.
        val ocrBlocksCount = dto.ocr?.data?.blocks?.size ?: 0
        // Converts nanoseconds to milliseconds, so 250_000_000 ns becomes 250 ms.
        val durationMs = (SystemClock.elapsedRealtimeNanos() - startTimeNanos) / 1_000_000L
        val event = DetectorFinishEvent(
            dto.reqId,
            ocrBlocksCount,
            durationMs,
            dto.data.detections.toAnalyticsCameraDetections(),
            dto.cbirId,
        )
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_DETECTOR_FINISH") {
            analytics.detectorFinishParams(event, this)
        }
    }
    // A failed detection is reported both as a network error event and as a realtime error for the
    // detect screen.
    val error = detection.exceptionOrNull()
    if (error != null) {
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_ERROR_DETECTOR") { SearchV2Analytics.toNetworkErrorParams(error, this) }
        analytics.reportRtmError(RtmSourceScreen.REALTIME_DETECT, error)
    }
    // Each failed part becomes null, and a result is emitted even when both calls fail.
    val result = DetectionResult(image, detection.getOrNull(), barcode.getOrNull())
    emit(DetectionFinished(sessionId, frameId, result))
}
