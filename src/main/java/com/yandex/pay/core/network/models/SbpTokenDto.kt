/*
 * Describes one SBP token entry as read from network JSON by kotlinx.serialization.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key is absent, because no field is nullable or has a default.
 */
@Serializable
internal data class SbpTokenDto(
    val id: String,
    val name: String,
    @SerialName("member_id") val memberId: String,
    @SerialName("member_name") val memberName: String,
    @SerialName("member_name_rus") val memberNameRus: String,
    @SerialName("issuer_bank") val issuerBank: String,
)
