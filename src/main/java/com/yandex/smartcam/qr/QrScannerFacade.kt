package com.yandex.smartcam.qr

import android.graphics.Bitmap

/**
 * Finds the codes in one still bitmap.
 */
interface QrScannerFacade {
    suspend fun decodeBitmap(bitmap: Bitmap): ScanResult
}
