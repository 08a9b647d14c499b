/*
 * Gson-mapped successful tracking response; the JSON "heartbeat" field fills heartbeatSec.
 */
package ru.yandex.video.ott.data.net.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
internal data class Success(
    @SerializedName("heartbeat") val heartbeatSec: Long,
) : OttTrackingResponse()
