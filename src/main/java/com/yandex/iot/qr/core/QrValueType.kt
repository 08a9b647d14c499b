package com.yandex.iot.qr.core

/**
 * Where a QR value came from: a scanned code or manual input.
 */
enum class QrValueType {
    QR,
    MANUAL,
}
