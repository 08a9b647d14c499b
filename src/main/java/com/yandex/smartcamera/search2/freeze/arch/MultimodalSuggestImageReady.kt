package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.imageutils.WrappedImage

internal class MultimodalSuggestImageReady(
    image: WrappedBitmap
) : FreezeFeature.Action {
    /**
     * Exposed as WrappedImage although the constructor only accepts WrappedBitmap, so readers see
     * the wider type; equality compares this stored image.
     */
    val image: WrappedImage

    init {
        this.image = image
    }

    override fun hashCode(): Int = image.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultimodalSuggestImageReady) return false

        if (image != other.image) return false

        return true
    }

    override fun toString(): String = "MultimodalSuggestImageReady(image=$image)"
}
