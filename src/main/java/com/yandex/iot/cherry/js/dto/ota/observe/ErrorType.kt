/*
 * Error kinds serialized by their exact constant names; renaming one breaks decoding of existing
 * values.
 */
package com.yandex.iot.cherry.js.dto.ota.observe

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ErrorType {
    GENERIC_BACKEND_ERROR,
    VERIFICATION_ERROR,
    DEVICE_TIMEOUT_ERROR,
    DEVICE_NOT_CONNECTED_ERROR,
    UPLOADING_ERROR,
}
