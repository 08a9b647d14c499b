package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.WrappedBitmap

/**
 * Equality and hash depend only on the image, using WrappedBitmap's own equals and hashCode.
 */
internal class AttachPictureTaken(
    val image: WrappedBitmap
) : FreezeFeature.Action {
    override fun hashCode(): Int = image.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || (other is AttachPictureTaken && image == other.image)

    override fun toString(): String = "AttachPictureTaken(image=$image)"
}
