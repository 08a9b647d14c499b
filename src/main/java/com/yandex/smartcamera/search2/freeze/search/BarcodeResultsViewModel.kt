/*
 * Closed two-case display model: Product holds a title, description, url and optional image;
 * Unknown holds only text.
 */
package com.yandex.smartcamera.search2.freeze.search

sealed interface BarcodeResultsViewModel{
    data class Product(
        val title: String,
        val description: String,
        val imageUrl: String?,
        val url: String
    ) : BarcodeResultsViewModel

    data class Unknown(
        val text: String
    ) : BarcodeResultsViewModel
}
