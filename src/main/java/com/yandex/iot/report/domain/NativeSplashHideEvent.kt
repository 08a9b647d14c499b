/*
 * Event "native_splash_hide" with the reason for hiding and the loading time in milliseconds.
 */
package com.yandex.iot.report.domain

internal data class NativeSplashHideEvent(val reason: String, val time: Long) : `Event$ParamsReport`(
    name = "native_splash_hide",
    params = mapOf(
        "reason_to_hide" to reason,
        "loading_time_ms" to time,
    ),
)
