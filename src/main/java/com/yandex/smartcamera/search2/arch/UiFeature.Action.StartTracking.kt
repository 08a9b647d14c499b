package com.yandex.smartcamera.search2.arch

/**
 * Carries no data, so every use refers to the same instance.
 */
data object StartTracking : Action
