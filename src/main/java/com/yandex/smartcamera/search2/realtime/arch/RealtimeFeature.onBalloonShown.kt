/*
 * Turns the current realtime State into analytics events for balloon shows, balloon taps and
 * marker shows, each sent through analytics.logsProvider.reportEvent with parameters built in its
 * lambda.
 */
package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.chatlist.toAnalyticsBarcodeDetections
import com.yandex.chatlist.toAnalyticsCameraDetections
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.State

fun RealtimeFeature.reportBalloonShow(
    state: State
) {
    // When toBalloonEvent yields null for this state, no show event is reported; the tap report
    // below follows the same rule.
    toBalloonEvent(state)?.let { event ->
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_BALOON_SHOW") {
            analytics.balloonShowParams(event)
        }
    }
}

fun RealtimeFeature.reportBalloonTap(
    state: State
) {
    toBalloonEvent(state)?.let { event ->
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_BALOON_TAP") {
            analytics.balloonTapParams(event)
        }
    }
}

fun RealtimeFeature.reportMarkersShow(
    state: State
) {
    // Without an image nothing is reported, while a missing detection result only leaves the
    // camera and barcode lists null.
    val image = state.image ?: return
    val recognition = state.detectionResult

    val source = image.source
    val cameraDetections = recognition?.detections?.data?.detections?.toAnalyticsCameraDetections()
    val barcodeDetections = recognition?.barcodes?.barcodes?.toAnalyticsBarcodeDetections()
    val event = FlagsLogger(source, cameraDetections, barcodeDetections, state.selectionId, 25)
    analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_MARKERS_SHOW") {
        analytics.markersShowParams(event)
    }
}
