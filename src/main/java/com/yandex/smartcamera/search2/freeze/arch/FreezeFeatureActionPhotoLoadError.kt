package com.yandex.smartcamera.search2.freeze.arch

/**
 * Typed as IllegalArgumentException, so other exception types cannot be carried here.
 */
data class FreezeFeatureActionPhotoLoadError(val error: IllegalArgumentException) : FreezeFeatureAction {
    override fun toString(): String = "PhotoLoadError(error=$error)"
}
