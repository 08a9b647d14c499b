package com.yandex.smartcamera.search2.freeze.arch

/**
 * Takes no parameters, so every request is the same instance.
 */
data object FreezeFeatureDelegatedActionTakePhoto : FreezeFeatureDelegatedAction {
    override fun toString(): String = "TakePhoto"
}
