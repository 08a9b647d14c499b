/*
 * Unifies barcode and detection results so callers can read box and id without checking which kind
 * they hold.
 */
package com.yandex.smartcamera.search2.data

sealed interface Recognition {

    /**
     * This when needs no else branch because the interface is sealed, so any new subtype must be
     * handled here and in id.
     */
    val box: Box
        get() = when (this) {
            is Barcode -> barcode.box
            is Detection -> detection.box
        }

    val id: String
        get() = when (this) {
            is Barcode -> barcode.id
            is Detection -> detection.id
        }

    data class Barcode(val barcode: BarcodeDto): Recognition

    data class Detection(val detection: DetectionDto): Recognition
}
