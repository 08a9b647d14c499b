/*
 * Holds request metadata that kotlinx.serialization reads and writes; @SerialName maps the
 * hyphenated JSON keys onto camelCase properties, while hostname keeps its own name.
 */
package com.yandex.iot.media.control.music.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicInvocationInfo(
    @SerialName("req-id")
    val reqId: String,
    val hostname: String,
    @SerialName("exec-duration-millis")
    val execDurationMillis: Long,
)
