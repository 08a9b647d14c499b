/*
 * Holds the decoded QR codes and size of one numbered camera frame.
 */
package com.yandex.smartcam.qr

import com.yandex.qrscanner.model.QrDataModel

internal data class ScanResultFrame(
    val frameNumber: Long,
    override val width: Int,
    override val height: Int,
    override val codes: List<QrDataModel>
) : ScanResult
