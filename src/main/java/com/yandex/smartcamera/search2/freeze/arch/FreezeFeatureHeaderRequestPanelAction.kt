package com.yandex.smartcamera.search2.freeze.arch

/**
 * Sealed apart from FreezeFeatureAction, so panel clicks form their own exhaustive set.
 */
sealed interface FreezeFeatureHeaderRequestPanelAction
