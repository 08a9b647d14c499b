/*
 * Serializable error kinds; @Keep preserves the constant names that serialization writes as
 * strings.
 */
package com.yandex.iot.cherry.js.dto.state

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ErrorStatus {
    TIMEOUT_ERROR,

    CONNECTION_ERROR,

    UNKNOWN_ERROR,

    PARSE_ERROR;
}
