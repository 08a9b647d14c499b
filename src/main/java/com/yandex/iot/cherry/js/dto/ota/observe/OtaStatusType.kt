/*
 * Update status values, serialized by constant name rather than position, so reordering constants
 * is harmless but renaming one changes the serialized value.
 */
package com.yandex.iot.cherry.js.dto.ota.observe

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class OtaStatusType {
    NONE,
    INITIALIZING,
    MAIN_OTA_DOWNLOADING,
    MAIN_OTA_UPLOADING,
    MAIN_OTA_APPLYING,
    MAIN_OTA_DONE,
    SPOTTER_OTA_DOWNLOADING,
    SPOTTER_OTA_UPLOADING,
    SPOTTER_OTA_APPLYING,
    SPOTTER_OTA_DONE,
    DONE,
    CANCELLED,
    ERROR,
}
