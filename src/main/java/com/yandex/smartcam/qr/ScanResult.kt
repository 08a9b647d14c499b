package com.yandex.smartcam.qr

/**
 * The codes found in one scan, with the width and height of the scanned image.
 */
interface ScanResult {
    val codes: List<Any>

    val height: Int

    val width: Int
}
