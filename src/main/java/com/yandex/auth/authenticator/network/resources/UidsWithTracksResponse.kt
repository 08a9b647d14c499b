/*
 * Serializable wrapper that holds a list of UidWithTrack entries.
 */
package com.yandex.auth.authenticator.network.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UidsWithTracksResponse constructor(
    @SerialName("result")
    val uidsWithTrack: List<UidWithTrack> = emptyList(),
)
