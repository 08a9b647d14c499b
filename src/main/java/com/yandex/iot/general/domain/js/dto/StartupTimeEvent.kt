/*
 * Serializable record of a named event and its time; the name serializes under the key eventName.
 */
package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartupTimeEvent(
    @SerialName("eventName")
    var name: String,
    var time: Long,
)
