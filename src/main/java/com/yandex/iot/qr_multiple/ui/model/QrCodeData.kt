/*
 * Holds one scanned QR code: its value type, source text, value and a display form of the value;
 * toString is overridden to print all four fields in a fixed order.
 */
package com.yandex.iot.qr_multiple.ui.model

import com.yandex.iot.qr.core.QrValueType

data class QrCodeData(
    val type: QrValueType,
    val source: String,
    val value: String,
    val valueUiFormat: String
) {
    override fun toString() = buildString {
        append("QrCodeData")
        append("(type=")
        append(type)
        append(", ")
        append("source=")
        append(source)
        append(", ")
        append("value=")
        append(value)
        append(", ")
        append("valueUiFormat=")
        append(valueUiFormat)
        append(")")
    }
}
