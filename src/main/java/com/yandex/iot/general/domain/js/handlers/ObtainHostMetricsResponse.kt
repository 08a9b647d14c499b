/*
 * Serializable response that groups startup time metrics with the app session id and a list of
 * flags.
 */
package com.yandex.iot.general.domain.js.handlers

import com.yandex.iot.general.domain.js.dto.StartupTimeEvent
import kotlinx.serialization.Serializable

@Serializable
data class ObtainHostMetricsResponse(
    val metrics: List<StartupTimeEvent>,
    val appSessionId: String,
    val flags: List<Flag>
) {
    /**
     * Each flag is a plain string key-value pair; the list keeps repeated keys as separate
     * entries.
     */
    @Serializable
    data class Flag(
        val key: String,
        val value: String,
    )
}
