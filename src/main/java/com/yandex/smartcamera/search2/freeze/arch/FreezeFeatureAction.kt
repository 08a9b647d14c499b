package com.yandex.smartcamera.search2.freeze.arch

/**
 * Sealed: every subtype must be in this package and module, so a `when` over actions can be
 * exhaustive.
 */
sealed interface FreezeFeatureAction
