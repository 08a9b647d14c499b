/*
 * Describes a video quality; Gson fills width, height and bitrate from same-named JSON fields, and
 * any of them may be null.
 */
package ru.yandex.video.preload_manager

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QualityInfo(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("bitrate")
    val bitrate: Int?
)
