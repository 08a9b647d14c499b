/*
 * Serializable pair of a device id and platform, which SpeakerInfoParser decodes from JSON.
 */
package com.yandex.iot.glagolrequests.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpeakerInfo(
    val deviceId: String,
    val platform: String,
)
