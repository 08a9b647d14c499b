package com.yandex.smartcamera.search2.freeze.arch

/**
 * A single shared instance, and toString drops the type prefix for shorter logs.
 */
data object FreezeFeatureDelegatedActionClose : FreezeFeatureDelegatedAction {
    override fun toString(): String = "Close"
}
