/*
 * The two kinds of request the live feature can apply: a chosen suggestion, or a photo paired with
 * its text.
 */
package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multimodal.data.SuggestItem

sealed interface MultimodalLiveRequest {
    data class Suggest(val suggestItem: SuggestItem) : MultimodalLiveRequest
    data class Photo(
        val text: String,
        val image: WrappedImage,
    ) : MultimodalLiveRequest
}
