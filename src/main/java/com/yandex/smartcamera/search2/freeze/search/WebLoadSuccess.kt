package com.yandex.smartcamera.search2.freeze.search

/**
 * Two successes for one url are unequal when startTime differs.
 */
data class WebLoadSuccess(val url: String, val startTime: Long) : Action
