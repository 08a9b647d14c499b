/*
 * Runs the QR scanner facade's barcode detection on an image on the given dispatcher and returns
 * the outcome as a Result.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BarcodeDetectionRepository(
    private val qrScanner: SmartCameraQrScannerFacade,
    private val ioDispatcher: CoroutineDispatcher,
    private val detectBarcodes: Boolean,
) {
    suspend fun detectBarcode(image: WrappedImage): Result<List<Barcode>> {
        return withContext(ioDispatcher) {
            runCatching {
                // A null scanner result becomes an empty list, and any thrown exception becomes a
                // failed Result instead of reaching the caller.
                qrScanner.detect(image = image) ?: listOf()
            }
        }
    }
}
