/*
 * Immutable request carrying an image and text, plus optional query parameters, a web-forcing flag
 * and a customCbirId.
 */
package com.yandex.smartcamera.multimodal.data

import com.yandex.smartcam.imageutils.WrappedImage

data class LoadRequest(
    val image: WrappedImage,
    val text: String,
    val queryParams: Map<String, String> = emptyMap(),
    val forceWeb: Boolean = false,
    val customCbirId: String? = null
)
