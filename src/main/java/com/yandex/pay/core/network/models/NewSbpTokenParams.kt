/*
 * Carries SBP token details read from snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any of these keys still decodes.
 */
@Serializable
internal data class NewSbpTokenParams(
    @SerialName("trust_purchase_token")
    val trustPurchaseToken: String? = null,
    @SerialName("challenge_url")
    val challengeUrl: String? = null,
    @SerialName("challenge_type")
    val challengeType: String? = null,
    @SerialName("qr_url")
    val qrUrl: String? = null,
)
