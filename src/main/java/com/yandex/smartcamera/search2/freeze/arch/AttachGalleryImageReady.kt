package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.WrappedBitmap

internal class AttachGalleryImageReady(
    val image: WrappedBitmap,
    val cbirId: String,
    val text: String
) : FreezeFeature.Action {
    /**
     * Field hashes are combined in declaration order; hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int = (image.hashCode() * 31 + cbirId.hashCode()) * 31 + text.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachGalleryImageReady) return false
        return image == other.image && cbirId == other.cbirId && text == other.text
    }

    override fun toString(): String = "AttachGalleryImageReady(image=$image, cbirId=$cbirId, text=$text)"
}
