/*
 * Suspend helpers that time search work. loadBarcodeInfo measures a barcode info lookup and
 * records its duration. searchCrop crops the preview bitmap to a rectangle and runs an image
 * search on the crop. It logs start, finish or error analytics and emits exactly one
 * SearchCropRequestFinished action to the collector on every path that returns normally.
 */
package com.yandex.smartcamera.search.barcode

import android.graphics.RectF
import android.os.SystemClock

import androidx.pdf.utils.recordTimeFromStart
import androidx.room.util.assertsAreIgnored

import com.yandex.browser.base.utils.executors.ThrottledExecutor
import com.yandex.qrscanner.model.BarcodeType
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.search2.analytics.RtmSourceScreen
import com.yandex.smartcamera.search2.data.AndroidSearchRequest
import com.yandex.smartcamera.search2.data.SearchType
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.Action.SearchCropRequestFinished
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.State

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.FlowCollector

import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.searchlib.InstallManager

import yads.i22

object TimedSearchRequests {

    suspend fun loadBarcodeInfo(
        installManager: InstallManager,
        barcodeText: String,
        barcodeType: BarcodeType,
        imageSource: ImageSource,
    ): Result<Any?> {
        // The recorder and the lookup object are taken from installManager fields by cast; a wrong
        // runtime type there throws ClassCastException.
        val histogramRecorder = installManager.mExecutor as HistogramRecorder
        val start = SystemClock.elapsedRealtimeNanos()
        val barcodeInfo = (installManager.mAppContext as i22).getBarcodeInfo(barcodeText, barcodeType, imageSource)
        // The duration is recorded whether the lookup succeeded or failed, since the Result is
        // returned unchanged.
        histogramRecorder.recordTimesHistogram(
            "SmartCamera.TotalDuration.BarcodeInfo",
            SystemClock.elapsedRealtimeNanos() - start,
            TimeUnit.NANOSECONDS
        )
        return barcodeInfo
    }

    suspend fun searchCrop(
        cropState: State,
        feature: SearchFeature,
        adjustedRect: RectF,
        collector: FlowCollector<SearchFeature.Action>
    ) {
        // A null preview bitmap ends the search with a failure action instead of throwing.
        val cropImage = cropState.previewImage.toBitmap()
        if (cropImage == null) {
            assertsAreIgnored()
            val throwable = IllegalStateException("Crop image is null")
            collector.emit(SearchCropRequestFinished(result = Result.failure(throwable)))
            return
        }

        val cropResult = feature.bitmapCropper.cropBitmap(cropImage, focusRegion = adjustedRect)
        // A crop failure is emitted as the action's result, and the return leaves searchCrop
        // itself because getOrElse is inline.
        val croppedBitmap = cropResult.getOrElse { error ->
            collector.emit(SearchCropRequestFinished(result = Result.failure(error)))
            return
        }

        val analytics = feature.analytics
        val startEventParams = SharedStateHolder(null, null, cropState.image.source)
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_SEARCH_START") {
            analytics.buildSearchStartParams(startEventParams)
        }
        // The search timer starts after the start event is logged, so it covers only the
        // repository request.
        val searchStartNanos = SystemClock.elapsedRealtimeNanos()

        val result = feature.searchRepository.request(
            AndroidSearchRequest.Image(
                image = WrappedBitmap(croppedBitmap, feature.histogramRecorder, ImageSource.CROP),
                searchType = SearchType.Crop(cropSessionId = cropState.cropSessionId),
                detections = null,
                text = cropState.query,
                historyId = cropState.historyId,
            )
        )

        if (result.isSuccess) {
            val searchResult = result.getOrThrow()

            // The histogram and the event duration come from separate clock reads and may differ
            // slightly. The event value is in milliseconds, so 2500000000 ns becomes 2500.
            feature.histogramRecorder.recordTimeFromStart("SmartCamera.TotalDuration.OnlineSearch", searchStartNanos)
            val duration = SystemClock.elapsedRealtimeNanos() - searchStartNanos
            val finishEventParams = ThrottledExecutor(
                cropState.image.source,
                searchResult,
                cropState.isCropEnabled,
                duration / 1000000L,
                searchResult.isLoggedIn,
            )
            analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_SEARCH_FINISH") {
                analytics.buildSearchFinishParams(finishEventParams)
            }
        } else {
            // A failed Result always carries a throwable, so error reporting runs for every failed
            // search.
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                analytics.reportRtmError(RtmSourceScreen.FREEZE_SEARCH_CAMERA_SEARCH, throwable)
                analytics.logsProvider.reportEvent("IMAGE_SEARCH_ERROR_SEARCH") {
                    analytics.buildSearchErrorParams(throwable, true)
                }
            }
        }
        // Emitted after the success or failure analytics, carrying the repository's Result
        // unchanged.
        collector.emit(SearchCropRequestFinished(result = result))
    }
}
