/*
 * Event "native_splash_show" whose only parameter is the reason for showing the splash.
 */
package com.yandex.iot.report.domain

internal data class NativeSplashShowEvent(val reason: String) : `Event$ParamsReport`(
    name = "native_splash_show",
    params = mapOf(
        "reason_to_show" to reason,
    ),
)
