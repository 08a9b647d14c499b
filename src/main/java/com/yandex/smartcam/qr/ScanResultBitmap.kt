/*
 * Holds the size and decoded QR codes found in a still bitmap.
 */
package com.yandex.smartcam.qr

import com.yandex.qrscanner.model.QrDataModel

internal data class ScanResultBitmap(
    override val width: Int,
    override val height: Int,
    override val codes: List<QrDataModel>
) : ScanResult
