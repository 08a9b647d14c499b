package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An event that JavaScript asks to report: its name and its payload object.
 */
@Serializable
data class ReportRequest(
    val name: String,
    val payload: JsonObject,
)
