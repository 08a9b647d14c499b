package com.yandex.smartcamera.search2.arch

/**
 * Payload-free like StartTracking; equality needs no fields to compare.
 */
data object StopTracking : Action
