/*
 * Device id and platform, serializable; @Keep shields the class from shrinking.
 */
package com.yandex.iot.media.control.js

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class MediaControlData(
    val deviceId: String,
    val platform: String
)
