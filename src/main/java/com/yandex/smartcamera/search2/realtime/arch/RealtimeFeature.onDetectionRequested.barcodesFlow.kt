/*
 * Thin suspend wrappers that hand a WrappedImage to barcodeDetector or detectionRepository and
 * return their results unchanged.
 */
package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcam.imageutils.WrappedImage

suspend fun RealtimeFeature.detectBarcodes(image: WrappedImage) = barcodeDetector.detectBarcode(image)

suspend fun RealtimeFeature.requestDetection(image: WrappedImage) = detectionRepository.request(image)
