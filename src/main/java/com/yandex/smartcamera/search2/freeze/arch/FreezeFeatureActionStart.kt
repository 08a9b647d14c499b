package com.yandex.smartcamera.search2.freeze.arch

/**
 * Carries no data: a single instance stands for every start.
 */
data object FreezeFeatureActionStart : FreezeFeatureAction {
    override fun toString(): String = "Start"
}
