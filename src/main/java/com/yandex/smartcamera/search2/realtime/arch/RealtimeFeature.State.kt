package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.search2.data.BarcodeScanResult
import com.yandex.smartcamera.search2.data.SearchResult

/**
 * Barcodes live both here and inside detectionResult. Every field except the two feature states
 * may be null.
 */
data class State(
    val trackerState: TrackerFeature.State,
    val detectionsViewState: DetectionsViewFeature.State,
    val selectionId: String?,
    val searchResult: SearchResult?,
    val detectionResult: DetectionResult?,
    val barcodes: BarcodeScanResult?,
    val image: WrappedImage?,
    val hint: RealtimeHint?,
) {

}
