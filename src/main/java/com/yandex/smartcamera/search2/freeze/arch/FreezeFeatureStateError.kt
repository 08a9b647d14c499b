package com.yandex.smartcamera.search2.freeze.arch

/**
 * Accepts any Throwable, unlike PhotoLoadError, which only carries IllegalArgumentException.
 */
data class FreezeFeatureStateError(val error: Throwable) : FreezeFeatureState {
    override fun toString(): String = "Error(error=$error)"
}
