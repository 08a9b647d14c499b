/*
 * Start failure kinds, serialized by constant name; @Keep stops code shrinking from removing them.
 */
package com.yandex.iot.cherry.js.dto.ota.start

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class StartOtaErrorType {
    UPDATE_IN_PROGRESS,
    PARSE_ERROR,
}
