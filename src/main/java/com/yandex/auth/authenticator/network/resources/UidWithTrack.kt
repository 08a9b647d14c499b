/*
 * Kotlinx-serializable pairing of a Tags value with a Long uid.
 */
package com.yandex.auth.authenticator.network.resources

import kotlinx.serialization.Serializable

@Serializable
data class UidWithTrack constructor(
    val tags: Tags,
    val uid: Long,
)
