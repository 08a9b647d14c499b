/*
 * Pairs a QR result's text value with an optional action that may be null.
 */
package com.yandex.imagesearch.qr.ui

internal data class QrResultText(
    val value: String,
    val optionalAction: QrAction?
)
