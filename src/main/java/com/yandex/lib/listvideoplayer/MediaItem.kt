/*
 * Describes a video item for kotlinx.serialization: a list of streams plus an optional first-frame
 * hash, first-frame URL and uuid, with snake_case JSON keys mapped through SerialName.
 */
package com.yandex.lib.listvideoplayer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaItem(
    val streams: List<Stream>,
    @SerialName("first_frame_hash") val firstFrameHash: String?,
    @SerialName("first_frame_url") val firstFrameUrl: String?,
    val uuid: String?
) {

    @Serializable
    data class Stream(
        @SerialName("stream_type") val streamType: String?,
        val stream: String
    )
}
