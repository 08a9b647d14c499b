/*
 * Cancel error codes, serialized by constant name, so renaming one changes the serialized value.
 */
package com.yandex.iot.cherry.js.dto.ota.cancel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class CancelErrorStatus {
    ALREADY_APPLYING,
    /** Неизвестная ошибка */
    UNKNOWN_ERROR,
}
