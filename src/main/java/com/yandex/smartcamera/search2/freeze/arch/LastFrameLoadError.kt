package com.yandex.smartcamera.search2.freeze.arch

/**
 * Accepts only IllegalArgumentException, which has no equals override, so matching requires the
 * same exception instance.
 */
internal class LastFrameLoadError(val error: IllegalArgumentException) : FreezeFeature.Action {
    override fun hashCode(): Int =
        error.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is LastFrameLoadError && error == other.error)
    }

    override fun toString(): String {
        return "LastFrameLoadError(error=$error)"
    }
}
