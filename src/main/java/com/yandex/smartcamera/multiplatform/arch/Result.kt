package com.yandex.smartcamera.multiplatform.arch

/**
 * Pairs a possibly null new state with the effect produced alongside it.
 */
data class Result<State>(
    val state: State?,
    val effect: Effect
)
