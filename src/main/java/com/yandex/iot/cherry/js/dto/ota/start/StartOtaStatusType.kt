/*
 * Start outcome values, serialized by constant name; decoding accepts only these two names.
 */
package com.yandex.iot.cherry.js.dto.ota.start

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class StartOtaStatusType {
    STARTING,
    ERROR,
}
