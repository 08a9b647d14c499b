/*
 * Generic wrapper pairing invocation metadata with a result of type R, which needs its own
 * serializer.
 */
package com.yandex.iot.media.control.music.data

import kotlinx.serialization.Serializable

@Serializable
data class MusicResponse<R>(
    val invocationInfo: MusicInvocationInfo,
    val result: R
)
