/*
 * Bundles the inputs for one image search request; WebViewResultsLoader.load passes them into
 * ImageSearchUriMaker.makeWebSearchUri, and only cameraMode and queryParams can't be null.
 */
package com.yandex.smartcamera.search.detection

data class SearchResultRequestParams(
    val cbirId: String?,
    val imageUrl: String?,
    val cropId: String?,
    val regionOverride: String?,
    val cbirPage: String?,
    val cameraMode: String,
    val cropSessionId: String?,
    val imageSource: String?,
    val additionalParams: Map<String, String>?,
    val text: String?,
    val queryParams: Map<String, String?>,
)
