package ru.yandex.video.ott.data.net.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.yandex.common.util.Views

/**
 * The property name differs from the JSON key; SerializedName maps "heartbeat" onto heartbeatSec.
 */
@Keep
internal data class Success(
    @SerializedName("heartbeat") val heartbeatSec: Long,
) : Views()
