/*
 * Bundles optional detection, OCR and barcode results, and builds one recognition list from the
 * detections and barcodes when constructed.
 */
package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcamera.search2.data.BarcodeDto
import com.yandex.smartcamera.search2.data.DetectionDto
import com.yandex.smartcamera.search2.data.OcrData
import com.yandex.smartcamera.search2.data.Recognition

data class DetectionsState(
    val detections: List<DetectionDto>?,
    val ocr: OcrData?,
    val barcodes: List<BarcodeDto>?,
) {
    val recognitions = run {
        val detectionRecognitions = detections?.map { Recognition.Detection(it) } ?: emptyList()
        val barcodeRecognitions = barcodes?.map { Recognition.Barcode(it) } ?: emptyList()
        // Barcodes come first and a null list adds nothing, so two barcodes and three detections
        // give five entries, with barcodes at 0 and 1.
        barcodeRecognitions + detectionRecognitions
    }
}
