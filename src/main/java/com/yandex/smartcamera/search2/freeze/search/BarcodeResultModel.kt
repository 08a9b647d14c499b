/*
 * Closed two-case result: Success holds a product title, url, code and optional price, currency
 * and image; Error holds only the code.
 */
package com.yandex.smartcamera.search2.freeze.search

sealed interface BarcodeResultModel {
    data class Success(
        val title: String,
        val price: Double?,
        val currency: String?,
        val imageUrl: String?,
        val url: String,
        val code: String
    ) : BarcodeResultModel

    data class Error(
        val code: String
    ) : BarcodeResultModel
}
