package com.yandex.smartcam.qr

import com.yandex.qrscanner.model.QrDataModel

/**
 * The codes found in one scan, with the width and height of the scanned image.
 */
interface ScanResult {
    val codes: List<QrDataModel>

    val height: Int

    val width: Int
}
