package com.yandex.iot.qr.core

/**
 * Marker for QR scan outcomes: an error, one validated text, or a list of them; the scan screen
 * also ends with one of the outcomes without data below.
 */
interface QrResult {
    object Cancelled : QrResult

    object Closed : QrResult

    object Rejected : QrResult
}
