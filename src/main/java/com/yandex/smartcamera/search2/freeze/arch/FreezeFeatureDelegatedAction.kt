package com.yandex.smartcamera.search2.freeze.arch

/**
 * Separate sealed type, so these values are never FreezeFeatureAction instances.
 */
sealed interface FreezeFeatureDelegatedAction
