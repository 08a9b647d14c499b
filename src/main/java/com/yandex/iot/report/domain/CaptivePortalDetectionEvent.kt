/*
 * Event "captive_portal_detection" with an optional HTTP response code and an exception message,
 * where null entries are dropped from the params.
 */
package com.yandex.iot.report.domain

import com.galraro.cookies.filterNotNullValues

internal data class CaptivePortalDetectionEvent(val responseCode: Int?, val exception: Throwable?) : `Event$ParamsReport`(
    name = "captive_portal_detection",
    params = mapOf(
        "responseCode" to responseCode,
        "exception" to exception?.message,
    ).filterNotNullValues(),
)
