package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search2.data.BarcodeScanResult
import com.yandex.smartcamera.search2.data.DetectorAnswerDto
import com.yandex.smartcamera.search2.data.Recognition

data class DetectionResult(
    val image: WrappedImage,
    val detections: DetectorAnswerDto?,
    val barcodes: BarcodeScanResult?,
) {

    // Barcodes come first, followed by object detections.
    val recognitions = buildList<Recognition> {
        addAll(barcodes?.barcodes.orEmpty().map { Recognition.Barcode(it) })
        addAll(detections?.data?.detections.orEmpty().map { Recognition.Detection(it) })
    }

    /**
     * Returns the first match, so a barcode shadows a detection with the same id. Returns null
     * when no recognition has this id.
     */
    fun recognition(id: String): Recognition? = recognitions.find { it.id == id }
}
