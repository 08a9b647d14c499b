package com.yandex.smartcamera.search.tracking

import com.yandex.smartcamera.search.barcode.BarcodeScannerController
import com.yandex.smartcamera.search.detection.DetectedObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Combines the detector's objects (listener) with the barcode scanner's results (controllers) into
 * one stream of detections for SearchTrackingResultsController. Moved out of
 * com.yandex.music.view.MusicBarSwitch (kind 22, the (BarcodeScannerController, CoroutineScope)
 * constructor, and refreshResults), bodies unchanged.
 */
@Suppress("UNCHECKED_CAST")
class `SearchTrackingResultsController$ResultsCombiner`(controller: BarcodeScannerController, scope: CoroutineScope) {
    @JvmField
    val supportedControllers: MutableSharedFlow<List<DetectedObject>?>

    @JvmField
    val currentController: SharedFlow<List<DetectedObject>?>

    @JvmField
    var controllers: List<Any?>

    @JvmField
    var listener: List<Any?>? = null

    init {
        // With one extra buffer slot and DROP_OLDEST, tryEmit never fails. A slow collector skips
        // straight to the newest list.
        val results = MutableSharedFlow<List<DetectedObject>?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        supportedControllers = results
        currentController = results.asSharedFlow()
        controllers = emptyList<Any?>()
        // Scan lists equal to the previous one are skipped, so refreshResults runs only when the
        // results change.
        val flow: Flow<Any?> = controller.scanResults.distinctUntilChanged()
        flow.onEach { scanResults ->
            controllers = scanResults as List<Any?>
            refreshResults()
        }.launchIn(scope)
    }

    fun refreshResults() {
        val results = ArrayList<Any?>()
        // Entries held in listener come first, followed by the current scan results. Each call
        // emits a new list.
        val listener = this.listener
        if (listener != null) {
            results.addAll(listener)
        }
        results.addAll(controllers)
        supportedControllers.tryEmit(results as List<DetectedObject>)
    }
}
