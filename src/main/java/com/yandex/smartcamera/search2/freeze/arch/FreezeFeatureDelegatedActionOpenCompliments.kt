package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.WrappedImage

/**
 * openFrom is an unconstrained Int, and this type checks no range on it.
 */
data class FreezeFeatureDelegatedActionOpenCompliments(
    val image: WrappedImage,
    val openFrom: Int
) : FreezeFeatureDelegatedAction {
    override fun toString(): String = "OpenCompliments(image=$image, openFrom=$openFrom)"
}
