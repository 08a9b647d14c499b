/*
 * Describes a service action tied to a barcode type; its regex is compiled once,
 * case-insensitively, from regexPattern when the object is created.
 */
package com.yandex.imagesearch.barcode

import com.yandex.qrscanner.model.BarcodeType

data class BarcodeAction(
    val barcodeType: BarcodeType,
    val serviceId: String,
    val serviceName: String,
    val serviceIconUrl: String,
    val regexPattern: String,
    val actionUrlTemplate: String
) {
    val regex = regexPattern.toRegex(option = RegexOption.IGNORE_CASE)
}
