package com.yandex.smartcamera.search2.freeze.search

/**
 * Throwable keeps identity equality, so failures with distinct error instances differ.
 */
data class WebLoadFailure(val url: String, val error: Throwable) : Action
