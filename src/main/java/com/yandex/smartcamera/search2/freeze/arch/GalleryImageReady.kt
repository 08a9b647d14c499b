package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.search2.Tab

internal class GalleryImageReady(
    val image: WrappedBitmap,
    val tab: Tab?
) : FreezeFeature.Action {
    override fun hashCode(): Int = image.hashCode() * 31 + (tab?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryImageReady) return false
        // The tab compares by reference, so equal images with distinct Tab instances are unequal,
        // and a null tab matches only null.
        return image == other.image && tab === other.tab
    }

    override fun toString(): String = "GalleryImageReady(image=$image, tab=$tab)"
}
